package com.vellazo.assess.activity;

import android.view.View;

import com.vellazo.assess.entity.AppMyscInfo;

class AdapterCheckToggleListener implements View.OnClickListener {
	final MyMoneyMapActivity.MyMoneyMapAdapter adapter;
	private final AppMyscInfo info;

	AdapterCheckToggleListener(MyMoneyMapActivity.MyMoneyMapAdapter adapter, AppMyscInfo info) {
		this.adapter = adapter;
		this.info = info;
	}
	
	@Override
	public void onClick(View v) {
		// Flips the entry's flag, then calls updateSelectedTotal, as SelectAllListener does after a
		// bulk change.
		info.isChecked = !info.isChecked;
		adapter.activity.updateSelectedTotal();
	}
}
