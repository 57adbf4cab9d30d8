package com.vellazo.assess.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.vellazo.assess.R;
import com.vellazo.assess.TestServer;
import com.vellazo.assess.entity.AccessHistory;
import com.vellazo.assess.entity.SearchHistory;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.ClickGuard;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.view.XListView;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.net.HttpClient;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/**
 * The loan jobs through their screens against the stand-in server: my loans, and the online loan
 * form opened from the loan explanation with its code, checks, help and success screens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanJobsTest {

	static final String MOBILE = "13800000000";

	@Before
	public void start() throws Exception {
		TestServer.restart();
	}

	@Test
	public void myLoansPagesLoadsMoreAndRefreshes() throws Exception {
		logIn(MOBILE);
		for (int i = 1; i <= 12; i++) {
			applyLoan(MOBILE, 100000 * i + 23456);
		}
		ActivityController<LoanActivity> controller = Robolectric.buildActivity(LoanActivity.class).setup();
		final LoanActivity loans = controller.get();
		final XListView list = (XListView) loans.findViewById(R.id.lv_loan);
		waitForRows(list, 10);
		assertEquals("共12笔", text(loans, R.id.tv_loancount));
		// Newest first; a user's loans go to the three lenders in turn, so the 12th to the third.
		View newest = row(list, 0);
		assertEquals("122.34万", text(newest, R.id.tv_money));
		assertEquals("月息:0.90%", text(newest, R.id.tv_interest));
		assertEquals("申请日期:" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(newest, R.id.tv_data));
		assertEquals("客户经理:王强", text(newest, R.id.tv_customer));
		assertEquals("贷款机构:华夏典当行", text(newest, R.id.tv_loanOrgan));

		list.footerView.performClick();
		waitForRows(list, 12);
		assertEquals("12.34万", text(row(list, 11), R.id.tv_money));
		list.footerView.performClick();
		assertEquals("已经加载到最后一页了", ShadowToast.getTextOfLatestToast());

		// Back on the screen page 1 replaces the list rather than joining it.
		controller.pause().resume();
		waitForRows(list, 10);
		applyLoan(MOBILE, 50000);
		pullDown(list);
		TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(loans, R.id.tv_loancount).equals("共13笔");
			}
		});
		assertEquals("5.00万", text(row(list, 0), R.id.tv_money));
		// A pull while a refresh still runs starts no second one.
		final int[] refreshes = {0};
		list.setXListViewListener(new XListView.XListViewListener() {
			public void onRefresh() {
				refreshes[0]++;
			}

			public void onLoadMore() {
			}
		});
		pullDown(list);
		pullDown(list);
		assertEquals(1, refreshes[0]);
	}

	@Test
	public void myLoansOfAnEndedSessionAskToLogInAgain() throws Exception {
		logIn(MOBILE);
		// The server forgets the session, as when the account logs in elsewhere.
		TestServer.restart();
		ActivityController<LoanActivity> controller = Robolectric.buildActivity(LoanActivity.class).setup();
		LoanActivity loans = controller.get();
		TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != null;
			}
		});
		final Dialog notice = ShadowDialog.getLatestDialog();
		assertEquals("您的账号已在其他地方登录，请重新登录",
				text(notice.findViewById(R.id.tv_alert_exit_app_message)));
		assertEquals("", UserInfo.getToken(loans));
		assertEquals(0, loans.loanList.size());
		// The screen goes with its notice still up; the next screen's ended session shows its own.
		controller.destroy();
		UserInfo.setToken("gone", app());
		Robolectric.buildActivity(LoanActivity.class).setup();
		TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != notice;
			}
		});
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void onlineLoanForAHouseSendsTheCodeChecksAppliesAndSucceeds() throws Exception {
		// The house valued through the form, as the result screen hands it to the loan explanation.
		Intent valued = ValuationJobsTest.fillAndSubmit(ValuationJobsTest.openForm("金水湾花园", "LP410105001"),
				"1号楼", "5", "501");
		AccessHistory house = (AccessHistory) valued.getSerializableExtra("AccessHistory");
		Activity explain = Robolectric.buildActivity(LoanExplainActivity.class,
				new Intent(app(), LoanExplainActivity.class).putExtra("AccessHistory", house)).setup().get();
		tap(explain.findViewById(R.id.tv_loan_explain_yfdk));
		Intent open = started(explain, OnLineLoanActivity.class);
		assertTrue(explain.isFinishing());

		final OnLineLoanActivity form = Robolectric.buildActivity(OnLineLoanActivity.class, open).setup().get();
		assertEquals("金水湾花园", text(form, R.id.tv_online_loan_houses_name));
		assertEquals("1号楼", text(form, R.id.tv_online_loan_ld));
		// The unit field shows the unit (no valuation names one), not the floor.
		assertEquals("", text(form, R.id.tv_online_loan_dy));
		assertEquals("5/18", text(form, R.id.tv_online_loan_lc));
		int loanable = Integer.parseInt(house.appPgkded);
		assertEquals(String.format("%,d", loanable), text(form, R.id.edt_online_loan_input_money));

		// The help screen and its call dialog, the form's own call dialog.
		tap(form.findViewById(R.id.tv_explain));
		Activity help = Robolectric.buildActivity(OnLineLoanExplainActivity.class,
				started(form, OnLineLoanExplainActivity.class)).setup().get();
		tap(help.findViewById(R.id.tv_online_loan_call));
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_call_phone).performClick();
		assertEquals("tel:400-000-0000", shadowOf(help).getNextStartedActivity().getDataString());
		tap(form.findViewById(R.id.tv_online_loan_call));
		ValuationJobsTest.confirm(form);
		assertEquals("tel:400-000-0000", shadowOf(form).getNextStartedActivity().getDataString());

		// The checks in order, the code button only for a valid number.
		View submit = form.findViewById(R.id.tv_online_loan_submit);
		EditText phone = (EditText) form.findViewById(R.id.edt_online_loan_input_phone);
		EditText code = (EditText) form.findViewById(R.id.edt_online_loan_input_verification_code);
		tap(submit);
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		phone.setText("1380000");
		assertTrue(!form.verifyButton.isEnabled());
		tap(submit);
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		phone.setText(MOBILE);
		assertTrue(form.verifyButton.isEnabled());
		tap(submit);
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
		tap(form.verifyButton);
		waitForHud(form, "发送成功");
		String sent = AppServer.sentCode(MOBILE, "loan");
		code.setText(sent + "1");
		tap(submit);
		waitForHud(form, "验证码有误");
		code.setText(sent);
		// The applicant asks for less than the loanable amount.
		((EditText) form.findViewById(R.id.edt_online_loan_input_money)).setText("300,000");
		tap(submit);
		Intent success = waitForStart(form, ApplySuccessActivity.class);
		assertTrue(form.isFinishing());

		// The applicant is logged in as the owner of the number, with the loan on the server.
		JSONObject loan = AppServer.loans.get(MOBILE).get(0);
		assertEquals(300000, loan.getIntValue("jrMyloanSqje"));
		assertEquals(house.appPglsNm, loan.getString("jrMyloanPglsnms"));
		String mine = post(10036, "token", UserInfo.getToken(form), "page", "1");
		assertEquals("1", JsonUtils.getField(JsonUtils.extractData(form, mine), "applyloan"));
		assertEquals("U" + MOBILE, UserInfo.getUserNm(form));

		Activity done = Robolectric.buildActivity(ApplySuccessActivity.class, success).setup().get();
		tap(done.findViewById(R.id.tv_back));
		assertEquals("com.vellazo.assess.MainActivity", shadowOf(done).getNextStartedActivity().getAction());
		tap(done.findViewById(R.id.tv_apply_success_jxpg));
		Intent again = started(done, AccessActivity.class);
		assertEquals(house.appPglsLpnm, ((SearchHistory) again.getSerializableExtra("SearchHistory")).lpNm);
		assertTrue(done.isFinishing());
	}

	// ---- helpers

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static String logIn(String mobile) {
		String token = AppServer.signIn(mobile);
		UserInfo.setToken(token, app());
		UserInfo.setUserMobile(mobile, app());
		UserInfo.setUserNm("U" + mobile, app());
		return token;
	}

	/** Posts to the server's interface code on this thread, as the app's client does; the reply. */
	static String post(int code, String... pairs) throws Exception {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		for (int i = 0; i < pairs.length; i += 2) {
			params.add(new BasicNameValuePair(pairs[i], pairs[i + 1]));
		}
		return HttpClient.post(app(), ApiUrls.getUrl(code), params);
	}

	/** A loan applied for as the form applies: the SMS code for "loan", then 10035. */
	static void applyLoan(String mobile, int amount) throws Exception {
		post(10004, "phoneno", mobile, "type", "loan");
		post(10035, "applymoney", String.valueOf(amount), "vCode", AppServer.sentCode(mobile, "loan"),
				"phoneno", mobile, "pglsnm", "PG0");
	}

	/** A tap a user makes, past ClickGuard's repeat interval. */
	static void tap(View view) {
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		assertTrue(view.performClick());
	}

	static Intent started(Activity from, Class<?> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static Intent waitForStart(Activity from, Class<?> screen) throws Exception {
		return ValuationJobsTest.waitForStart(from, screen);
	}

	static void waitForHud(final Activity activity, final String text) throws Exception {
		TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(UserJobsTest.hud(activity));
			}
		});
	}

	static String text(Activity activity, int id) {
		return text(activity.findViewById(id));
	}

	static String text(View view, int id) {
		return text(view.findViewById(id));
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/** Row i of the list's data (past its header rows), as the list shows it. */
	static View row(ListView list, int i) {
		return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
	}

	static void waitForRows(final ListView list, final int rows) throws Exception {
		TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null
						&& list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == rows;
			}
		});
	}

	/** A finger pulling the top of the list well down and letting go. */
	static void pullDown(ListView list) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		for (int y = 60; y <= 460; y += 50) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
			// A frame between moves lays the growing header out.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 460, 0));
	}
}
