/*
 * Dialog item listener for OnLineLoanActivity: it logs the chosen index and, only for item 0,
 * passes ServiceContact.SERVICE_PHONE to DeviceInfoUtil.call; any other choice does nothing.
 */
package com.vellazo.assess.activity;

import com.vellazo.assess.util.LogUtil;
import com.vellazo.assess.util.DeviceInfoUtil;
import com.vellazo.common.dialog.ItemSelectListener;
import com.vellazo.assess.regions.ServiceContact;

class ServicePhoneDialogListener implements ItemSelectListener {
	final OnLineLoanActivity activity;

	ServicePhoneDialogListener(OnLineLoanActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(Object item, int which) {
		LogUtil.info(AccessActivity.class,"确定"+which);
		switch (which) {
			case 0:
				DeviceInfoUtil.call(activity, ServiceContact.SERVICE_PHONE);
				break;
			default:
				break;
		}
	}
}
