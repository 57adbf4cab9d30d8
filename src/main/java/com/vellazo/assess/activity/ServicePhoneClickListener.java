/*
 * Click handler on OnLineLoanExplainActivity that passes ServiceContact.SERVICE_PHONE to
 * DeviceInfoUtil.call.
 */
package com.vellazo.assess.activity;

import android.view.View;

import com.vellazo.assess.util.DeviceInfoUtil;
import com.vellazo.assess.regions.ServiceContact;

class ServicePhoneClickListener implements View.OnClickListener {
	final OnLineLoanExplainActivity activity;
	
	ServicePhoneClickListener(OnLineLoanExplainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		DeviceInfoUtil.call(activity, ServiceContact.SERVICE_PHONE);
	}
}
