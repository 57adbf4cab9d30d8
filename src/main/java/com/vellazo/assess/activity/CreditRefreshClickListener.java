/*
 * Click listener that reloads the credit page by calling CreditActivity.refresh on every click,
 * whichever view is clicked.
 */
package com.vellazo.assess.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 刷新点击监听器
 */
final class CreditRefreshClickListener implements OnClickListener {
	final CreditActivity activity;

	CreditRefreshClickListener(CreditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refresh();
	}
}
