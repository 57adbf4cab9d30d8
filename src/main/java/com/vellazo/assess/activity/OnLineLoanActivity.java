/*
 * Runs an online loan application in one of two modes, chosen by the intent. With a non-empty
 * "countMoney" extra it shows the manual layout and prefills 70% of that total. Otherwise it reads
 * a serialized AccessHistory valuation and shows the house layout with that record's lendable
 * amount. The verify button posts phoneNo for an SMS code and starts a 60-second countdown. The
 * submit button checks the amount, phone and code in that order, then posts the application with
 * device details to LoanSubmitCallback.
 */
package com.vellazo.assess.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.entity.AccessHistory;
import com.vellazo.assess.entity.PhoneBaseInfo;
import com.vellazo.assess.entity.SearchHistory;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.ClickGuard;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.assess.util.PhoneUtil;
import com.vellazo.assess.util.StringUtils;
import com.vellazo.assess.view.TimeButton;
import com.vellazo.assess.view.TitleWidget;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.net.HttpHelper;
import com.vellazo.common.dialog.DialogFactory;
import com.vellazo.common.risenumber.NumberFormats;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 在线贷款
 */
@SuppressLint("NewApi")
public class OnLineLoanActivity extends BaseActivity implements
		View.OnClickListener, TitleWidget.ExplainListener {
	
	/**
	 * Filled in onCreate with the property number, name and address from whichever intent source
	 * applies.
	 */
	SearchHistory searchHistory;
	/** 标题栏 */
	private TitleWidget titleWidget;
	/** 已有估值布局 */
	private RelativeLayout housesDetailsLayout;
	/** 无估值布局**/
	private RelativeLayout loanMoneyLayout;
	/** 房屋名称 */
	private TextView housesNameView;
	/** 楼栋 */
	private TextView ldView;
	/** 栋座 */
	private TextView dyView;
	/** 层次 */
	private TextView lcView;
	/** 面积 */
	private TextView mjView;
	/** 缩略图 */
	private ImageView thumbnailView;
	/** 贷款金额文本 */
	private EditText moneyEdit;
	/** 验证码文本 */
	private EditText verifyCodeEdit;
	/** 手机号文本 */
	EditText phoneEdit;
	/** 验证码 */
	TimeButton verifyButton;
	/** 提交 */
	private TextView submitView;
	/** 电话 */
	private TextView callView;
	/**
	 * Record id sent as "pglsnm". It comes from the "appPglsNms" extra in manual mode, or from
	 * AccessHistory.appPglsNm in house mode.
	 */
	private String pglsNames;
	/** 手机号 */
	String phoneNo;
	private final static int MODE_MANUAL = 0;
	private final static int MODE_HOUSE = 1;
	/**
	 * Whole-yuan amount as plain digits, set by showLoanAmount or showHouseInfo; submitLoan
	 * instead takes the edit text through a parameter with the same name.
	 */
	private String loanAmount;
	private AccessHistory accessHistory;
	/**
	 * Total value from the intent; an empty or missing extra selects house mode.
	 */
	private String countMoney;
	private TextView totalLoanView;
	private TextView totalMoneyView;
	
	Handler handler = new LoanSubmitHandler(this);
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_online_loan);
	try {
		searchHistory = new SearchHistory();
		initViews();
		// The mode rests only on whether "countMoney" is empty, so initViews must already have
		// run, since both show methods use the views it finds.
		countMoney = getIntent().getStringExtra("countMoney");
		 if(TextUtils.isEmpty(countMoney)){
			 accessHistory = (AccessHistory) getIntent().getSerializableExtra("AccessHistory");
			 searchHistory.lpNm = accessHistory.appPglsLpnm;
			 searchHistory.lpName = accessHistory.appPglsLpmc;
			 searchHistory.address = accessHistory.appPglsLpdz;
		 showHouseInfo();
		 }
		 else{
			searchHistory.lpNm = getIntent().getStringExtra("pgLpnm");
			 searchHistory.lpName = getIntent().getStringExtra("pgLpmc");
			 searchHistory.address = getIntent().getStringExtra("pgLpdz");
			pglsNames = getIntent().getStringExtra("appPglsNms");
			showLoanAmount();
		}
			// 将光标移动到最后
			Editable etext = moneyEdit.getText();
			if (etext instanceof Spannable) {
				Spannable spanText = etext;
				Selection.setSelection(spanText, etext.length());
			}
		
	  } catch (Exception e) {
	  	// Any setup failure, such as a number that fails to parse, is printed and not rethrown, so
	  	// the screen stays partly filled.
	  	e.printStackTrace();
	  }
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		titleWidget = (TitleWidget) findViewById(R.id.title);
		titleWidget.setTitle("在线贷款");
		titleWidget.setExplainListener(this);
		phoneEdit = (EditText) findViewById(R.id.edt_online_loan_input_phone);
		moneyEdit = (EditText) findViewById(R.id.edt_online_loan_input_money);
		loanMoneyLayout = (RelativeLayout) findViewById(R.id.rlyt_package_loan_money);
		housesDetailsLayout = (RelativeLayout) findViewById(R.id.rlyt_access_houses_details);
		verifyCodeEdit = (EditText) findViewById(R.id.edt_online_loan_input_verification_code);
		callView = (TextView) findViewById(R.id.tv_online_loan_call);
		totalMoneyView = (TextView) findViewById(R.id.tv_total_money);
		callView.setOnClickListener(this);
		verifyButton = (TimeButton) findViewById(R.id.btn_online_loan_verification);
		submitView = (TextView) findViewById(R.id.tv_online_loan_submit);
		verifyButton.setOnClickListener(this);
		submitView.setOnClickListener(this);
		verifyCodeEdit.setOnClickListener(this);
		
		// 手机号码输入监听
		phoneEdit.addTextChangedListener(new PhoneNumberWatcher(this));
	}
	/**
	 * Formats yuan as ten-thousands with two truncated decimals. The int cast binds before the
	 * division by 100, so the cents part uses integer division. Example: 1234567 gives 4567 / 100
	 * = 45 and 123, so "123.45万". 30500 gives 5, padded to "3.05万".
	 */
	private String formatWanYuan(double amount) {
		int xs = (int) (amount % 10000) / 100;
		String res = String.valueOf((int) (amount / 10000));
		res += "." + (xs >= 0 && xs < 10 ? "0" : "") + xs + "万";
		return res;
	}
	/**
	 * 无估值金额
	 */
	private void showLoanAmount() {
		housesDetailsLayout.setVisibility(View.GONE);
		loanMoneyLayout.setVisibility(View.VISIBLE);
		totalLoanView = (TextView) findViewById(R.id.tv_total_online_loan);
		// A non-numeric countMoney throws NumberFormatException here, which ends in onCreate's
		// catch.
		double money = Double.parseDouble(countMoney);
		totalMoneyView.setText(formatWanYuan(money));
		// 70% of the total is the lendable amount. Example: 1000000 shows "100.00万" as the total,
		// "70.00万" as lendable, and "700,000" in moneyEdit.
		String jsk = formatWanYuan(money*0.7);
		totalLoanView.setText(jsk);
		// Truncated to whole yuan, so 70% of 1000001 gives 700000.
		loanAmount = new StringBuilder(String.valueOf((int)(money*0.7))).toString();
		LogUtil.info(OnLineLoanActivity.class, "可贷金额" + NumberFormats.getFormat(
				"###,###,###,###,###").format(
				Integer.parseInt(new StringBuilder(String.valueOf((int)(money*0.7))).toString())));
		// The amount is shown with thousands separators; onClick strips the commas again before
		// submitting.
		moneyEdit.setText(NumberFormats.getFormat(
		"###,###,###,###,###").format(
		Integer.parseInt(new StringBuilder(String.valueOf((int)(money*0.7))).toString())));  
	
	}
	/**
	 * 显示有估值金额
	 */
	private void showHouseInfo() {
		housesDetailsLayout.setVisibility(View.VISIBLE);
		 loanMoneyLayout.setVisibility(View.GONE);
		housesNameView = ((TextView) findViewById(R.id.tv_online_loan_houses_name));
		ldView = ((TextView) findViewById(R.id.tv_online_loan_ld));
		dyView = ((TextView) findViewById(R.id.tv_online_loan_dy));
		lcView = ((TextView) findViewById(R.id.tv_online_loan_lc));
		mjView = ((TextView) findViewById(R.id.tv_online_loan_mj));
		housesNameView.setText(accessHistory.appPglsLpmc);
		ldView.setText(accessHistory.appPglsLdmc);
		dyView.setText(accessHistory.appPglsDymc);
		// Shown as floor over total floors, e.g. "5/18".
		lcView.setText(accessHistory.appPglsLc + "/"
				+ accessHistory.appPglsZlc);
		mjView.setText( accessHistory.appPglsMj + "");
		thumbnailView = (ImageView) findViewById(R.id.iv_online_loan_thumbnail_houses);
		displayImage(thumbnailView, accessHistory.appPglsImgurl);
		
		LogUtil.info(OnLineLoanActivity.class, "可贷金额" + NumberFormats.getFormat(
				"###,###,###,###,###").format(
				Integer.parseInt(accessHistory.appPgkded)));
		// appPgkded must be an integer string, or parseInt throws and onCreate's catch takes over.
		moneyEdit.setText(NumberFormats.getFormat(
				"###,###,###,###,###").format(
				Integer.parseInt( accessHistory.appPgkded)));
		loanAmount = accessHistory.appPgkded;
		pglsNames = accessHistory.appPglsNm;
		
	}

	@Override
	public void onClick(View view) {
		// Taps that come too soon after the previous one are ignored for every button.
		if (ClickGuard.isFastClick())
			return;
		switch (view.getId()) {
		/** 立即获取按钮 */
		case R.id.btn_online_loan_verification:
			
			 // The countdown runs for 60000 ms (60 seconds) and then shows the idle text again;
			 // the request is sent right after it is configured.
			 verifyButton.setCountdownText("秒后重新获取", R.drawable.verificode_normal_bg).setIdleText("获取验证码", R.drawable.verificode_press_bg).setDuration(60000L);
			 requestVerifyCode();
			// Moves focus to the code field so the user can type the SMS code next.
			verifyCodeEdit.setFocusable(true);
			verifyCodeEdit.setFocusableInTouchMode(true);
			verifyCodeEdit.requestFocus();
			break;
		/** 提交申请 */
		case R.id.tv_online_loan_submit :
			// The amount sent is moneyEdit's current text without its thousands separators.
			submitLoan(pglsNames,moneyEdit.getText().toString().replace(",", ""));
			break;
		/** 电话**/
		case R.id.tv_online_loan_call:
			// The confirm dialog's "呼叫" action is handled by ServicePhoneDialogListener; cancel
			// passes no listener.
			DialogFactory.showCustomConfirmDialog(this, "系统提示", "400-555-0100", "取消",
					"呼叫", new ServicePhoneDialogListener(this), null);
			break;
		}
	}
	/**
	 * 提交申请
	 */
	
	private void submitLoan(String pglsName,String loanAmount) {
		// Checks run in order (amount, phone format, code), and each failure shows a toast and
		// returns before any request is built.
		try {
			String loanMoney = loanAmount;
			if (StringUtils.isEmpty(loanMoney)) {
				showToast("请输入贷款金额");
				return;
			}

			// 提交作业
			final String loanSubmitApi = ApiUrls.getUrl(10035);
			// The phone comes from the phoneNo field, not from phoneEdit, so what is checked and
			// sent is whatever that field holds.
			String phoneNumber = phoneNo;

			if (StringUtils.isEmpty(phoneNumber)) {
				showToast("请输入手机号");
				return;
			} else if (!PhoneUtil.isMobileNumber(phoneNumber)) {
				showToast("请输入正确的手机号");
				return;
			}
			
			String validCode = verifyCodeEdit.getText().toString();
			if (StringUtils.isEmpty(validCode)) {
				showToast("请输入验证码");
				return;
		}

			// String.valueOf turns a null pglsName into the text "null" rather than failing.
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            //贷款金额
			params.add(new BasicNameValuePair("applymoney",new StringBuilder(String.valueOf(loanMoney)).toString()));
			// 验证码
			params.add(new BasicNameValuePair("vCode",new StringBuilder(String.valueOf(validCode)).toString()));
			// TOKEN
			params.add(new BasicNameValuePair("token", UserInfo.getToken(this)));
			// 用户名
			params.add(new BasicNameValuePair("usernm",new StringBuilder(String.valueOf(UserInfo.getUserNm(this))).toString()));
			//楼盘编号
			params.add(new BasicNameValuePair("pglsnm",new StringBuilder(String.valueOf(pglsName)).toString()));
			//手机号码
			params.add(new BasicNameValuePair("phoneno",new StringBuilder(String.valueOf(phoneNo)).toString()));
			
			//设备IMEI
			params.add(new BasicNameValuePair("urApploadDeviceId", new StringBuilder(String.valueOf(PhoneBaseInfo.getDeviceId(this))).toString()));
			//推送ID
			params.add(new BasicNameValuePair("urOnlineJgimei", PhoneBaseInfo.getJPushRegistID(this)));
			// 网络方式
			params.add(new BasicNameValuePair("urOnlineNettype", PhoneBaseInfo.getNetType(this)));
			// appid
			params.add(new BasicNameValuePair("urOnlineAppid", PhoneBaseInfo.getAppID(this)));
			// ostype
			params.add(new BasicNameValuePair("urOnlineLogtype", PhoneBaseInfo.getPhoneType(this)));

			LogUtil.debug(OnLineLoanActivity.class, pglsName);
			// The reply goes to LoanSubmitCallback; an exception while building the request is
			// swallowed with no message.
			HttpHelper.post(this, loanSubmitApi, params,
					new LoanSubmitCallback(this));

		} catch (Exception e) {
		}

	}

	/** 请求验证码 **/
	private void requestVerifyCode() {
		try {

			// phoneNo is not checked here; a null value is sent as the text "null".
			String verifyCodeApi = ApiUrls.getUrl(10004);
			//手机号码
			BasicNameValuePair phoneno = new BasicNameValuePair("phoneno",new StringBuilder(String.valueOf(phoneNo)).toString());
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(phoneno);
			 
			// "type" marks this code request as belonging to the loan flow.
			params.add(new BasicNameValuePair("type", "loan"));
			HttpHelper.post(this, verifyCodeApi, params,
					new SendCodeCallback(this));

		} catch (Exception e) {
		}
	}
	@Override
	public void onExplain(View view) {
		// Opens the loan help screen when the title bar's explain action fires.
		startActivity(new Intent(this,OnLineLoanExplainActivity.class));
	}
}
