package com.vellazo.assess.entity;

/**
 * @ Package com.vellazo.assess.entity
 * @ 楼盘价格信息
 */
public class LpPrice {
	public int id;
	public String areaprice; // 对应月份的均价
	public String month; // 月份
	public String citycode; // 城市代码
	public String cityname; // 城市的名字
	public String cityprice; // 城市的均价
	public String areacode; // 区域代码
	public String areaname; // 区域的名称
	public String lpjg; // 楼盘的价格

} // end class
