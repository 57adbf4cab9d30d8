/*
 * Logs the mall page's loads, messages and events, and shares the page through the system share
 * chooser. CreditActivity installs it as its callback when none was set before the page opened.
 */
package com.vellazo.assess.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.vellazo.assess.util.LogUtil;

/**
 * The app's CreditActivity.callback: share opens the system share chooser with the page's title
 * and link; the page's loads, messages and events are logged.
 */
class CreditPageCallback implements CreditActivity.CreditCallback {

	@Override
	public void onPageLoaded(WebView webView, String url) {
		LogUtil.info(CreditActivity.class, "页面加载 " + url);
	}

	@Override
	public void onMessage(WebView webView, String message) {
		LogUtil.info(CreditActivity.class, "页面消息 " + message);
	}

	@Override
	public void onEvent(WebView webView, String message) {
		LogUtil.info(CreditActivity.class, "页面事件 " + message);
	}

	@Override
	public void share(WebView webView, String title, String content, String url, String image) {
		StringBuilder text = new StringBuilder();
		// The text prefers content over title; for example, empty content, title "A" and url "u"
		// give "A u".
		if (!TextUtils.isEmpty(content)) {
			text.append(content);
		} else if (!TextUtils.isEmpty(title)) {
			text.append(title);
		}
		if (!TextUtils.isEmpty(url)) {
			// The space only separates an existing text from the link, so a lone url is sent
			// unchanged.
			if (text.length() > 0) {
				text.append(' ');
			}
			text.append(url);
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		if (!TextUtils.isEmpty(title)) {
			send.putExtra(Intent.EXTRA_SUBJECT, title);
		}
		send.putExtra(Intent.EXTRA_TEXT, text.toString());
		// CreditActivity builds its WebView with itself as context, so the chooser opens from that
		// screen.
		webView.getContext().startActivity(Intent.createChooser(send, "分享"));
	}
}
