/*
 * Form screen where the user enters a requester name and mobile number and submits a report
 * request. On open the name field takes focus, and half a second later a timer task shows the
 * keyboard. A submit tap first passes a fast-click guard. submitReport then validates the input
 * and posts to endpoint 10052, and SyReportCallback receives the entered name and phone.
 */
package com.vellazo.assess.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.entity.AccessHistory;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.ClickGuard;
import com.vellazo.assess.util.PhoneUtil;
import com.vellazo.assess.util.StringUtils;
import com.vellazo.assess.view.TitleWidget;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.net.HttpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 提交索要报告界面
 * 
 * 
 */
public class SyReportActivity extends BaseActivity implements View.OnClickListener {

	private TitleWidget titleWidget;

	private EditText nameEdit;
	private EditText phoneEdit;
	private RelativeLayout submitLayout;

	AccessHistory accessHistory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sy_report);

		accessHistory = (AccessHistory) getIntent().getSerializableExtra("AccessHistory");
		initViews();
	}

	private void initViews() {
		titleWidget = (TitleWidget) findViewById(R.id.title);
		titleWidget.setTitle("索要报告");

		nameEdit = (EditText) findViewById(R.id.edt_sy_report_name);
		phoneEdit = (EditText) findViewById(R.id.edt_sy_report_phone);
		submitLayout = (RelativeLayout) findViewById(R.id.rlyt_sy_report_submit);
		submitLayout.setOnClickListener(this);

		focusEditText(nameEdit);
	}

	@Override
	public void onClick(View v) {
		// Taps the guard reports as too fast are ignored before any dispatch.
		if (ClickGuard.isFastClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.rlyt_sy_report_submit:
			// 提交索要报告
			submitReport();
			break;

		}
	}

	/**
	 * One Timer thread per activity; cancelling it in onDestroy drops a keyboard task that is
	 * still pending.
	 */
	Timer timer = new Timer();

	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}

	private void focusEditText(EditText editText) {
		editText.requestFocus();
		// SyReportShowKeyboardTask runs on the Timer's thread after 500 ms, not on the main
		// thread.
		timer.schedule(new SyReportShowKeyboardTask(this, editText), 500L);
	}

	/**
	 * Checks run in order: name empty, phone empty, phone format. The first failure shows its
	 * toast and nothing is sent. The logged-in user's mobile is sent alongside the entered phone
	 * and name.
	 */
	private void submitReport() {

		try {
			String loginPhone = UserInfo.getUserMobile(this);
			String phone = phoneEdit.getText().toString();
			String name = nameEdit.getText().toString();
			if (StringUtils.isEmpty((CharSequence) name)) {
				showToast("请输入索要人姓名!");
			} else if (StringUtils.isEmpty((CharSequence) phone)) {
				showToast("请输入索要人手机号!");
			} else if (!PhoneUtil.isMobileNumber(phone)) {
				showToast("手机号格式错误!");
			} else {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("urPgbgWtrmobile", loginPhone));
				params.add(new BasicNameValuePair("urPgbgSymobile", phone));
				params.add(new BasicNameValuePair("urPgbgSyname", name));
				String requestUrl = ApiUrls.getUrl(10052);
				HttpClient.request(this, requestUrl, params, new SyReportCallback(this, name, phone));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
