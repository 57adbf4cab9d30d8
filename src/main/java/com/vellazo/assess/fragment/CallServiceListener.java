/*
 * Handles the choice made in the service-call dialog. Each selection is logged; index 0 dials
 * ServiceContact.SERVICE_PHONE through DeviceInfoUtil with the home fragment's mainActivity, and
 * every other index does nothing.
 */
package com.vellazo.assess.fragment;

import com.vellazo.assess.activity.AccessActivity;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.assess.util.DeviceInfoUtil;
import com.vellazo.assess.regions.ServiceContact;
import com.vellazo.common.dialog.ItemSelectListener;

class CallServiceListener implements ItemSelectListener {
	final HomeFragment homeFragment;

	CallServiceListener(HomeFragment homefragment) {
		homeFragment = homefragment;
	}

	@Override
	public void onItemSelected(Object dialog, int selectedIndex) {
		LogUtil.info(AccessActivity.class, "确定" + selectedIndex);
		switch (selectedIndex) {
		case 0:
			DeviceInfoUtil.call(homeFragment.mainActivity, ServiceContact.SERVICE_PHONE);
			break;

		default:
			break;
		}
	}
}
