/*
 * Keeps the screen size in pixels in two static fields that init fills from an activity's default
 * display. Each getter falls back to the context's display metrics until init has run.
 */
package com.vellazo.assess.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 记录屏幕尺寸：每个界面创建时由 BaseActivity 调用 init
 */
public class ActivityHelper {

	private static int screenWidth;
	private static int screenHeight;

	private ActivityHelper() {
	}

	/** 从界面所在的屏幕读取宽高(像素) */
	public static void init(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	/** 屏幕宽度(像素)；尚未 init 时取 context 的显示参数 */
	public static int getScreenWidth(Context context) {
		// The static int starts at 0, so any value up to 0 means init has not stored a size yet.
		if (screenWidth <= 0) {
			return context.getResources().getDisplayMetrics().widthPixels;
		}
		return screenWidth;
	}

	/** 屏幕高度(像素)；尚未 init 时取 context 的显示参数 */
	public static int getScreenHeight(Context context) {
		if (screenHeight <= 0) {
			return context.getResources().getDisplayMetrics().heightPixels;
		}
		return screenHeight;
	}
}
