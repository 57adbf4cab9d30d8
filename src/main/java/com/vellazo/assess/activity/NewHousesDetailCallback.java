/*
 * Handles the reply to the building-detail request: when the code is "200" the data string is
 * parsed into an Lpxx and sent to NewHousesDetailsActivity's handler as what 0, where
 * NewHousesHandler applies it.
 */
package com.vellazo.assess.activity;

import android.os.Message;

import com.vellazo.assess.entity.JSONResult;
import com.vellazo.assess.entity.Lpxx;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpCallback;

class NewHousesDetailCallback extends HttpCallback<String> {
	final NewHousesDetailsActivity activity;

	NewHousesDetailCallback(NewHousesDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String reply) {
		try {
			LogUtil.info(NewHousesDetailsActivity.class, "调用成功 " + reply);
			JSONResult body = JsonUtils.parseResult(reply);
			if (body.code.equals("200")) {
				Message msg = null;
				Lpxx lp = null;
				try {
					lp = JsonUtils.parseObject(body.data, Lpxx.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A parse failure or a code other than "200" sends no message, and onFailure only
				// logs.
				if (lp != null) {
					msg = Message.obtain();
					msg.what = 0;
					msg.obj = lp;
					activity.handler.sendMessage(msg);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(String reply) {
		LogUtil.info(SplashActivity.class, "调用失败 " + reply);
	}
}
