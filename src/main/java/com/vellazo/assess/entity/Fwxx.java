package com.vellazo.assess.entity;

/**
 * @ Package com.vellazo.assess.entity
 * @ 房屋的信息
 */
public class Fwxx {
	public String fwFwxxNm; // 房屋编号
	public String fwFwxxCx; 
	public String fwFwxxCxmc; 
	public String fwFwxxFhmc; // 房屋名称
	public String fwFwxxLhbh; // 房屋楼号编号
	public String fwFwxxSzlc; // 所在楼层
	/**
	 * Area is text here, unlike the Double area fields in other entities.
	 */
	public String fwFwxxJzmj; // 房屋建筑面积

} // end class
