package com.vellazo.assess.entity;

/**
 * @ Package com.vellazo.assess.entity
 * @ 申请贷款
 */
public class LoanSubmitResult {
	/**
	 * Here 0 means success, the reverse of JSONResult.state, where 1 succeeds.
	 */
	public int isSuccess; // 是否申请贷款成功,0成功，1不成功
	public String usernm; // 用户编号
	public String token; // Token的令牌
	public String message; // 提示信息

} // end class
