/*
 * Member-center screen that shows the user's masked mobile, loan counts, points and loan money,
 * with rows that open member activities. Each onResume reads the stored token from UserInfo. With
 * no token the display is zeroed; otherwise a request carrying the token and user name is posted,
 * and UserInfoLoadCallback is given this fragment. Rows that need an account open their activity
 * when loggedIn and otherwise show a login confirm dialog, and the points-shop row may first send
 * a token request whose GradeMallCallback also gets this fragment.
 */
package com.vellazo.assess.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellazo.assess.BaseFragment;
import com.vellazo.assess.R;
import com.vellazo.assess.activity.AboutUsActiivty;
import com.vellazo.assess.activity.AssessLogActivity;
import com.vellazo.assess.activity.CreditActivity;
import com.vellazo.assess.activity.IntegerShopActivity;
import com.vellazo.assess.activity.IntegralDetailActivity;
import com.vellazo.assess.activity.LoanActivity;
import com.vellazo.assess.activity.LoginActivity;
import com.vellazo.assess.activity.MessageLogActivity;
import com.vellazo.assess.activity.MyDataActivity;
import com.vellazo.assess.activity.MyMoneyActivity;
import com.vellazo.assess.util.ClickGuard;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.net.HttpClient;
import com.vellazo.common.dialog.DialogFactory;
import com.vellazo.common.progress.ProgressManager;
import com.vellazo.common.risenumber.NumberFormats;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 会员中心
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class UserFragment extends BaseFragment implements OnClickListener {

	private CheckBox moneyCheckBox;
	LinearLayout moneyLayout;

	private ImageView headerView;
	private TextView richesView, applyLoanView, successLoanView, integralView,
			showNameView, levelView;
	private RelativeLayout integralShopLayout, aboutLayout, loanLayout,
			myDataLayout, assessLayout, myMoneyLayout;
	private LinearLayout messageLayout;

	/**
	 * Display strings filled by applyUserInfo and written to the views by showUserInfo; they stay
	 * null until the first reply arrives.
	 */
	private String riches, applyLoan, loanSuccess;
	private String gradeCount;
	private String level;

	Handler handler = new UserFragmentHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.user_main_xxxxx, null, false);
		// Views are bound right after inflation, before onResume, which is where refreshLoginState
		// first writes to them.
		initViews();
		return rootView;
	}

	private void initViews() {
		integralShopLayout = (RelativeLayout) rootView
				.findViewById(R.id.rlyt_integral_shop);
		aboutLayout = (RelativeLayout) rootView.findViewById(R.id.rlyt_about);
		loanLayout = (RelativeLayout) rootView.findViewById(R.id.rlyt_loan);
		myDataLayout = (RelativeLayout) rootView.findViewById(R.id.rlyt_my_data);
		assessLayout = (RelativeLayout) rootView.findViewById(R.id.rlyt_assess);
		myMoneyLayout = (RelativeLayout) rootView.findViewById(R.id.rlyt_mymoney);
		messageLayout = (LinearLayout) rootView
				.findViewById(R.id.llyt_show_message);
		headerView = (ImageView) rootView.findViewById(R.id.iv_header);
		levelView = (TextView) rootView.findViewById(R.id.tv_level);
		richesView = (TextView) rootView.findViewById(R.id.tv_riches);
		applyLoanView = (TextView) rootView.findViewById(R.id.tv_apply_loan);
		successLoanView = (TextView) rootView.findViewById(R.id.tv_success_loan);
		integralView = (TextView) rootView.findViewById(R.id.tv_integrall);
		showNameView = (TextView) rootView.findViewById(R.id.tv_show_name);
		moneyCheckBox = (CheckBox) rootView.findViewById(R.id.cb_show_my_money);
		moneyLayout = (LinearLayout) rootView.findViewById(R.id.llyt_show_money);
		// Every click target below shares onClick, which dispatches by view id.
		messageLayout.setOnClickListener(this);

		moneyCheckBox.setOnCheckedChangeListener(new VisibilityToggleListener(
				this)); 

		integralShopLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		loanLayout.setOnClickListener(this);
		assessLayout.setOnClickListener(this);
		myMoneyLayout.setOnClickListener(this);
		headerView.setOnClickListener(this);
		integralView.setOnClickListener(this);
		myDataLayout.setOnClickListener(this);

	}

	/**
	 * Set only by refreshLoginState; onResume, onHiddenChanged and onClick read it to choose
	 * between fetching or opening a page and prompting for login.
	 */
	boolean loggedIn;
	/**
	 * Cached by refreshLoginState and sent with the requests, so they carry the values from the
	 * latest resume.
	 */
	private String token, userName;

	/**
	 * A null or empty stored token counts as logged out and resets every counter to "0". Otherwise
	 * the masked mobile is shown and loggedIn becomes true, and the counters are left for the
	 * user-info reply to fill.
	 */
	final void refreshLoginState() {
		token = UserInfo.getToken(getActivity());
		userName = UserInfo.getUserNm(getActivity());
		if (TextUtils.isEmpty(token)) {
			loggedIn = false;
			
			showNameView.setText("请点击头像登陆");
			successLoanView.setText("0");
			applyLoanView.setText("0");
			integralView.setText("0");
			richesView.setText("0");
			levelView.setVisibility(View.GONE);
			headerView.setBackgroundResource(R.drawable.icon_not_login);
		} else {
			
			String usernm = UserInfo.getUserMobile(getActivity());
			// The mobile needs at least 11 characters or substring throws; 12345678901 shows as
			// 123***8901, which hides the characters at indices 3 to 6.
			String usernmqian = usernm.substring(0, 3);
			String usernmhou = usernm.substring(7, 11);
			showNameView.setText(usernmqian + "***" + usernmhou);
			levelView.setVisibility(View.VISIBLE);
			headerView.setBackgroundResource(R.drawable.icon_login_header);
			loggedIn = true;
		}
	}

	@Override
	public void onResume() {
		LogUtil.debug(getClass(), "111111111111111111111onResume");
		UserInfo.setPhoto("0", getActivity());
		// refreshLoginState must run first, because it sets loggedIn and the token and user name
		// that fetchUserInfo sends.
		refreshLoginState();
		if (loggedIn) {
			fetchUserInfo();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		ProgressManager.getInstance(getActivity()).dismiss();
		super.onPause();
	}

	private boolean visible = true; 

	@Override
	public void onHiddenChanged(boolean hidden) {
		LogUtil.debug(getClass(), "111111111111111111111onHiddenChanged");
		// The flag is flipped rather than read from hidden: from the initial true, the first call
		// gives false, and the second gives true and refetches when logged in.
		visible = !visible;
		if (loggedIn && visible) {
			fetchUserInfo();
		}
		super.onHiddenChanged(hidden);
	}

	private void fetchUserInfo() {
		// Without a network nothing is sent, and the last shown values stay on screen.
		if (isNetworkAvailable(getActivity())) {
			String url = ApiUrls.getUrl(10032);
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("token", token));
			pairs.add(new BasicNameValuePair("usernm", userName));
			postUserRequest(url, pairs);
		}
	}

	@SuppressLint("NewApi")
	private void postUserRequest(String url, List<NameValuePair> pairs) {
		HttpClient.post(getActivity(), url, pairs, new UserInfoLoadCallback(this));
	}

	/**
	 * Turns a user-info reply into display strings, saves zts and loanMoney through UserInfo, then
	 * refreshes the views; an empty level, loan money or points value becomes "0".
	 */
	void applyUserInfo(UserInfo userinfo) {
		// 等级
		if (TextUtils.isEmpty(userinfo.level)) {
			level = "0";

		} else {
			this.level = userinfo.level + "";
		}

		if (TextUtils.isEmpty(userinfo.loanMoney)) {
			riches = "0";
		} else {

			// loanMoney must parse as a double, or NumberFormatException is thrown here before
			// anything is saved.
			double d = Double.parseDouble(userinfo.loanMoney + "");

			// The pattern asks for thousands grouping with two fixed decimals, so 1234567.5 would
			// read 1,234,567.50.
			String numstr = "###,###,###,###,##0.00";

			NumberFormat format = NumberFormats.getFormat(numstr);

			riches = format.format(d);

		}

		applyLoan = userinfo.applyloan + "";
		loanSuccess = userinfo.loansuccess + "";

		// 积分
		if (TextUtils.isEmpty(userinfo.gradecount)) {
			gradeCount = "0";
		} else {
			this.gradeCount = userinfo.gradecount + "";
		}
		// UserInfo receives the raw loanMoney string, not the formatted riches text.
		UserInfo.setzts(userinfo.zts, getActivity());

		UserInfo.setloanMoney(userinfo.loanMoney, getActivity());

		showUserInfo();
	}

	private void showUserInfo() {

		richesView.setText(riches);
		applyLoanView.setText(applyLoan + "");
		successLoanView.setText(loanSuccess + "");
		integralView.setText(gradeCount + "");
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		// Taps for which ClickGuard.isFastClick returns true are ignored before the id dispatch.
		if (ClickGuard.isFastClick())
			return;
		switch (v.getId()) {
		case R.id.rlyt_assess:
			// The assess log, about and message pages open without a login check.
			startActivity(new Intent(getActivity(), AssessLogActivity.class));
			break;
		// 关于我们
		case R.id.rlyt_about:
			startActivity(new Intent(getActivity(), AboutUsActiivty.class));
			break;

		// 快借金
		case R.id.rlyt_loan:
			// Gated rows follow one rule: open the page when loggedIn, otherwise show a confirm
			// dialog whose listener starts LoginActivity for any index except -1.
			if (loggedIn) {
				startActivity(new Intent(getActivity(), LoanActivity.class));
			} else {
				DialogFactory.showConfirmDialog(getActivity(), "温馨提示",
						"是否现在登录", new LoanLoginListener(this), null);
			}
			break;

		// 积分商城
		case R.id.rlyt_integral_shop:
			if (loggedIn) {
				// With no network the shop activity opens at once; with a network the points
				// request goes out first and GradeMallCallback gets this fragment.
				if (!isNetworkAvailable(getActivity())) {
					startActivity(new Intent(getActivity(), IntegerShopActivity.class));
				} else {
					requestIntegral();
				}
			} else {
				DialogFactory.showConfirmDialog(getActivity(), "温馨提示",
						"是否现在登录", new LoginRedirectListener(this), null);
			}
			break;
		// 我的消息
		case R.id.llyt_show_message:
			startActivity(new Intent(getActivity(), MessageLogActivity.class));
			break;
		// 我的积分
		case R.id.tv_integrall:
			if (loggedIn) {
				startActivity(new Intent(getActivity(), IntegralDetailActivity.class));
			} else {
				DialogFactory.showConfirmDialog(getActivity(), "温馨提示",
						"是否现在登录", new IntegralLoginListener(this), null);
			}
			break;
		// 登录注销
		case R.id.iv_header:

			// When logged in, the header offers logout through LogoutDialogListener; when logged
			// out, it opens LoginActivity without a prompt.
			if (loggedIn) {
				DialogFactory.showConfirmDialog(getActivity(), "注销",
						"是否退出登录", new LogoutDialogListener(this), null);
			} else {
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				startActivity(intent);
			}

			break;
		case R.id.rlyt_mymoney: // 我的钱包

			if (!loggedIn) {
				DialogFactory.showConfirmDialog(getActivity(), "温馨提示",
						"是否现在登录", new MyMoneyLoginListener(this), null);
			} else {

				Intent myMoney = new Intent(getActivity(), MyMoneyActivity.class);

				startActivity(myMoney);
			}

			break;

		case R.id.rlyt_my_data:

			if (!loggedIn) {
				DialogFactory.showConfirmDialog(getActivity(), "温馨提示",
						"是否现在登录", new MyDataLoginListener(this), null);
			} else {

				Intent myData = new Intent(getActivity(), MyDataActivity.class);

				startActivity(myData);
			}

			break;
		default:
			break;
		}
	}

	private String formatWan(double money) {
		int num = (int) (money % 10000) / 100;
		String wan = (int) (money / 10000) + "";
		StringBuilder sb = new StringBuilder(wan);
		sb.append(".").append(num).append("万");
		return sb.toString();
	}

	private void requestIntegral() {
		// Only the token is sent; GradeMallCallback handles the reply.
		String url = ApiUrls.getUrl(10029);
		BasicNameValuePair token_data = new BasicNameValuePair("token", token);
		List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
		nameValuePair.add(token_data);
		postIntegralRequest(url, nameValuePair);
	}

	private void postIntegralRequest(String url, List<NameValuePair> nameValuePair) {
		HttpClient.post(getActivity(), url, nameValuePair, new GradeMallCallback(this));
	}

	/**
	 * Opens CreditActivity with the given url plus fixed navColor and titleColor hex strings as
	 * extras.
	 */
	protected void openCredit(String credit) {
		Intent intent = new Intent();
		intent.setClass(getActivity(), CreditActivity.class);
		intent.putExtra("navColor", "#C30001");
		intent.putExtra("titleColor", "#FFFFFF");
		intent.putExtra("url", credit);
		startActivity(intent);
	}

}
