/*
 * Handles the user-info reply for UserFragment. When the token is reported invalid, it sends
 * handler message 0 and clears the stored token. When a data payload is present, it parses
 * UserInfo and passes it to applyUserInfo.
 */
package com.vellazo.assess.fragment;

import android.text.TextUtils;

import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpCallback;

class UserInfoLoadCallback extends HttpCallback<String> {
	final UserFragment userFragment;

	UserInfoLoadCallback(UserFragment userFragment) {
		this.userFragment = userFragment;
	}

	@Override
	public void onFailure(String Result) {

	}

	@Override
	public void onSuccess(String Result) {
		try {
			String data = JsonUtils.extractData(userFragment.getActivity(), Result);
			LogUtil.info(getClass(), Result);
			LogUtil.info(getClass(), "JSONUtils.isTokenEfficacious(Result)"
					+ JsonUtils.isTokenEfficacious(Result));
			if (!JsonUtils.isTokenEfficacious(Result)) {
				userFragment.handler.sendEmptyMessage(0);
				UserInfo.setToken("", userFragment.getActivity());
			}
			// The two checks are independent, so a payload is still applied after an invalid-token
			// signal; a failed request does nothing.
			if (!TextUtils.isEmpty(data)) {
				UserInfo userInfo = JsonUtils.fromJson(data, UserInfo.class);
				userFragment.applyUserInfo(userInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
