package com.vellazo.assess.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.util.DensityUtil;
import com.vellazo.assess.util.StringUtils;

/**
 * 积分商城浏览器界面. Opened with the extras "navColor" (bar colour), "titleColor" (colour of the
 * bar's texts) and "url" (the mall page). The screen has no layout resource: a bar (back, the
 * page title, refresh, share) over the WebView, built here in those colours.
 */
public class CreditActivity extends BaseActivity {

	/**
	 * What the program does with the page: its loads, the messages its JavaScript sends through
	 * CreditJsBridge, and the share button. The bridge parts and the share button do nothing while
	 * it is null; onCreate sets CreditPageCallback when nothing else was set before the page
	 * opened.
	 */
	static CreditCallback callback;

	public interface CreditCallback {
		/** The page at url has loaded (after a load from this screen, or when the page says so). */
		void onPageLoaded(WebView webView, String url);

		void onMessage(WebView webView, String message);

		void onEvent(WebView webView, String message);

		/** The share button: the current page's share texts, link and image (each may be null). */
		void share(WebView webView, String title, String content, String url, String image);
	}

	/** Name under which the page's JavaScript reaches CreditJsBridge: window.credit. */
	static final String JS_BRIDGE_NAME = "credit";

	WebView webView;
	private TextView titleView;
	// 分享内容: the page's title and address, kept current as pages load.
	String shareTitle;
	String shareContent;
	String shareUrl;
	String shareImage;

	@SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (callback == null) {
			callback = new CreditPageCallback();
		}
		String navColor = getIntent().getStringExtra("navColor");
		String titleColor = getIntent().getStringExtra("titleColor");
		String url = getIntent().getStringExtra("url");
		initViews(parseColor(navColor, Color.WHITE), parseColor(titleColor, Color.BLACK));

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new CreditJsBridge(this), JS_BRIDGE_NAME);
		webView.setWebChromeClient(new CreditChromeClient(this));
		webView.setWebViewClient(new CreditWebViewClient(this));
		if (!StringUtils.isEmpty(url)) {
			loadPage(url);
		}
	}

	private static int parseColor(String color, int defaultColor) {
		if (StringUtils.isEmpty(color)) {
			return defaultColor;
		}
		try {
			return Color.parseColor(color);
		} catch (IllegalArgumentException e) {
			return defaultColor;
		}
	}

	private void initViews(int navColor, int titleColor) {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);

		RelativeLayout bar = new RelativeLayout(this);
		bar.setBackgroundColor(navColor);
		root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(this, 48)));

		TextView backView = barText("返回", titleColor);
		backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		bar.addView(backView, backParams);

		titleView = barText("", titleColor);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleView.setSingleLine(true);
		titleView.setMaxWidth(DensityUtil.dip2px(this, 180));
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		bar.addView(titleView, titleParams);

		LinearLayout right = new LinearLayout(this);
		right.setOrientation(LinearLayout.HORIZONTAL);
		TextView refreshView = barText("刷新", titleColor);
		refreshView.setOnClickListener(new CreditRefreshClickListener(this));
		right.addView(refreshView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		TextView shareView = barText("分享", titleColor);
		shareView.setOnClickListener(new CreditShareClickListener(this));
		right.addView(shareView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		bar.addView(right, rightParams);

		webView = new WebView(this);
		root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
	}

	private TextView barText(String text, int color) {
		TextView view = new TextView(this);
		view.setText(text);
		view.setTextColor(color);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		view.setGravity(Gravity.CENTER);
		int padding = DensityUtil.dip2px(this, 12);
		view.setPadding(padding, 0, padding, 0);
		return view;
	}

	/**
	 * Loads url here; it becomes the page to share, and the callback hears of the load.
	 */
	private void loadPage(String url) {
		webView.loadUrl(url);
		shareUrl = url;
		if (callback != null) {
			webView.post(new CreditPageLoadRunnable(this));
		}
	}

	/** 页面标题: shown in the bar and used as the share title. */
	void updateTitle(WebView view, String title) {
		titleView.setText(title);
		shareTitle = title;
	}

	/** 刷新 */
	void refresh() {
		webView.reload();
	}

	/**
	 * Every link the page follows opens in this WebView, as the new page to share.
	 */
	boolean handleUrl(WebView view, String url) {
		loadPage(url);
		return true;
	}

	@Override
	protected void onDestroy() {
		webView.removeAllViews();
		webView.destroy();
		super.onDestroy();
	}
}
