/*
 * Shows a static About Us page: onCreate sets the layout, then initViews titles the header and
 * loads a bundled HTML asset into a WebView.
 */
package com.vellazo.assess.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.view.TitleWidget;

public class AboutUsActiivty extends BaseActivity {

	private TitleWidget titleView;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		
		initViews();
	}
	
	@SuppressLint("NewApi")
	private void initViews() {
		titleView = (TitleWidget)findViewById(R.id.title);
		
		// The header text is Chinese for "About Us".
		titleView.setTitle("关于我们");
		
		webView = (WebView) findViewById(R.id.wv_about_us);
		webView.loadUrl("file:///android_asset/about_us.html");
		// Wide viewport with overview mode lets the page use its own width and zoom out to fit the
		// view.
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
	}
}
