/*
 * Keeps device and session values in the private SharedPreferences file "PhoneBaseInfo", one
 * string per key, through static get/set pairs that all go through getBaseInfo and setBaseInfo.
 * Each getter passes its own default, usually the empty string, so an unset key reads as "" rather
 * than null; getUserIsChange falls back to "0" and getDeviceId to the DeviceInfoUtil value
 * instead. The public fields are plain holders that these static methods never read or write. A
 * getter and its setter are linked only by sharing the same key string.
 */
package com.vellazo.assess.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.vellazo.assess.util.DeviceInfoUtil;

/**
 * 手机设备基础信息
 */
public class PhoneBaseInfo {
	public String strAppID;// 业务名称
	public String strSysType;// 系统类型
	public String strPhoneType;// 手机型号
	public String strPhoneNo;// 手机号
	public String strNetType;// 网络类型
	public String strToken;// 登录凭证
	public String strJPushRegistID;// 推送设备ID
	public String strCurrentAddress;// 当前地理位置
	public String strJPushGroup;// 推送标签
	public String strCityCode;//当前城市的code

	/**
	 * Looks the key up in the shared file; def is returned only when the key has never been stored
	 * or was removed, so a stored value wins even when it is the empty string.
	 */
	private static String getBaseInfo(String Key, Context context, String def) {
		SharedPreferences mysharedpreferences = context
				.getSharedPreferences("PhoneBaseInfo", Context.MODE_PRIVATE);
		return mysharedpreferences.getString(Key, def);
	}

	private static void setBaseInfo(String Key, String strValue, Context context) {
		SharedPreferences mysharedpreferences = context
				.getSharedPreferences("PhoneBaseInfo", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = mysharedpreferences.edit();// 获取编辑器
		// A null strValue removes the key, so the next get returns that getter's default again,
		// e.g. setUserIsChange(null, ctx) makes getUserIsChange read "0".
		editor.putString(Key, strValue);
		// commit writes to disk synchronously on the calling thread, so the value is persisted by
		// the time the setter returns.
		editor.commit();
	}

	// 设备id
	public static String getDeviceId(Context context) {
		// The fallback from DeviceInfoUtil is computed on every call, even when a stored ID exists,
		// because Java evaluates arguments before the call.
		return getBaseInfo("strDeviceID", context, DeviceInfoUtil.getDeviceId(context));
	}

	/**
	 * Once set, this stored ID is returned by getDeviceId in place of the DeviceInfoUtil value.
	 */
	public static void setDeviceID(String strValue, Context context) {
		setBaseInfo("strDeviceID", strValue, context);
	}

	// 当前地址
	public static String getCurrentAddress(Context context) {
		return getBaseInfo("strCurrentAddress", context, "");
	}

	public static void setCurrentAddress(String strValue, Context context) {
		setBaseInfo("strCurrentAddress", strValue, context);
	}

	// 用户选择的城市
	public static String getUserSelectorCity(Context context) {
		return getBaseInfo("strUserSelectorCity", context, "");
	}

	public static void setUserSelectorCity(String strValue, Context context) {
		setBaseInfo("strUserSelectorCity", strValue, context);
	}
	public static String getUserSelectorCityCode(Context context) {
		return getBaseInfo("strUserSelectorCityCode", context, "");
	}

	public static void setUserSelectorCityCode(String strValue, Context context) {
		setBaseInfo("strUserSelectorCityCode", strValue, context);
	}
	/***
	 * 0代表没有修改过城市
	 */
	public static String getUserIsChange(Context context) {
		return getBaseInfo("strUserIsChange", context, "0");
	}

	public static void setUserIsChange(String strValue, Context context) {
		setBaseInfo("strUserIsChange", strValue, context);
	}

	// 网络类型
	public static String getNetType(Context context) {
		return getBaseInfo("strNetType", context, "");
	}

	public static void setNetType(String strValue, Context context) {
		setBaseInfo("strNetType", strValue, context);
	}

	// Token user
	public static String getToken(Context context) {
		return getBaseInfo("strToken", context, "");
	}

	/**
	 * Stored under "strToken" in the PhoneBaseInfo file, apart from the "Token" key in UserInfo's
	 * own file, so setting one token never changes the other.
	 */
	public static void setToken(String strValue, Context context) {
		setBaseInfo("strToken", strValue, context);
	}

	// 推送id
	public static String getJPushRegistID(Context context) {
		return getBaseInfo("strJPushRegistID", context, "");
	}

	public static void setJPushRegistID(String strValue, Context context) {
		setBaseInfo("strJPushRegistID", strValue, context);
	}

	// 推送组别
	public static String getJPushGroup(Context context) {
		return getBaseInfo("strJPushGroup", context, "");
	}

	public static void setJPushGroup(String strValue, Context context) {
		setBaseInfo("strJPushGroup", strValue, context);
	}

	// 应用类型
	public static String getAppID(Context context) {
		return getBaseInfo("strAppID", context, "");
	}

	public static void setAppID(String strValue, Context context) {
		setBaseInfo("strAppID", strValue, context);
	}

	// 硬件平台类型
	public static String getSysType(Context context) {
		return getBaseInfo("strSysType", context, "");
	}

	public static void setSysType(String strValue, Context context) {
		setBaseInfo("strSysType", strValue, context);
	}

	// 手机型号
	public static String getPhoneType(Context context) {
		return getBaseInfo("strPhoneType", context, "");
	}

	public static void setPhoneType(String strValue, Context context) {
		setBaseInfo("strPhoneType", strValue, context);
	}

	// 手机号
	public static String getPhoneNo(Context context) {
		return getBaseInfo("strPhoneNo", context, "");
	}

	public static void setPhoneNo(String strValue, Context context) {
		setBaseInfo("strPhoneNo", strValue, context);
	}
}
