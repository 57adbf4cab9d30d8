/*
 * Listens to Umeng share posts from AssessResultActivity. The start callback is empty, and
 * completion only logs the target platform's enum name with the returned code.
 */
package com.vellazo.assess.activity;

import com.umeng.socialize.controller.listener.SocializeListeners;
import com.vellazo.assess.util.LogUtil;

class ShareListener implements SocializeListeners.SnsPostListener {

	final AssessResultActivity activity;

	ShareListener(AssessResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(com.umeng.socialize.bean.SHARE_MEDIA arg0, int eCode,
			com.umeng.socialize.bean.SocializeEntity arg2) {
		LogUtil.logInfo(AccessActivity.class, " 分享组件 " + arg0.name()
				+ " eCode" + eCode);
	}

}
