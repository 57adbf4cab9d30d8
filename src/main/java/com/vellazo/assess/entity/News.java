package com.vellazo.assess.entity;

import java.io.Serializable;

/**
 * @ Package com.vellazo.assess.entity
 * @ 系统消息 实体类
 */
public class News implements Serializable {

	public String title; // 标题
	public String summary; // 简介
	public String imgurl; // 图片路径
	public String msgnm; // 消息编号
	/**
	 * This is the only field absent from MessageInfo, which otherwise has the same shape.
	 */
	public String newsDetailUrl; // 消息详情页

} // end class
