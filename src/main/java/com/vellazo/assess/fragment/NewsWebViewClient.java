/*
 * Ties the loading of NewsFragment's web view to the progress indicator: the indicator is shown
 * when a page starts and dismissed when it finishes. Each start, finish and resource load is
 * logged at debug level.
 */
package com.vellazo.assess.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.progress.ProgressHud;

class NewsWebViewClient extends WebViewClient {
	final NewsFragment newsFragment;

	NewsWebViewClient(NewsFragment newsFragment) {
		this.newsFragment = newsFragment;
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		LogUtil.debug(NewsFragment.class, "onPageStarted");
		// The activity is read from the fragment at each event, so it must be set before loading
		// begins.
		ProgressHud.show(newsFragment.activity);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		LogUtil.debug(NewsFragment.class, "onPageFinished");
		ProgressHud.dismiss(newsFragment.activity);
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
		LogUtil.debug(NewsFragment.class, "onLoadResource");
	}
}
