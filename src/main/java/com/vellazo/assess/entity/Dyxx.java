package com.vellazo.assess.entity;

/**
 * @ Package com.vellazo.assess.entity
 * @ 单元信息
 */
public class Dyxx {
	public String fwDyxxNm; // 编号
	public String fwDyxxDmmc; // 单元代码名称
	/**
	 * Floor count and floor list are both text, so parse them before use.
	 */
	public String fwDyxxZcs; // 层数
	public String lclist; // 层数列表

} // end class
