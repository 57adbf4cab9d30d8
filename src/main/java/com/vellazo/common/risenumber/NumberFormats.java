/*
 * Hands out one shared DecimalFormat, creating it on first use. Each call resets it to FLOOR
 * rounding and the given pattern, which reconfigures the object that every earlier caller holds.
 */
package com.vellazo.common.risenumber;

import android.annotation.SuppressLint;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 
 * 类名: NumberFormats <br/>
 * 功能: 包装类，项目里面需要格式化保留小数点位数，复用同一个格式对象<br/>
 */
@SuppressLint("NewApi")
public class NumberFormats {

	private static DecimalFormat df = null;

	/**
	 * 方法描述：获取格式对象
	 * 
	 * @param formatString
	 * @return DecimalFormat
	 */
	public static DecimalFormat getFormat(String formatString) {
		if (df == null) {
			df = new DecimalFormat();
		}
		df.setRoundingMode(RoundingMode.FLOOR);
		df.applyPattern(formatString);
		return df;
	}
}
