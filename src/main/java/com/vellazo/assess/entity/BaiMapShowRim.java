package com.vellazo.assess.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @ Package com.vellazo.assess.entity
 * @ 地图上的楼盘画圈的信息表
 */
public class BaiMapShowRim implements Serializable{
	/**
	 * This is null until assigned; there is no default empty list.
	 */
	public List<SearchHistory> data; //返回的数据容器
} // end class
