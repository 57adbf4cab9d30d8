/*
 * Runnable that reports the activity WebView's current URL to
 * CreditActivity.callback.onPageLoaded, with no null check on callback.
 */
package com.vellazo.assess.activity;

final class CreditPageLoadRunnable implements Runnable {
	final CreditActivity activity;

	CreditPageLoadRunnable(CreditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		CreditActivity.callback.onPageLoaded(activity.webView,
				activity.webView.getUrl());
	}
}
