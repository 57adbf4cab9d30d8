/*
 * Turns the server's reply to a loan application into a message for OnLineLoanActivity's handler,
 * which LoanSubmitHandler acts on: what 0 carries the reply's data string when the code is "200",
 * and what 1 is sent on any other outcome, including onFailure.
 */
package com.vellazo.assess.activity;

import android.os.Message;

import com.vellazo.assess.entity.JSONResult;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpCallback;

class LoanSubmitCallback extends HttpCallback<String> {
	final OnLineLoanActivity activity;

	LoanSubmitCallback(OnLineLoanActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String reply) {
		try {
			LogUtil.debug(OnLineLoanActivity.class," 提交申请贷款成功，返回结果 " + reply);
			JSONResult body = JsonUtils.parseResult(reply);
			// A reply that fails to parse, or has a null code, throws here and ends in the catch
			// below, so it also becomes what 1.
			if (body.code.equals("200")) {
				Message msg = Message.obtain();
				msg.what = 0;
				msg.obj = body.data;
				activity.handler.sendMessage(msg);
			} else {
				activity.handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onFailure(String reply2) {
		LogUtil.debug(OnLineLoanActivity.class, reply2 + "111111");
		activity.handler.sendEmptyMessage(1);
	}
}
