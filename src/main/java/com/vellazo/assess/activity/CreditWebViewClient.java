/*
 * Hands every URL navigation decision to CreditActivity.handleUrl; a true result stops the WebView
 * from loading that URL itself.
 */
package com.vellazo.assess.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView客户端
 */
final class CreditWebViewClient extends WebViewClient {
	final CreditActivity activity;

	CreditWebViewClient(CreditActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return activity.handleUrl(view, url);
	}
}
