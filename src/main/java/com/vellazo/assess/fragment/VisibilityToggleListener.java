/*
 * Hides the fragment's money layout while the switch is checked and shows it when unchecked. GONE
 * also drops the layout from measurement, so neighbouring views close the gap.
 */
package com.vellazo.assess.fragment;

import android.view.View;
import android.widget.CompoundButton;

class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
	final UserFragment userFragment;

	VisibilityToggleListener(UserFragment userFragment) {
		this.userFragment = userFragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			userFragment.moneyLayout.setVisibility(View.GONE);
		} else {
			userFragment.moneyLayout.setVisibility(View.VISIBLE);

		}
	}
}
