package com.vellazo.assess.entity;

/**
 * @ Package com.vellazo.assess.entity
 * @ 申请贷款详情
 */
public class ApplyResult {
	public String jrMyloanNm; // 我的贷款编号
	public String jrMyloanUrnm;
	public String jrMyloanJrgs; // 机构公司编号
	/**
	 * Amounts and times arrive as strings; parse them before doing arithmetic or comparing.
	 */
	public String jrMyloanSqje; // 申请金额
	public String jrMyloanBh; // 编号
	public String jrMyloanPfje; // 批复金额
	public String jrMyloanSqsj; // 申请时间
	public String jrMyloanKhjl; 
	public String jrMyloanUrmobile; // 手机号码
	public String jrMyloanDkjd; // 贷款进度
} // end class
