/*
 * Handles the reply to a grade-mall request for UserFragment. The progress indicator is dismissed
 * on both outcomes. If the token is reported invalid, the stored token is cleared and the
 * fragment's handler gets message 0; otherwise the returned gradeMallUrl is opened.
 */
package com.vellazo.assess.fragment;

import android.text.TextUtils;

import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.common.net.HttpCallback;
import com.vellazo.common.progress.ProgressHud;

class GradeMallCallback extends HttpCallback<String> {
	final UserFragment userFragment;

	GradeMallCallback(UserFragment userFragment) {
		this.userFragment = userFragment;
	}

	@Override
	public void onFailure(String Result) {
		ProgressHud.dismiss(userFragment.getActivity());
	}

	@Override
	public void onSuccess(String Result) {
		ProgressHud.dismiss(userFragment.getActivity());
		try {
			// The payload is extracted before the token check. Any exception thrown in this block
			// is only printed, so the user gets no feedback.
			String data = JsonUtils.extractData(userFragment.getActivity(), Result);
			if (!JsonUtils.isTokenEfficacious(Result)) {
				UserInfo.setToken("", userFragment.getActivity());
				userFragment.handler.sendEmptyMessage(0);
			} else {
				// When either the payload or the URL is empty, nothing opens.
				if (!TextUtils.isEmpty(data)) {
					String gradeUrl = JsonUtils.getString(data, "gradeMallUrl");
					if (!TextUtils.isEmpty(gradeUrl)) {
						userFragment.openCredit(gradeUrl);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
