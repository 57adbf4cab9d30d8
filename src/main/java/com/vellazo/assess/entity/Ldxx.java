package com.vellazo.assess.entity;

/**
 * @ Package com.vellazo.assess.entity
 * @ 楼栋信息
 */
public class Ldxx {
	public String ldnm; // 楼栋代码
	public String ldmc; // 楼栋名称
	/**
	 * Floor count is held as text, so parse it before any arithmetic.
	 */
	public String ldcs; // 层数
	public String jzlx; // 建筑类型

} // end class
