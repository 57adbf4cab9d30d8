package com.vellazo.assess.entity;

import java.io.Serializable;

/**
 * @ Package com.vellazo.assess.entity
 * @ 全国的城市均价显示
 */
public class CityAverage implements Serializable {
	public String areacode; // 当前区域编码
	public String areacity; // 当前城市名字
	public String currentPrice; // 当前城市均价
	public String slidingScales; // 增长幅度
	/**
	 * Latitude is listed before longitude here, the reverse of BMRim's order.
	 */
	public double areawd; // 纬度
	public double areajd; // 经度

} // end class
