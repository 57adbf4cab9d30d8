package com.vellazo.assess.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vellazo.assess.BaseActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.data.AccessHistoryDao;
import com.vellazo.assess.entity.AccessHistory;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.ClickGuard;
import com.vellazo.assess.util.StringUtils;
import com.vellazo.assess.view.SharePopupWindow;
import com.vellazo.assess.view.TitleWidget;
import com.vellazo.common.db.AppContextHolder;
import com.vellazo.common.dialog.AlertDialogs;
import com.vellazo.common.dialog.DialogFactory;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.net.HttpClient;
import com.vellazo.common.net.HttpHelper;
import com.vellazo.common.progress.ProgressHud;
import com.vellazo.common.risenumber.RiseNumberTextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 评估结果界面: the valuation in "AccessHistory" (total and loanable amount in 万元, the house's
 * facts), with favourite/remove-favourite, share, the report page, phone loan and the loan
 * explanation.
 */
public class AssessResultActivity extends BaseActivity implements View.OnClickListener {

	/** The loan line that the phone-loan dialog offers and CallPhoneClickListener dials. */
	static final String LOAN_PHONE = "400-555-0100";

	private TitleWidget titleWidget;
	private RiseNumberTextView houseValueView;
	private RiseNumberTextView loanableView;
	/** 收藏: its right-hand drawable tells whether the valuation is a favourite. */
	TextView collectView;
	private TextView shareView;

