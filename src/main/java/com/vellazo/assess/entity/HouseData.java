package com.vellazo.assess.entity;

import java.util.List;

/**
 * @ Package com.vellazo.assess.entity
 * @ 一条百分比线的数据
 */
public class HouseData  {
	public List<House> listbottom;
	public List<House> listtop;
	
	/**
	 * This is a non-static inner class; building one needs a HouseData instance.
	 */
	public class House{
		public String yf; // 月份
		public String dj; // 均价
		public String jgfd; // 价格幅度
		public String pgsj; // 评估时间
		public String zj; // 总价
	}

} // end class
