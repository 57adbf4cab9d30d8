/*
 * Rejects any click within 500 ms of the last accepted one, app-wide through one static time.
 * Rejected clicks leave that time as it is, so taps every 300 ms pass at 0, 600 and 1200 ms.
 */
package com.vellazo.assess.util;

import android.os.SystemClock;

/**
 * 防止快速重复点击
 */
public class ClickGuard {

	/** 两次点击间隔小于该值(毫秒)时视为重复点击 */
	private static final long MIN_INTERVAL = 500;

	private static long lastClickTime = -1;

	private ClickGuard() {
	}

	/**
	 * @return true 表示距上一次有效点击太近，这次点击应丢弃；false 时记下这次点击的时间
	 */
	public static synchronized boolean isFastClick() {
		long now = SystemClock.elapsedRealtime();
		if (lastClickTime >= 0 && now - lastClickTime < MIN_INTERVAL) {
			return true;
		}
		lastClickTime = now;
		return false;
	}
}
