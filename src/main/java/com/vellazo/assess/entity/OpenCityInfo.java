package com.vellazo.assess.entity;

/**
 * @ Package com.vellazo.assess.entity
 * @ 检测的城市信息
 */
public class OpenCityInfo {
	public String xtAreaCode; // 地区代码
	/**
	 * Lowercase "name" differs from xtAreaName in LevelInfo; field names are case-sensitive.
	 */
	public String xtAreaname; // 地区名字
	public String xtAreaBdcode; // 百度代码

} // end class
