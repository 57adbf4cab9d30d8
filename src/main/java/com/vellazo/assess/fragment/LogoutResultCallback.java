/*
 * Turns the logout reply into a handler message for UserFragment. It sends 1 when the state field
 * is exactly "1", and 2 for any other state, an empty state, or a failed request.
 */
package com.vellazo.assess.fragment;

import android.text.TextUtils;

import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpCallback;

class LogoutResultCallback extends HttpCallback<String> {
	final LogoutDialogListener listener;

	LogoutResultCallback(LogoutDialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(String Result) {
		LogUtil.info(getClass(), Result);
		String state = JsonUtils.getString(Result, "state");
		// 通知设备下线成功
		if (!TextUtils.isEmpty(state) && "1".equals(state)) {
			// Message 1 makes UserFragmentHandler clear the token and refresh the login view.
			listener.userFragment.handler.sendEmptyMessage(1);
		} else {  // 通知设备下线失败
			listener.userFragment.handler.sendEmptyMessage(2);
		}
	}

	@Override
	public void onFailure(String Result) {
		LogUtil.info(getClass(), Result);
		listener.userFragment.handler.sendEmptyMessage(2);
	}
}
