package com.vellazo.assess.entity;

/**
 * @ Package com.vellazo.assess.entity
 * @ 系统消息实体类
 */
public class MessageInfo {

	/**
	 * This has the same fields as News minus newsDetailUrl, and it is not Serializable.
	 */
	public String title; // 标题
	public String summary; // 简介
	public String imgurl; // 图片路径
	public String msgnm; // 消息编号
	
	
} // end class
