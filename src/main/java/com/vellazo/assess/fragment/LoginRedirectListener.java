/*
 * Dialog selection listener for UserFragment: any request code except -1 opens LoginActivity, and
 * -1 does nothing.
 */
package com.vellazo.assess.fragment;

import android.content.Intent;

import com.vellazo.assess.activity.LoginActivity;
import com.vellazo.common.dialog.ItemSelectListener;

class LoginRedirectListener implements ItemSelectListener {
	final UserFragment userFragment;

	LoginRedirectListener(UserFragment userFragment) {
		this.userFragment = userFragment;
	}

	@Override
	public void onItemSelected(Object item, int requestCode) {
		// Every code other than -1, including 0 and positive values, falls to the default branch.
		switch (requestCode) {
		case -1:
			break;
		default:
			Intent intent = new Intent(userFragment.getActivity(), LoginActivity.class);
			userFragment.startActivity(intent);
			break;
		}
	}
}
