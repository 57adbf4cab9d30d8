// Stand-in for the Umeng social SDK's SocializeListeners: the callbacks of the share service.
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public class SocializeListeners {

	/**
	 * Told when a post starts and when it has completed, with the platform it went to and a
	 * status code (UMSocialService.ST_CODE_SUCCESSED for a successful post).
	 */
	public interface SnsPostListener {
		void onStart();

		void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity);
	}
}
