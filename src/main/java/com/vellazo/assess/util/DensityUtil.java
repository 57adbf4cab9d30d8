/*
 * Converts dp and sp to pixels and reads screen size, each time from the context's current display
 * metrics.
 */
package com.vellazo.assess.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与单位换算
 */
public class DensityUtil {

	private DensityUtil() {
	}

	/** dp 转像素，四舍五入 */
	public static int dip2px(Context context, float dpValue) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3 dp at
		// density 1.5 is 4.5, giving 5.
		return (int) (dpValue * density + 0.5f);
	}

	/** sp 转像素，四舍五入 */
	public static int sp2px(Context context, float spValue) {
		// scaledDensity follows the user's font-size setting, so sp values grow with it while dp
		// values do not.
		float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * scaledDensity + 0.5f);
	}

	/** 屏幕宽度(像素) */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/** 屏幕尺寸(像素)：宽、高中较大的一边，如 480×800 的屏幕为 800 */
	public static int getSize(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return Math.max(metrics.widthPixels, metrics.heightPixels);
	}
}
