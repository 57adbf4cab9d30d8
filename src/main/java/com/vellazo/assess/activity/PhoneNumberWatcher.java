/*
 * Keeps the verification-code button in step with the phone field: on each text change it copies
 * the trimmed text into phoneNo and allows the button only for a number PhoneUtil accepts.
 */
package com.vellazo.assess.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.vellazo.assess.R;
import com.vellazo.assess.util.PhoneUtil;

class PhoneNumberWatcher implements TextWatcher {
	final OnLineLoanActivity activity;

	PhoneNumberWatcher(OnLineLoanActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		activity.phoneNo = activity.phoneEdit.getText().toString()
				.trim();
		// 验证手机号码是否正确
		if (!PhoneUtil.isMobileNumber(activity.phoneNo)) {
			activity.verifyButton
					.setBackgroundResource(R.drawable.verificode_press_bg);
			activity.verifyButton.setEnabled(false);
		} else if (activity.verifyButton.isTimerFinished()) {
			activity.verifyButton
					.setBackgroundResource(R.drawable.verificode_normal_bg);
			activity.verifyButton.setEnabled(true);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
