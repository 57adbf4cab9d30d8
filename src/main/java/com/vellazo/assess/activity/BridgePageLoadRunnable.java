/*
 * Runnable that reports the WebView's current URL to CreditActivity.callback.onPageLoaded, which
 * must be non-null when it runs.
 */
package com.vellazo.assess.activity;

final class BridgePageLoadRunnable implements Runnable {
	final CreditJsBridge bridge;

	BridgePageLoadRunnable(CreditJsBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public void run() {
		CreditActivity.callback.onPageLoaded(
				bridge.activity.webView, bridge.activity.webView.getUrl());
	}
}
