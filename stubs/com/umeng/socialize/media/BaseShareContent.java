// Stand-in for the Umeng social SDK's share content: what is shared to one platform. The
// one-letter setters keep the names the callers use: a(String) the title, b(String) the link,
// d(String) the text, a(UMediaObject) the image.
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

	public void a(String title) {
		this.title = title;
	}

	public void b(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public void d(String text) {
		this.text = text;
	}

	public void a(UMediaObject media) {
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
