package com.vellazo.assess.entity;

/**
 * @ Package com.vellazo.assess.entity
 * @ 楼盘信息
 */
public class Lpxx {
	/**
	 * Coordinates are doubles defaulting to 0, so an unset location reads as 0,0.
	 */
	public double fwLpxxJd; // 经度
	public double fwLpxxWd; // 纬度
	public String fwLpxxAreamc; // 区域名称
	public String fwLpxxAddress; // 地址
	public String fwLpxxBm; // 拼音代码
	public String fwLpxxLpbm; // 楼盘编码

	/**
	 * Buildings are held as one string, not a parsed list.
	 */
	public String ldxx; // 楼栋
	public String fwLpxxName; // 名字
	public String fwLpxxZds; // 总栋数
	public String fwLpxxZts; // 总套数
	public String fwLpxxKfsmc; // 开发商名称
	public String fwLpxxKfsnm; // 开发商代码
	/**
	 * Dates in this class are strings; nothing here parses or checks their format.
	 */
	public String fwLpxxKgrq; // 开工日期
	public String fwLpxxJgrq; // 竣工日期
	public String fwLpxxZdmj; // 占地面积
	public String fwLpxxJzmj; // 建筑面积
	public String fwLpxxZyyt; // 主要用途
	public String fwLpxxZyytmc; // 主要用途名字
	public String fwLpxxPqmc; // 所属片区名称
	public String fwLpxxPqnm; // 所属片区代码
	public String fwLpxxSbss; // 设备设施

	public String fwLpxxJzzl; // 建筑质量
	public String fwLpxxRjl; // 容积率
	public String fwLpxxLhl; // 绿化率
	public String fwLpxxTdghytmc; // 土地规划用途名称
	public String fwLpxxTdsyqx; // 土地使用权限
	public String fwLpxxFdrq; // 封顶日期
	public String fwLpxxQtmj; // 其他面积
	public String fwLpxxCws; // 车位数
	public String fwLpxxCwsm; // 车位说明
	public String fwLpxxWgmc; // 物管名称
	public String fwLpxxWgf; // 物管费
	public String fwLpxxWgzk; // 物管折扣
	public String fwLpxxWgdh; // 物管电话
	public String fwLpxxTdksrq; // 土地开始日期

	public String fwLpxxGymj; 
	public String fwLpxxXqgm; // 小区规模
	public String fwLpxxNm; // 楼盘编号

	public String fwLpxxArea; // 区域编号
	public String fwLpxxCqxs; // 产权形式代码
	public String fwLpxxCqxsmc; // 产权形式名称
	public String fwLpxxXmjj; // 项目简介
	public String fwLpxxRhrq; // 入伙日期
	public String fwLpxxBgmj; // 办公面积
	public String fwLpxxKxsmj; // 可销售面积
	public String fwLpxxEast; // 东
	public String fwLpxxWest; // 西
	public String fwLpxxNorth; // 北
	public String fwLpxxQyfx;
	/**
	 * Basement use is a code string, so compare it with "0" to "4" as text, not as int.
	 */
	public String fwLpxxDxsyt; // 地下室用途 0无 1车库 2储蓄 3墓地 4其他
	public String fwLpxxPtdj; // 普通单价
	public String fwLpxxLrsj; // 录入时间
	public String fwLpxxLrrnm; // 录入人代码
	public String fwLpxxZdh; // 宗地号
	public String fwLpxxKgjj; 
	public String fwLpxxWgnm; // 物管代码
	public String fwLpxxXmgk; // 项目概况
	public String fwLpxxJgxzxx; 
	public String fwLpxxFhbz; // 房号备注
	public String fwLpxxJzwlx; // 建筑物类型代码
	public String fwLpxxJzwlxmc; // 建筑物类型名称
	public String fwLpxxBlys; 
	/**
	 * Yes/no flags like this one are strings too, so compare them by value, not as booleans.
	 */
	public String fwLpxxSfklp; // 当前楼盘是否开放楼盘
	public String fwLpxxJp;
	public String fwLpxxQp;
	public String fwLpxxSfwcjc;
	public String fwLpxxJgdcsj; 
	public String fwLpxxYlys;
	public String fwLpxxSfkg;
	public String fwLpxxBlc;
	public String lpprice; // 价格
	/**
	 * Trend data is one string, not a list like CurrentCityInfo.pricelist.
	 */
	public String pricelist; // 走势图
	public String lpimageurl; // 图
	public String fwLpxxNbrgrq; 
	public String fwLpxxLdbz; // 楼栋备注


} // end class
