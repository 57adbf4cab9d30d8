/*
 * Shows the points explanation page, loaded from the bundled asset integral_state.html into a
 * WebView under a title bar.
 */
package com.vellazo.assess.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.view.TitleWidget;

public class IntegralStateActivity extends BaseActivity {

	private TitleWidget titleWidget;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral_state);
		initViews();
	}

	@SuppressLint("NewApi")
	private void initViews() {
		titleWidget = (TitleWidget) findViewById(R.id.title);
		titleWidget.setTitle("积分说明");
		webView = (WebView) findViewById(R.id.wv_integral_content);
		webView.loadUrl("file:///android_asset/integral_state.html");
		WebSettings settings = webView.getSettings();
		// A wide viewport together with overview mode scales the page to fit the screen width.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
	}
}
