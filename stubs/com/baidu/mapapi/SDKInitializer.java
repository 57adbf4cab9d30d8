// Stand-in for the Baidu map SDK's SDKInitializer: keeps the application context that the other
// Baidu stand-ins (map icons, search, location) use when they are not handed a Context.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	private static volatile Context context;

	public static void initialize(Context ctx) {
		context = ctx.getApplicationContext();
	}

	/**
	 * The application context stored by initialize, or null before it has run.
	 */
	public static Context getContext() {
		return context;
	}
}
