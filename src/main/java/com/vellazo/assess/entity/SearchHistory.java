/*
 * Maps one row of the xUtils table Tab_SearchHistory: a listing's name, type, coordinates,
 * address, price and scale text, all kept as strings and keyed by the integer id.
 */
package com.vellazo.assess.entity;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 历史浏览记录
 */
@Table(name = "Tab_SearchHistory")
public class SearchHistory implements Serializable {

	@Id
	public int id;
	/**
	 * 楼盘名称
	 */
	public String lpName;
	/**
	 * 楼盘类型
	 */
	public String lpNm;
	/**
	 * 经度
	 */
	public String lpjd;
	/**
	 * 纬度
	 */
	public String lpwd;

	/**
	 * 地址
	 */
	public String address;
	/**
	 * 参考价格
	 */
	public String lpprice;
	/**
	 * 减分
	 */
	public String slidingScales;
}
