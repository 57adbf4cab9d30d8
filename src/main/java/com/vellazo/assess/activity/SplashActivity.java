/*
 * Splash screen that starts an init task on the shared DataManager and schedules a navigation task
 * for one second later without waiting for the init task. reportOnline stores device and network
 * details in PhoneBaseInfo and reports them to endpoint 10002.
 */
package com.vellazo.assess.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.entity.PhoneBaseInfo;
import com.vellazo.assess.util.DataManager;
import com.vellazo.assess.util.DeviceUtils;
import com.vellazo.assess.util.DeviceInfoUtil;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.net.HttpClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动页面
 * 
 * 
 */
public class SplashActivity extends BaseActivity {

	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		DataManager.getInstance().execute(new SplashInitTask(this));

		prefs = getSharedPreferences("Phone", Activity.MODE_PRIVATE);
		Handler delayHandler = new Handler();
		// The Handler is created on the main thread in onCreate, so SplashNavigateTask runs there
		// after 1000 ms.
		delayHandler.postDelayed(new SplashNavigateTask(this), 1000L);
	}

	/**
	 * PhoneBaseInfo is updated before the JSON is built, and the token, push ID and device ID are
	 * read back from it. The JSON goes as one string under "onlinedata", and SplashNewsCallback
	 * handles the reply.
	 */
	final void reportOnline() {

		String network = DeviceUtils.getNetworkType(this);
		String mobileType = DeviceInfoUtil.getPhoneType();
		PhoneBaseInfo.setAppID("YOUR_APP_ID", SplashActivity.this);
		PhoneBaseInfo.setNetType(network, SplashActivity.this);
		PhoneBaseInfo.setPhoneType(mobileType, SplashActivity.this);
		PhoneBaseInfo.setSysType(DeviceInfoUtil.getSysType(), SplashActivity.this);

		JSONObject object = new JSONObject();
		try {

			object.put("urOnlineToken", PhoneBaseInfo.getToken(SplashActivity.this));// token
			object.put("urOnlineLogtype", mobileType);// 手机类型
			object.put("urOnlineNettype", network);// 网络类型
			object.put("urOnlineAppid", "YOUR_APP_ID"); // 应用id
			object.put("urOnlineJgimei", PhoneBaseInfo.getJPushRegistID(SplashActivity.this));
			object.put("urOnlineDeviceId", PhoneBaseInfo.getDeviceId(SplashActivity.this));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		String jsonobject = object.toString();
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("onlinedata", jsonobject));
			String requestUrl = ApiUrls.getUrl(10002);
			HttpClient.post(this, requestUrl, params, new SplashNewsCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
