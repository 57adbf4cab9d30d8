package com.vellazo.assess.entity;

/**
 * @ Package com.vellazo.assess.entity
 * @ 图形验证码实体类
 */
public class JSONResult {
	/**
	 * Note that 1 means success here, while LoanSubmitResult uses 0 for success.
	 */
	public int state; // 状态，0：失败，1：成功，2：已经注册过
	public String message; // 异常消息
	public String data; // 返回数据
	public String isUse; // 采用码
	public String code; // 验证码
} // end class
