package com.vellazo.assess.entity;

import java.io.Serializable;

/**
 * @ Package com.vellazo.assess.entity
 * @ 百度地图列表显示隐藏的小区的位置信息的简单概要 (点击展现的小区简单信息)
 */
public class BMVillageBrief implements Serializable {
	public String lpNm; // 楼盘代码
	public String lpName; // 楼盘的名字
	public String address; // 楼盘的地址
	/**
	 * Price and fluctuation are text, so parse them before comparing or computing.
	 */
	public String lpprice ; // 最新的均价
	public String slidingScales; // 上次的波动幅度
	public String imageurl; // 图片
	public double lpjd; // 当前小区的经度
	public double lpwd; // 当前小区的纬度

} // end class
