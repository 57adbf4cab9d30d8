package com.vellazo.assess.entity;

import java.util.List;

/**
 * @ Package com.vellazo.assess.entity
 * @ 获取到的当前城市返回的信息 信息简介
 */
public class CurrentCityInfo {
	public String message; // 返回的消息信息
	/**
	 * Coordinates are strings here, while CityAverage stores doubles.
	 */
	public String cityjd; // 经度
	public String citywd; // 纬度
	public String areacode; // 区域代码
	public String cityname; // 城市名称
	public String citycode; // 城市代码
	public String citydata;
	public String currentcitysfkt; // 市级是否开通
	/**
	 * This is null until assigned.
	 */
	public List<CityAverage> pricelist; // 获取到的城市的均价

} // end class
