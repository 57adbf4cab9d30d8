/*
 * Handles the reply to a phone-call HTTP request by only logging it at error level, tagged with
 * AccessActivity, with the response text appended on both success and failure.
 */
package com.vellazo.assess.activity;

import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpCallback;

class CallPhoneCallback extends HttpCallback<String> {

	final AssessResultActivity activity;
	
	CallPhoneCallback(AssessResultActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String response) {
		LogUtil.error(AccessActivity.class,"Call_Phone 调用成功 " + response);
	}

	@Override
	public void onFailure(String response) {
		LogUtil.error(AccessActivity.class,"Call_Phone 调用失败 " + response);
	}

}
