/*
 * Shows the news page in a WebView. The layout is inflated once per view, but the views are looked
 * up again and the page is reloaded with JavaScript enabled at every onResume. Hiding the fragment
 * dismisses the progress HUD, and destroying the view tears the WebView down.
 */
package com.vellazo.assess.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.vellazo.assess.BaseFragment;
import com.vellazo.assess.MainActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.assess.view.TitleWidget;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.progress.ProgressHud;

/**
 * 资讯
 */
public class NewsFragment extends BaseFragment {
	private WebView webView;
	private TitleWidget titleBar;

	MainActivity activity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the host activity is not a MainActivity.
		this.activity = (MainActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.news_main, null, false);
		return rootView;
	}

	@Override
	public void onResume() {
		LogUtil.debug(getClass(), "onResume()+++++++++++++++++++");
		// Runs before super.onResume, so each resume reloads WEBURL_ZIXUN and installs a new
		// NewsWebViewClient.
		initViews();
		super.onResume();
	}

	private void initViews() {
		titleBar = (TitleWidget) rootView.findViewById(R.id.title_bar);
		titleBar.setTitle("资讯");
		titleBar.setVisibility(View.GONE);
		webView = (WebView) rootView.findViewById(R.id.webVi_News);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(ApiUrls.WEBURL_ZIXUN);
		webView.setWebViewClient(new NewsWebViewClient(this));
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Only hiding dismisses the HUD; showing the fragment again does not reload, because
		// loading happens only in onResume.
		if (hidden)
			ProgressHud.dismiss(activity);
	}

	// Released with the view rather than on pause, since onResume loads into the same WebView.
	@Override
	public void onDestroyView() {
		webView.clearHistory();
		webView.clearCache(true);
		webView.removeAllViews();
		webView.setFocusable(true);
		// destroy() comes last because a WebView must not be used after it is destroyed.
		webView.destroy();
		super.onDestroyView();
	}

}
