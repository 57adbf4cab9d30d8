/*
 * Answers another login prompt in AssessResultActivity. Any selected position except -1 starts
 * LoginActivity over the current screen.
 */
package com.vellazo.assess.activity;

import android.content.Intent;

import com.vellazo.common.dialog.ItemSelectListener;

class ResultLoginCallback implements ItemSelectListener {

	final AssessResultActivity activity;

	ResultLoginCallback(AssessResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(Object data, int position) {
		if (position != -1) {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
		}
	}
}
