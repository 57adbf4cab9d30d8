package com.vellazo.assess.entity;

/**
 * 分享信息
 */
public class ShareInfo {
	/**
	 * 分享标题
	 */
	public String shareTitle;
	/**
	 * 分享摘要
	 */
	public String shareSummary;
	/**
	 * 分享图片
	 */
	public String shareImage;
	/**
	 * 分享链接
	 */
	public String shareUrl;
}
