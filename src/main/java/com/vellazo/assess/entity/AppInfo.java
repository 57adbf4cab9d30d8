package com.vellazo.assess.entity;

import java.util.List;

/**
 * App公共的信息的类
 */
public class AppInfo  {
	/**
	 * These static fields are shared process-wide and stay null until assigned.
	 */
	public static String version; // 版本代号
	public static String tokenValite; // token令牌的值
	public static List<News> newsList; // 系统消息列表
} // end class
