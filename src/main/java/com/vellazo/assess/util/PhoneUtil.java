/*
 * Checks a string against one mobile-number pattern that must match it whole.
 */
package com.vellazo.assess.util;

import java.util.regex.Pattern;

/**
 * 手机号校验
 */
public class PhoneUtil {

	/** 中国大陆手机号：1 开头，第二位 3-9，共 11 位数字 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	private PhoneUtil() {
	}

	public static boolean isMobileNumber(String number) {
		// A null number gives false without matching.
		return number != null && MOBILE.matcher(number).matches();
	}
}
