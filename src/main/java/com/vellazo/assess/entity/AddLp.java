package com.vellazo.assess.entity;

import java.io.Serializable;

/**
 * @ Package com.vellazo.assess.entity
 * @ 添加楼盘信息的实体类
 */
public class AddLp implements Serializable {
	public String appLpxxMc; // 名称
	public String appLpxxSmc;
	public String appLpxxSfmc;
	public String appLpxxSnm;
	public String appLpxxSfnm;
	/**
	 * Coordinates are held as text here, unlike the double fields of BMRim.
	 */
	public String appLpxxJd; // 保存用户选择楼盘的经度
	public String appLpxxWd; // 保存用户选择楼盘的纬度
	public String appLpxxQnm; // 区（县）级代码
	public String appLpxxQmc; // 区（县）级名称
	public String appLpxxAddress; // 保存用户选择查找的详细地址
	public String appLpxxSbid; // 手机设备ID
	public String appLpxxAppid;

} // end class
