package com.vellazo.assess.entity;

import java.util.List;

/**
 * @ Package com.vellazo.assess.entity
 * @ 地图上的我的市场四个点的信息
 */
public class MyMoneyMapData {
	/**
	 * This is spelled nextPage here but nextpage elsewhere; field names are case-sensitive.
	 */
	public String nextPage; // 下一页的代号

	public List<MyMoneyMapInfo> datamap;
	
	public class MyMoneyMapInfo{
		public String jgfd; // 价格幅度
		public AppMyscInfo appMyscView; // 详细的内容信息
	}

} // end class
