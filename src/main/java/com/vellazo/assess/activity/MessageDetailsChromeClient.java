package com.vellazo.assess.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.vellazo.common.progress.ProgressHud;

/**
 * 进度条: the loading HUD stays up while the message page loads and goes when it reaches 100%.
 */
class MessageDetailsChromeClient extends WebChromeClient {

	final MessageDetailsActivity activity;

	MessageDetailsChromeClient(MessageDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		if (newProgress < 100) {
			ProgressHud.show(activity);
		} else {
			ProgressHud.dismiss(activity);
		}
	}
}
