// Stand-in for the JPush client SDK's JPushInterface: the entry point of the push service.
// There is no push server here, so init only records the application context and that the
// service was started; setDebugMode records whether the service logs its work.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

	private static final String TAG = "JPush";

	private static boolean debugMode;
	private static Context context;

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void init(Context ctx) {
		context = ctx.getApplicationContext();
		if (debugMode) {
			Log.d(TAG, "push service started for " + context.getPackageName());
		}
	}
}
