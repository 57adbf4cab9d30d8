package com.vellazo.assess.entity;

/**
 * @ Package com.vellazo.assess.entity
 * @ 获取到的市级的信息
 * 
 */
public class LevelInfo {
	/**
	 * This has the same code-and-name shape as AreaLevelData, under different field names.
	 */
	public String xtAreaNm; // 固定编码
	public String xtAreaName; // 市级名称
	
} // end class
