/*
 * Exposes three methods to page JavaScript through @JavascriptInterface. The WebView calls these
 * off the UI thread, so each method posts a runnable to the WebView to deliver the call to
 * CreditActivity.callback on the UI thread. When callback is null, the call is dropped.
 */
package com.vellazo.assess.activity;

import android.webkit.JavascriptInterface;

/**
 * JavaScript桥接器
 */
final class CreditJsBridge {
	final CreditActivity activity;
	CreditJsBridge(CreditActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void pageLoaded() {
		if (CreditActivity.callback != null)
			activity.webView.post(new BridgePageLoadRunnable(this));
	}

	@JavascriptInterface
	public void onEvent(String message) {
		if (CreditActivity.callback != null)
			activity.webView.post(new BridgeEventRunnable(this, message));
	}

	@JavascriptInterface
	public void onMessage(String message) {
		if (CreditActivity.callback != null)
			activity.webView.post(new BridgeMessageRunnable(this, message));
	}
}
