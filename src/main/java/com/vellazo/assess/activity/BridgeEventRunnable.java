/*
 * Runnable that forwards one JavaScript onEvent message, with the activity's WebView, to the
 * static CreditActivity.callback, which must be non-null when it runs.
 */
package com.vellazo.assess.activity;

/**
 * Passes the JS onEvent message to callback.onEvent.
 */
final class BridgeEventRunnable implements Runnable {
	final CreditJsBridge bridge;
	private final String message;

	BridgeEventRunnable(CreditJsBridge bridge, String message) {
		this.bridge = bridge;
		this.message = message;
	}

	@Override
	public void run() {
		CreditActivity.callback.onEvent(
				bridge.activity.webView, message);
	}
}
