/*
 * Click handler for one MyMoneyActivity list row: it flips that row's AppMyscInfo isChecked flag,
 * then calls updateCheckedTotal on the owning activity, in that order.
 */
package com.vellazo.assess.activity;

import android.view.View;

import com.vellazo.assess.entity.AppMyscInfo;

class CheckToggleListener implements View.OnClickListener {
	final MyMoneyActivity.MoneyListAdapter adapter;
	private final AppMyscInfo info;

	CheckToggleListener(MyMoneyActivity.MoneyListAdapter adapter, AppMyscInfo info) {
		this.adapter = adapter;
		this.info = info;
	}
	
	@Override
	public void onClick(View v) {
		info.isChecked = !info.isChecked;
		adapter.activity.updateCheckedTotal();
	}
}
