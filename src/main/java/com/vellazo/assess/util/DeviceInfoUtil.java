/*
 * Gives the device id, model name and OS release, and places phone calls.
 */
package com.vellazo.assess.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

/**
 * 设备信息与拨号
 */
public class DeviceInfoUtil {

	private DeviceInfoUtil() {
	}

	/** 设备id：系统的 ANDROID_ID；取不到时生成一个随机id(调用方会把它存起来) */
	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		if (id == null || id.length() == 0) {
			// A new random UUID is made on every call, so without ANDROID_ID two calls give
			// different ids.
			id = UUID.randomUUID().toString();
		}
		return id;
	}

	/** 手机型号 */
	public static String getPhoneType() {
		return Build.MODEL;
	}

	/** 系统类型及版本，如 "Android 14" */
	public static String getSysType() {
		return "Android " + Build.VERSION.RELEASE;
	}

	/** 拨打电话 */
	public static void call(Context context, String number) {
		// ACTION_CALL dials at once without showing the dialer and needs the CALL_PHONE
		// permission. startActivity throws when the permission is missing or no app handles the
		// intent.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
		context.startActivity(intent);
	}
}
