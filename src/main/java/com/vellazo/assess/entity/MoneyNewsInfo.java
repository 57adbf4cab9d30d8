package com.vellazo.assess.entity;

/**
 * @ Package com.vellazo.assess.entity
 * @ 我的评估具体的信息
 */

public class MoneyNewsInfo  {
	/**
	 * This is null until assigned, so check it before dereferencing.
	 */
	public AppMyscInfo appMyscView; // 内容所有的介绍
	public String jgfd; // 价格幅度
} // end class
