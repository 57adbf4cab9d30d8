package com.vellazo.assess.entity;

import java.io.Serializable;

/**
 * @ Package com.vellazo.assess.entity
 * @ 百度地图的位置坐标信息表(多位置信息)
 */
public class BMRim implements Serializable {
	public String lpNm; // 楼盘编号
	public String lpName; // 楼盘名字
	/**
	 * Coordinates are doubles, and both default to 0 when unset.
	 */
	public double lpjd; // 经度
	public double lpwd; // 纬度

} // end class
