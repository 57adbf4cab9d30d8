// Stand-in for the Umeng social SDK's UMSocialService: the share service. There are no share
// platforms here, so a post is recorded in SHARED (what went to which platform) and reported to
// the listener as started and then completed with ST_CODE_SUCCESSED.
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMediaObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UMSocialService {

	/** Status code of a completed post. */
	public static final int ST_CODE_SUCCESSED = 200;

	/** Every post made through any service, oldest first, each as the content that was shared. */
	public static final List<BaseShareContent> SHARED = Collections
			.synchronizedList(new ArrayList<BaseShareContent>());

	private final SocializeEntity entity;
	/** Content set for one platform; it wins over the service's own text and media there. */
	private final Map<SHARE_MEDIA, BaseShareContent> platformContents = new HashMap<SHARE_MEDIA, BaseShareContent>();
	private String text;
	private UMediaObject media;

	UMSocialService(String descriptor) {
		entity = new SocializeEntity(descriptor);
	}

	/** Sets the content shared to the content's own platform. */
	public void setShareMedia(BaseShareContent content) {
		platformContents.put(content.getTargetPlatform(), content);
	}

	/** Sets the text shared to platforms that have no content of their own. */
	public void setShareContent(String text) {
		this.text = text;
	}

	/** Sets the media shared to platforms that have no content of their own. */
	public void setShareMedia(UMediaObject media) {
		this.media = media;
	}

	/**
	 * Posts to platform: its own content if one was set, else the service's text and media.
	 * The listener is told on the calling thread.
	 */
	public void postShare(Activity activity, SHARE_MEDIA platform,
			SocializeListeners.SnsPostListener listener) {
		listener.onStart();
		BaseShareContent content = platformContents.get(platform);
		if (content == null) {
			content = new BaseShareContent(platform);
			content.setShareContent(text);
			content.setShareMedia(media);
		}
		SHARED.add(content);
		listener.onComplete(platform, ST_CODE_SUCCESSED, entity);
	}
}
