/*
 * Answers a login prompt from AssessResultActivity. Position -1 is ignored, and any other position
 * starts LoginActivity with plain startActivity, so no result comes back.
 */
package com.vellazo.assess.activity;

import android.content.Intent;

import com.vellazo.common.dialog.ItemSelectListener;

class ResultFavoriteLoginCallback implements ItemSelectListener {

	final AssessResultActivity activity;

	ResultFavoriteLoginCallback(AssessResultActivity activity) {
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
