package com.vellazo.assess.entity;

import java.util.List;

/**
 * @ Package com.vellazo.assess.entity
 * @ 我的申请贷款的列表信息
 */
public class MyLoanInfo {
	public String pagecount;
	public String nextpage;
	public int applyloan;
	public List<MyLoanMessage> loanData;
	
	/**
	 * This is a non-static inner class, so constructing one needs a MyLoanInfo instance.
	 */
	public class MyLoanMessage{
		
		public String jrMyloanBh; // 编号 1
		/**
		 * This is an int here but a String in ApplyResult, so convert when moving values between
		 * them.
		 */
		public int jrMyloanDkjd; // 贷款进度 2
		public String jrMyloanDkms; // 贷款类型 3
		public String jrMyloanUrmobile;  //客户电话   4
		public String jrMyloanNm; //唯一编号  5
		public String jrMyloanKhjl; // 6
		public String jrMyloanDkll;  //贷款利率   7
		public String jrMyloanHksj; //还款时间   8
		public String jrMyloanUrnm; //用户编号   9
		public String jrMyloanPglsnms; // 评估编号  10
		public String jrMyloanJrgs; // 机构公司  11
		public String jrMyloanJrgsmc; // 公司名称  12
		/**
		 * This is a boxed Double that may be null; unboxing it throws NullPointerException.
		 */
		public Double jrMyloanSqje; // 贷款申请金额 13
		public String jrMyloanFksj; //放款时间  14
		public String jrMyloanPfje; //批复金额   15
		public String jrMyloanYdhkr; // 预定还款日期  16
		public String jrMyloanSqsj; // 申请时间 17

	} // end inner class
} // end class
