/*
 * Opens the points shop. Each load first checks the network: offline it shows a short notice that
 * dismisses itself, and online it sends the stored token to API id 10029 through HttpClient with a
 * ShopTokenCallback. openCredit starts CreditActivity with navigation colour, title colour and the
 * shop URL, then finishes this screen.
 */
package com.vellazo.assess.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.view.TitleWidget;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.net.HttpClient;
import com.vellazo.common.progress.ProgressHud;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 积分商城入口
 */
public class IntegerShopActivity extends BaseActivity implements View.OnClickListener {

	private TitleWidget titleWidget;
	/**
	 * Read once in initViews, so each reload sends the same token.
	 */
	private String token;
	private ImageView reloadView;

	/**
	 * Created at field initialisation with a reference to this activity.
	 */
	Handler handler = new ShopHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integershop);
		// The shop is requested on creation, and again each time the reload image is tapped.
		initViews();
		loadShopData();
	}

	private void initViews() {
		titleWidget = (TitleWidget) findViewById(R.id.title_bar);
		titleWidget.setTitle("积分商城");
		token = UserInfo.getToken(this);
		reloadView = (ImageView) findViewById(R.id.iv_load_again);
		reloadView.setOnClickListener(this);
	}

	/**
	 * 打开商城
	 */
	private void loadShopData() {
		if (!isNetworkAvailable(this)) {
			ProgressHud.showInfoWithStatus(this, "联网失败，请保持网络畅通");
			// Hides the notice again after a delay, so the user can tap reload.
			ProgressHud.scheduleDismiss(this);
		} else {
			String url = ApiUrls.getUrl(10029);
			NameValuePair nameValuePair = new BasicNameValuePair("token", token);
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(nameValuePair);
			requestData(url, params);
		}

	}

	/**
	 * 用 token 请求商城的登录地址
	 */
	private void requestData(String url, List<NameValuePair> params) {
		HttpClient.sendRequest(this, url, params, new ShopTokenCallback(this));
	}

	/**
	 * 跳转到商城的浏览器Activity
	 */
	protected void openCredit(String shopOpenUrl) {
		// The colours are passed as hex strings in the extras "navColor" and "titleColor".
		Intent intent = new Intent();
		intent.setClass(this, CreditActivity.class);
		intent.putExtra("navColor", "#C30001");
		intent.putExtra("titleColor", "#FFFFFF");
		intent.putExtra("url", shopOpenUrl);
		startActivity(intent);
		// Finishing here means Back from the shop does not return to this entry screen.
		finish();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// Retries the same check-and-request path used in onCreate.
		case R.id.iv_load_again:
             loadShopData();
			break;

		default:
			break;
		}
	}
}
