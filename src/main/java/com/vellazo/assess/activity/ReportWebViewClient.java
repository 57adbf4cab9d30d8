/*
 * Ties the progress HUD to page loads in AssessReportActivity's WebView: the HUD is shown when a
 * page starts loading and dismissed when it finishes.
 */
package com.vellazo.assess.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.progress.ProgressHud;

class ReportWebViewClient extends WebViewClient {
	final AssessReportActivity activity;

	ReportWebViewClient(AssessReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		LogUtil.logDebug(AssessReportActivity.class, "onPageStarted");
		// Every page start shows the HUD again, so later navigations in the same WebView display
		// it too.
		ProgressHud.show(activity);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		LogUtil.logDebug(AssessReportActivity.class, "onPageFinished");
		ProgressHud.dismiss(activity);
	}
}
