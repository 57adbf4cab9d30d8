/*
 * Logs a user in with a phone number and a four-character verification code. Tapping the code
 * button sets up that button's 60-second countdown and posts the phone number with type "login" to
 * one endpoint. Tapping login posts the phone number, the code and device details from
 * PhoneBaseInfo to another endpoint. Both requests share sendRequest and a LoginCallback, and
 * isLogin records which one went last. A Timer runs ShowKeyboardTask half a second after setup and
 * is cancelled in onDestroy.
 */
package com.vellazo.assess.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.entity.PhoneBaseInfo;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.assess.view.TimeButton;
import com.vellazo.assess.view.TitleWidget;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.net.HttpClient;
import com.vellazo.common.progress.ProgressHud;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * ClassNm:LoginActivity
 * 用户登录页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener 
{
	private TitleWidget titleBar;/*标题*/
	EditText phoneEdit;/*手机号码*/
	private EditText codeEdit;/*验证码*/
	private RelativeLayout loginButton;/*登录*/
	TimeButton sendCodeButton;/*获取验证码*/
	/**
	 * phone is not read from phoneEdit in onClick; the requests send whatever value the field
	 * holds at that moment.
	 */
	String phone,code;/*手机号，验证码*/
	boolean isLogin;
	private Timer timer;/*定时器*/
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// Looked up before initViews, which sets its click listener.
		sendCodeButton=(TimeButton) findViewById(R.id.btn_verification);
		initViews();
	}
	
	private void initViews() 
	{
		titleBar=(TitleWidget) findViewById(R.id.title);
		titleBar.setTitle("用户登录");
		phoneEdit=(EditText) findViewById(R.id.et_phone);
		codeEdit=(EditText) findViewById(R.id.et_yzm);
		loginButton=(RelativeLayout) findViewById(R.id.btn_login);
		sendCodeButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		if (!isNetworkAvailable(this)) 
		{
			ProgressHud.showInfoWithStatus(this, "联网失败，请保持网络畅通");
		}
		phoneEdit.addTextChangedListener(new LoginTextWatcher(this));
		timer= new Timer(); 
		// The delay is 500 ms; the timer is kept in a field so onDestroy can cancel it.
		timer.schedule(new ShowKeyboardTask(this), 500);
	}	
	/**
	 * 隐藏软键盘
	 */
	private void hideKeyboard() 
	{
	    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    // Hides only when the input method is active and some view has focus with a window token,
	    // since hideSoftInputFromWindow needs that token.
	    if (imm.isActive() && getCurrentFocus() != null) 
	    {
	        if (getCurrentFocus().getWindowToken() != null) 
	        {
	            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	        }
	    }
	}
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
			case R.id.btn_verification://发送验证码
				// Offline taps do nothing: no countdown setup and no request.
				if (!isNetworkAvailable(this))return;
				// Sets the countdown text and background, the idle text and background, and a
				// duration of 60000 ms, that is 60 seconds.
				sendCodeButton.setCountdownText("秒后重新获取", R.drawable.verificode_normal_bg).setIdleText("获取验证码", R.drawable.verificode_press_bg).setDuration(60000L);
				// Focus moves to the code field so the user can type the code right after
				// requesting it.
				codeEdit.setFocusable(true);
				codeEdit.setFocusableInTouchMode(true);
				codeEdit.requestFocus();
				String url=ApiUrls.getUrl(10004);
				BasicNameValuePair p1=new BasicNameValuePair("phoneno", phone+"");
				BasicNameValuePair p3=new BasicNameValuePair("type","login");
				List<NameValuePair> params=new ArrayList<NameValuePair>();
				params.add(p1);params.add(p3);
				// isLogin is set before sendRequest, so it matches this request from the moment it
				// is sent.
				isLogin=false;
				sendRequest(url,params);
				break;
			case R.id.btn_login://登录
				code=codeEdit.getText().toString().trim();
				// The code must be exactly four characters after trimming; "123" or "12345" shows
				// a hint and sends nothing.
				if (TextUtils.isEmpty(code)||code.length()!=4) 
				{
					ProgressHud.showInfoWithStatus(this, "请填写正确的验证码");
				}else 
				{
					ProgressHud.show(this);
					// The HUD is shown before the network check; when offline it is dismissed
					// again with no message.
					hideKeyboard();
					if (!isNetworkAvailable(this)) 
					{
						ProgressHud.dismiss(this);
					}else 
					{
						List<NameValuePair> params_login=new ArrayList<NameValuePair>();
						// url was declared in the verification case; switch cases share one scope,
						// so it is assigned afresh here before use.
						url=ApiUrls.getUrl(10005);
						params_login.add((new BasicNameValuePair("phoneno", phone)));
						params_login.add((new BasicNameValuePair("vcode", code)));
						// Besides phone and code, the login sends the push registration ID, device
						// ID, network type, app ID and phone type from PhoneBaseInfo.
						params_login.add(new BasicNameValuePair("urOnlineJgimei",PhoneBaseInfo.getJPushRegistID(this)));
						params_login.add(new BasicNameValuePair("urOnlineDeviceId",PhoneBaseInfo.getDeviceId(this)));
						params_login.add((new BasicNameValuePair("urOnlineNettype", PhoneBaseInfo.getNetType(this))));
						params_login.add((new BasicNameValuePair("urOnlineAppid",PhoneBaseInfo.getAppID(this))));
						params_login.add((new BasicNameValuePair("urOnlineLogtype", PhoneBaseInfo.getPhoneType(this))));
						isLogin=true;
						LogUtil.debug(LoginActivity.class, PhoneBaseInfo.getDeviceId(this));
						sendRequest(url, params_login);
					}
				}
				break;
			default:
				break;
		}
	}
	@Override
	protected void onDestroy() 
	{
		// Stops the countdown and the keyboard timer before the activity is torn down.
		sendCodeButton.stopCountdown();
		timer.cancel();
		super.onDestroy();
	}
	private void sendRequest(String url, List<NameValuePair> params) 
	{
		HttpClient.request(this, url, params, new LoginCallback(this));
	}
}
