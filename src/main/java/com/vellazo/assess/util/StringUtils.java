/*
 * Tests whether a character sequence is null or has no characters.
 */
package com.vellazo.assess.util;

/**
 * 字符串工具
 */
public class StringUtils {

	private StringUtils() {
	}

	/** null 或长度为 0 时为空 */
	public static boolean isEmpty(CharSequence str) {
		return str == null || str.length() == 0;
	}
}
