package com.vellazo.common.progress;

import android.content.Context;

/**
 * Static shortcuts to the activity's HUD held by ProgressManager. ctx must be the activity (or
 * wrap it); with any other Context the calls do nothing.
 */
public class ProgressHud {

	/**
	 * Shows the loading state until dismiss.
	 */
	public static void show(Context ctx) {
		ProgressManager.getInstance(ctx).show();
	}

	public static void dismiss(Context ctx) {
		ProgressManager.getInstance(ctx).dismiss();
	}

	/**
	 * Shows msg with the info image; it goes away by itself after a second.
	 */
	public static void showInfoWithStatus(Context ctx, String msg) {
		ProgressManager.getInstance(ctx).showInfoWithStatus(msg);
	}

	/**
	 * Dismisses the HUD a second from now.
	 */
	public static void scheduleDismiss(Context ctx) {
		ProgressManager.getInstance(ctx).scheduleDismiss();
	}
}
