package com.vellazo.assess.entity;

import java.io.Serializable;

/**
 * @ Package com.vellazo.assess.entity
 * @ 我的市场信息的信息列表
 */
public class AppMyscInfo implements Serializable {
	public String appMyscLpnm; // 楼盘代码
	public String appMyscLpmc; // 楼盘名字
	public String appMyscLdnm; // 楼栋编号
	public String appMyscLdmc; // 楼栋名字
	public String appMyscNm; // 编号
	/**
	 * appMyscZj is a primitive that defaults to 0, while appMyscMj below is boxed and may be null.
	 */
	public double appMyscZj; // 金额
	public String appMyscScsj; 
	public String appMyscDj; 
	public String appMyscLc; // 楼层
	public String appMyscImgurl; // 小区图片明细
	public Double appMyscMj; // 面积
	public String appMysczLc; // 楼层总数
	public String appMyscPglsnm; 

	/**
	 * This is local selection state; it defaults to false and is serialized too.
	 */
	public boolean isChecked = false; // 选择框是否选择

} // end class
