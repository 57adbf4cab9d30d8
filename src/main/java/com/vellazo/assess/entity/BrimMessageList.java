package com.vellazo.assess.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @ Package com.vellazo.assess.entity
 * @ 圈选范围以内的小区信息列表
 */
public class BrimMessageList implements Serializable {
	/**
	 * Paging values arrive as strings.
	 */
	public String pagecount;
	public String nextpage;
	public List<BrimMessage> lpdata;

	/**
	 * This is a non-static inner class, so creating one needs an enclosing instance.
	 */
	public class BrimMessage{
		public String lpName; // 楼盘名字
		public String lpNm; // 楼盘代码
		public String imageurl; // 图片的地址
		public String lpprice; // 楼盘的最新的均价
		public String slidingScales; // 上次波动幅度
	}
} // end class
