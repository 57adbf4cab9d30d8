package com.vellazo.assess.activity;

import android.view.View;

import com.vellazo.assess.util.PhoneUtil2;

class ServicePhoneClickListener implements View.OnClickListener {
	final OnLineLoanExplainActivity activity;
	
	ServicePhoneClickListener(OnLineLoanExplainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Dials the same fixed number as the loan form's service dialog.
		PhoneUtil2.call(activity,"400-000-0000");
	}
}
