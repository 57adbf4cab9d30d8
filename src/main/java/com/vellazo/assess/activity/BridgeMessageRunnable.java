/*
 * Runnable that forwards one JavaScript onMessage message, with the activity's WebView, to the
 * static CreditActivity.callback, which must be non-null when it runs.
 */
package com.vellazo.assess.activity;

/**
 * Passes the JS onMessage message to callback.onMessage.
 */
final class BridgeMessageRunnable implements Runnable {
	final CreditJsBridge bridge;
	private final String message;

	BridgeMessageRunnable(CreditJsBridge bridge, String message) {
		this.bridge = bridge;
		this.message = message;
	}

	@Override
	public void run() {
		CreditActivity.callback.onMessage(
				bridge.activity.webView, message);
	}
}
