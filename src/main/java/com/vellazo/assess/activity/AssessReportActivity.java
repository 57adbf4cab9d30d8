package com.vellazo.assess.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.entity.AccessHistory;
import com.vellazo.assess.util.StringUtils;
import com.vellazo.assess.util.ClickGuard;
import com.vellazo.assess.view.TitleWidget;

/**
 * 评估报告界面
 */
public class AssessReportActivity extends BaseActivity implements View.OnClickListener {
	// UI组件
	private TitleWidget titleWidget;
	private WebView webView;
	private RelativeLayout layoutSubmit;
	// 其它数据
	private AccessHistory accessHistory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assess_report);
		webView = (WebView) findViewById(R.id.webVi_message_details);
		titleWidget = (TitleWidget) findViewById(R.id.title_bar);
		titleWidget.setTitle("评估报告");
		// Only forwarded unchanged to SyReportActivity.
		accessHistory = (AccessHistory) getIntent().getSerializableExtra("AccessHistory");
		initViews();
	}

	private void initViews() {
		layoutSubmit = (RelativeLayout) findViewById(R.id.rlyt_assess_report_submit);
		layoutSubmit.setOnClickListener(this);
		WebSettings settings = webView.getSettings();
		// JavaScript is on for whatever page loads here, the fallback page included.
		settings.setJavaScriptEnabled(true);
		String url = getIntent().getStringExtra("url");
		// A missing or empty "url" extra falls back to a fixed page.
		if (StringUtils.isEmpty(url)) {
			url = "https://www.baidu.com";
		}
		webView.loadUrl(url);
		webView.setWebChromeClient(new ReportWebChromeClient(this));
		webView.setWebViewClient(new ReportWebViewClient(this));
	}

	@Override
	public void onClick(View v) {
		// Repeat taps are ignored, so one tap opens the report once.
		if (ClickGuard.isFastClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.rlyt_assess_report_submit:
			this.toSyReport();
			break;
		}
	}

	/**
	 * 跳转至报告界面
	 */
	private void toSyReport() {
		Intent intent = new Intent(this, SyReportActivity.class);
		intent.putExtra("AccessHistory", accessHistory);
		// With CLEAR_TOP, an existing SyReportActivity in this task is brought forward and the
		// activities above it are finished.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
}
