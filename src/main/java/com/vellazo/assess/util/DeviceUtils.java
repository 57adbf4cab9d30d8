/*
 * Answers network questions from the active network that ConnectivityManager reports. Both public
 * methods treat a missing manager, no active network, or one not yet connected as offline.
 */
package com.vellazo.assess.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 设备网络状态
 */
public class DeviceUtils {

	private static NetworkInfo getActiveNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}

	/** 当前是否已联网 */
	public static boolean isNetworkConnected(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		return info != null && info.isConnected();
	}

	/** 当前网络类型，如 "WIFI"、"MOBILE"；未联网时为 "" */
	public static String getNetworkType(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		if (info == null || !info.isConnected()) {
			return "";
		}
		// Any connected type other than Wi-Fi, Ethernet included, is reported as MOBILE.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
	}
}
