/*
 * Answers the login prompt raised from a history row's collect icon. Any position other than -1
 * opens LoginActivity from the adapter's activity, and -1 does nothing.
 */
package com.vellazo.assess.activity;

import android.content.Intent;

import com.vellazo.common.dialog.ItemSelectListener;

class LoginPromptCallback implements ItemSelectListener {
	final CollectClickListener owner;

	LoginPromptCallback(CollectClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(Object data, int position) {
		if (position != -1) {
			Intent intent = new Intent(owner.adapter.activity,
					LoginActivity.class);
			owner.adapter.activity.startActivity(intent);
		}
	}
}
