// Stand-in for the Umeng social SDK's share content: what is shared to one platform: its title,
// link, text and image.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class BaseShareContent {

	private final SHARE_MEDIA targetPlatform;
	private String title;
	private String targetUrl;
	private String text;
	private UMediaObject media;

	public BaseShareContent(SHARE_MEDIA targetPlatform) {
		this.targetPlatform = targetPlatform;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public void setShareContent(String text) {
		this.text = text;
	}

	public void setShareMedia(UMediaObject media) {
		this.media = media;
	}

	public SHARE_MEDIA getTargetPlatform() {
		return targetPlatform;
	}

	public String getTitle() {
		return title;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public String getText() {
		return text;
	}

	public UMediaObject getMedia() {
		return media;
	}
}
