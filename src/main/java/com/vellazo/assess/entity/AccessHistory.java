package com.vellazo.assess.entity;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * @ Package com.vellazo.assess.entity
 * @ 历史访问信息
 */
@Table(name = "Tab_AccessHistory")
public class AccessHistory implements Serializable {

	@Id
	public int id;
	public String appPgkded; // 小区代码
	public String appPglsPgsj; // 评估时间
	public String appPglsImgurl; // 小区图片
	public String appPglsNm; // 评估编号
	public String appPglsToken; // 令牌
	/**
	 * This is a boxed Double, so it may be null, and unboxing null throws.
	 */
	public Double appPglsMj; // 面积
	public String appPglsLc; // 楼层
	public String appPglsZlc; // 总楼层数
	public String appPglsDj; 
	public String appPglsJgimei; // 手机IMEI，唯一标识
	public String appPglsDeviceId; // 手机编号
	public String appPglsLpnm; // 楼盘代码
	public String appPglsLpmc; // 楼盘名称
	public String appPglsLpjj; // 楼盘均价
	public String appPglsCx; 
	public String appPglsCxmc; 
	public String appPglsLpdz; // 楼盘地址
	public String appPglsUrnm; // 用户代码
	public String appPglsZj; // 房屋总价
	public String appPglsFhnm; 
	public String appPglsDynm; // 单元代码
	public String appPglsLdnm; // 楼栋代码
	public String appPglsLdmc; // 楼栋名称
	public String appPglsDymc; // 单元名称
	public String appPglsArea; // 地区代码
	public String appPglsAreamc; // 地区名称
	public long lSysTime; // 系统时间
	public String appPglsScnm; 
	public String appPglsMc;

} // end class