	AccessHistory accessHistory;
	AccessHistoryDao assessHistoryDao;
	private String token;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assess_result);
		accessHistory = (AccessHistory) getIntent().getSerializableExtra("AccessHistory");
		assessHistoryDao = new AccessHistoryDao(AppContextHolder.getInstance(this).getDatabase());
		initViews();
		showResult();
	}

	@Override
	protected void onResume() {
		// Re-read on every resume, so a login from the prompts counts on return.
		token = UserInfo.getToken(this);
		super.onResume();
	}

	private void initViews() {
		titleWidget = (TitleWidget) findViewById(R.id.title_assess_result);
		titleWidget.setTitle("评估结果");
		houseValueView = (RiseNumberTextView) findViewById(R.id.rtv_assess_result_house_value);
		loanableView = (RiseNumberTextView) findViewById(R.id.rtv_assess_result_kde);
		collectView = (TextView) findViewById(R.id.tv_assess_result_collect);
		shareView = (TextView) findViewById(R.id.tv_assess_result_share);
		collectView.setOnClickListener(this);
		shareView.setOnClickListener(this);
		findViewById(R.id.rlyt_houses_details).setOnClickListener(this);
		findViewById(R.id.rlyt_assess_result_pgbg).setOnClickListener(this);
		findViewById(R.id.rlyt_assess_result_dhdk).setOnClickListener(this);
		findViewById(R.id.rlyt_assess_result_yfdk).setOnClickListener(this);
	}

	private void showResult() {
		setText(R.id.tv_assess_result_xqmc, accessHistory.appPglsLpmc);
		setText(R.id.tv_assess_result_xqjj, accessHistory.appPglsLpjj);
		setText(R.id.tv_assess_result_xqdz, accessHistory.appPglsLpdz);
		setText(R.id.tv_assess_result_ldmc, accessHistory.appPglsLdmc);
		if (!StringUtils.isEmpty(accessHistory.appPglsLc)) {
			setText(R.id.tv_assess_result_lcxx, StringUtils.isEmpty(accessHistory.appPglsZlc)
					? accessHistory.appPglsLc : accessHistory.appPglsLc + "/" + accessHistory.appPglsZlc);
		}
		setText(R.id.tv_assess_result_hhxx, accessHistory.appPglsMc);
		setText(R.id.tv_assess_result_cxxx, accessHistory.appPglsCxmc);
		if (accessHistory.appPglsMj != null) {
			setText(R.id.tv_assess_result_mjxx, String.valueOf(accessHistory.appPglsMj));
		}
		setText(R.id.tv_assess_result_djxx, accessHistory.appPglsDj);
		// Both amounts are yuan; they count up to their value in 万元.
		houseValueView.setFloatValue((float) (toYuan(accessHistory.appPglsZj) / 10000))
				.setDuration(1500).start();
		loanableView.setFloatValue((float) (toYuan(accessHistory.appPgkded) / 10000))
				.setDuration(1500).start();
		showCollectState();
	}

	private void setText(int id, String text) {
		((TextView) findViewById(id)).setText(text);
	}

	private static double toYuan(String amount) {
		return StringUtils.isEmpty(amount) ? 0 : Double.parseDouble(amount);
	}

	/** A valuation with a favourite id (appPglsScnm) is collected. */
	private boolean isCollected() {
		return !StringUtils.isEmpty(accessHistory.appPglsScnm);
	}

	private void showCollectState() {
		collectView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(
				isCollected() ? R.drawable.icon_collect_after : R.drawable.icon_collect), null);
	}

	@Override
	public void onClick(View v) {
		if (ClickGuard.isFastClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.tv_assess_result_collect:
			onCollect();
			break;
		case R.id.tv_assess_result_share:
			share(v);
			break;
		case R.id.rlyt_houses_details:
			// 小区详情
			Intent details = new Intent(this, NewHousesDetailsActivity.class);
			details.putExtra("lpnm", accessHistory.appPglsLpnm);
			startActivity(details);
			break;
		case R.id.rlyt_assess_result_pgbg:
			toAssessReport();
			break;
		case R.id.rlyt_assess_result_dhdk:
			// 电话贷款: the dialog's call button dials through CallPhoneClickListener.
			AlertDialogs.showCallDialog(this, "贷款电话", LOAN_PHONE, new CallPhoneClickListener(this));
			break;
		case R.id.rlyt_assess_result_yfdk:
			// 以房贷款
			Intent loan = new Intent(this, LoanExplainActivity.class);
			loan.putExtra("AccessHistory", accessHistory);
			startActivity(loan);
			break;
		}
	}

	/**
	 * 收藏 / 取消收藏; logged out, the login prompt (ResultFavoriteLoginCallback) comes instead.
	 */
	private void onCollect() {
		if (StringUtils.isEmpty(token)) {
			DialogFactory.showConfirmDialog(this, "温馨提示", "需要登录是否现在登录",
					new ResultFavoriteLoginCallback(this), null);
		} else if (!isNetworkAvailable(this)) {
			ProgressHud.showInfoWithStatus(this, "联网失败，请保持网络畅通");
		} else if (isCollected()) {
			// The reply (RemoveCollectCallback) dismisses the HUD.
			ProgressHud.show(this);
			String collectId = accessHistory.appPglsScnm;
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("myscNm", collectId));
			HttpClient.post(this, ApiUrls.getUrl(10020), params, new RemoveCollectCallback(this, collectId));
		} else {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("pglsnm", accessHistory.appPglsNm));
			params.add(new BasicNameValuePair("token", token));
			HttpHelper.requestWithToken(this, ApiUrls.getUrl(10013), params, new FavoriteResultCallback(this));
		}
	}

	/** 分享: the total in whole 万 and the valuation's share link, through SharePopupWindow. */
	private void share(View anchor) {
		int price = (int) (toYuan(accessHistory.appPglsZj) / 10000);
		SharePopupWindow popupWindow = new SharePopupWindow(this, price, accessHistory);
		popupWindow.showAtLocation(anchor.getRootView(), Gravity.BOTTOM, 0, 0);
	}

	/**
	 * 评估报告: the valuation's page, opened with the valuation for the report request that follows
	 * there. The request is sent in the user's name, so logged out the login prompt
	 * (ResultLoginCallback) comes instead.
	 */
	private void toAssessReport() {
		if (StringUtils.isEmpty(token)) {
			DialogFactory.showConfirmDialog(this, "温馨提示", "需要登录是否现在登录",
					new ResultLoginCallback(this), null);
			return;
		}
		Intent intent = new Intent(this, AssessReportActivity.class);
		intent.putExtra("url", ApiUrls.SHARE_URL + "appPglsNm=" + accessHistory.appPglsNm);
		intent.putExtra("AccessHistory", accessHistory);
		startActivity(intent);
	}
}
