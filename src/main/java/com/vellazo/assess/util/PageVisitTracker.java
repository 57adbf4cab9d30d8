/*
 * Stores one boolean per page name in a private preferences file. A page counts as visited once
 * recordPage has stored true for it.
 */
package com.vellazo.assess.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 记录页面是否已访问过(保存在 SharedPreferences，重启后仍有效)
 */
public class PageVisitTracker {

	private static final String PREFS_NAME = "PageVisitTracker";

	private PageVisitTracker() {
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static boolean hasVisited(Context context, String page) {
		return prefs(context).getBoolean(page, false);
	}

	public static void recordPage(Context context, String page) {
		// commit writes synchronously on the calling thread, so the flag is on disk when this
		// returns.
		prefs(context).edit().putBoolean(page, true).commit();
	}
}
