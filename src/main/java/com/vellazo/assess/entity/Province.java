/*
 * Maps one row of the xUtils table TAB_Province: an area name and two area codes, keyed by id.
 */
package com.vellazo.assess.entity;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "TAB_Province")
public class Province implements Serializable{
	@Id
	private int id ;
	public String XT_AREA_NAME;
	public String XT_AREA_CODE;
	public String XT_AREA_BDCODE;
}
