/*
 * Forwards each page title the WebView reports, together with the reporting view, to
 * CreditActivity.updateTitle.
 */
package com.vellazo.assess.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome客户端
 */
final class CreditChromeClient extends WebChromeClient {
	final CreditActivity activity;

	CreditChromeClient(CreditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		activity.updateTitle(view, title);
	}
}
