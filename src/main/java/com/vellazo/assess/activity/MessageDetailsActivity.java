/*
 * Opens a web page inside a WebView, choosing its address from three intent extras and setting the
 * title to match. The page loads with JavaScript enabled and with MessageDetailsChromeClient and
 * MessageDetailsWebClient attached. The WebView is cleared and destroyed in onDestroy.
 */
package com.vellazo.assess.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.assess.util.StringUtils;
import com.vellazo.assess.view.TitleWidget;

/**
 * ClassNm:MessageDetailsActivity
 * 消息详情页面
 */
public class MessageDetailsActivity extends BaseActivity 
{
	private TitleWidget titleBar;/*标题*/	
	private String newsUrl="";/*资讯链接*/
	private String jgUrl = "";/*jgurl*/
	private String pageUrl="";/*进行webView加载的*/
	private String messageUrl="";/*消息的url*/
    private WebView webView;/*WebView*/
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_details);
		webView=(WebView) findViewById(R.id.webVi_message_details);
		titleBar=(TitleWidget) findViewById(R.id.title_bar);
		newsUrl=getIntent().getStringExtra("NewsUrl");	
		jgUrl = getIntent().getStringExtra("jgurl");
		messageUrl=getIntent().getStringExtra("messageUrl");
		LogUtil.info(MessageDetailsActivity.class, "消息的网络路径 = "+newsUrl);
		/*
		 * 判断那些不为空，如果都为空则赋值为百度的首页的url
		 */
		if (!StringUtils.isEmpty((CharSequence) newsUrl)) 
		{
			pageUrl=newsUrl;
			titleBar.setTitle("资讯");
		}else if (!StringUtils.isEmpty((CharSequence) jgUrl))
		{
			pageUrl = jgUrl;
			titleBar.setTitle("消息详情");
		}else if (!StringUtils.isEmpty((CharSequence) messageUrl)) 
		{
			pageUrl=messageUrl;
			titleBar.setTitle("消息详情");
		}else 
		{
			pageUrl="https://www.baidu.com";
		}
		loadPage();
	}
	
	private void loadPage() 
	{
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);  

		webView.loadUrl(pageUrl);
		webView.setWebChromeClient(new MessageDetailsChromeClient(this));//进度条
		webView.setWebViewClient(new MessageDetailsWebClient(this));//网页访问
	}
	
	@Override
	protected void onDestroy() 
	{
		// History, cache (including disk files, because of true) and child views are cleared
		// before destroy, which comes last since the WebView cannot be used after it.
		webView.clearHistory();  
		webView.clearCache(true);  
		webView.removeAllViews();
		webView.setFocusable(true);
		webView.destroy();
		super.onDestroy();
	}
}
