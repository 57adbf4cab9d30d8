package com.vellazo.assess.entity;

/**
 * @ Package com.vellazo.assess.entity
 * @ 省市级联数据实体类
 */
public class AreaLevelData {

	/**
	 * Each instance pairs one province with one city, as code and name.
	 */
	public String provinceNm;
	public String provinceName;
	public String cityNm;
	public String cityName;
	
} // end class
