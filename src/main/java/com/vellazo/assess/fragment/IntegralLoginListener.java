/*
 * Handles the login prompt shown when the points view is tapped while logged out: index -1 does
 * nothing, and every other index starts LoginActivity from UserFragment's activity.
 */
package com.vellazo.assess.fragment;

import android.content.Intent;

import com.vellazo.assess.activity.LoginActivity;
import com.vellazo.common.dialog.ItemSelectListener;

class IntegralLoginListener implements ItemSelectListener {
	final UserFragment userFragment;

	IntegralLoginListener(UserFragment userfragment) {
		userFragment = userfragment;
	}

	@Override
	public void onItemSelected(Object dialog, int selectedIndex) {
		switch (selectedIndex) {
		case -1:

			break;

		default:
			Intent integral = new Intent(userFragment.getActivity(), LoginActivity.class);
			userFragment.startActivity(integral);
			break;
		}
	}
}
