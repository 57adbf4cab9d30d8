/*
 * Carries network results to UserFragment on the handler's thread. Message 0 shows the exit dialog
 * after an invalid token, 1 completes a successful logout, and 2 reports a failed one.
 */
package com.vellazo.assess.fragment;

import android.os.Handler;
import android.os.Message;

import com.vellazo.assess.entity.UserInfo;
import com.vellazo.common.dialog.AlertDialogs;
import com.vellazo.common.progress.ProgressHud;

class UserFragmentHandler extends Handler {
	final UserFragment userFragment;

	UserFragmentHandler(UserFragment userFragment) {
		this.userFragment = userFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			AlertDialogs.showExitDialog(userFragment.getActivity());
			break;
		case 1:
			ProgressHud.showInfoWithStatus(userFragment.getActivity(), "注销成功");
			// The stored token is cleared before the view is refreshed, and loggedIn is set to
			// false only after that refresh.
			UserInfo.setToken("", userFragment.getActivity());
			userFragment.refreshLoginState();
			userFragment.loggedIn = false;
			break;
		case 2:
			ProgressHud.showInfoWithStatus(userFragment.getActivity(), "注销失败");
			break;
		default:
			break;
		}
	}
}
