package com.vellazo.assess.activity;

import android.view.View;

import com.vellazo.assess.util.DeviceInfoUtil;

/**
 * Any click on the bound view dials the fixed service number through DeviceInfoUtil.
 */
class CallPhoneClickListener implements View.OnClickListener {

	final AssessResultActivity activity;
	
	CallPhoneClickListener(AssessResultActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		DeviceInfoUtil.call(activity, AssessResultActivity.LOAN_PHONE);
	}

}
