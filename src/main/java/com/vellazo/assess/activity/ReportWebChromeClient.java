package com.vellazo.assess.activity;

import android.webkit.WebChromeClient;

/**
 * Chrome client of the assessment report page. It adds nothing to WebChromeClient's defaults:
 * with a chrome client set, the page's JavaScript alert/confirm/prompt dialogs are shown, which
 * a WebView without one drops. Page start and finish (the HUD) are ReportWebViewClient's.
 */
class ReportWebChromeClient extends WebChromeClient {
	final AssessReportActivity activity;

	ReportWebChromeClient(AssessReportActivity activity) {
		this.activity = activity;
	}
}
