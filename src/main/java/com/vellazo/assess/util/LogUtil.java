/*
 * Writes debug, info and error lines to logcat, tagged with the given class's simple name. The
 * other methods forward to those three.
 */
package com.vellazo.assess.util;

import android.util.Log;

/**
 * 日志工具：每条日志以调用方的类名为标签
 */
public class LogUtil {

	private LogUtil() {
	}

	private static String tag(Class<?> clazz) {
		// A null class gets the fixed tag. An anonymous class has an empty simple name, which
		// gives an empty tag.
		return clazz == null ? "LogUtil" : clazz.getSimpleName();
	}

	// 调试级别
	public static void debug(Class<?> clazz, String msg) {
		// String.valueOf logs a null message as the text "null".
		Log.d(tag(clazz), String.valueOf(msg));
	}

	public static void d(Class<?> clazz, String msg) {
		debug(clazz, msg);
	}

	public static void logDebug(Class<?> clazz, String msg) {
		debug(clazz, msg);
	}

	public static void log(Class<?> clazz, String msg) {
		debug(clazz, msg);
	}

	// 信息级别
	public static void info(Class<?> clazz, String msg) {
		Log.i(tag(clazz), String.valueOf(msg));
	}

	public static void i(Class<?> clazz, String msg) {
		info(clazz, msg);
	}

	public static void logInfo(Class<?> clazz, String msg) {
		info(clazz, msg);
	}

	// 错误级别
	public static void error(Class<?> clazz, String msg) {
		Log.e(tag(clazz), String.valueOf(msg));
	}
}
