/*
 * Handles the reply to the send-code request: a "200" code shows a sent notice in the progress
 * HUD, while other codes, parse errors and failures show nothing, since onFailure is empty.
 */
package com.vellazo.assess.activity;

import com.vellazo.assess.entity.JSONResult;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.common.net.HttpCallback;
import com.vellazo.common.progress.ProgressHud;

class SendCodeCallback extends HttpCallback<String> {
	final OnLineLoanActivity activity;

	SendCodeCallback(OnLineLoanActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String reply) {
		try {
			JSONResult body = JsonUtils.parseResult(reply);
			if (body.code.equals("200")) {
				ProgressHud.showInfoWithStatus(activity,"发送成功");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(String reply) {
	}
}
