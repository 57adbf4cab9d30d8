/*
 * Reads a date's hour in the device's default time zone, so one instant can give different hours
 * in different zones.
 */
package com.vellazo.assess.util;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtils {

	private DateUtils() {
	}

	/** 返回该时间在一天中的小时数(0-23) */
	public static int getHourOfDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.HOUR_OF_DAY);
	}
}
