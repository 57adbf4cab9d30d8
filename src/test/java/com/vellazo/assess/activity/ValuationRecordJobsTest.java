/*
 * Drives the screens that follow a valuation through Robolectric, against TestServer and the
 * request records that AppServer keeps. The gesture, wait and valuation helpers are borrowed
 * statically from ValuationJobsTest and WealthJobsTest. Each test builds an activity from the
 * intent the previous screen only recorded, acts on its views, and then checks the captured
 * toasts, started intents, local history DAO or AppServer lists. The report and collect steps need
 * a login first. Waits poll the screen rather than sleeping, because submits and list loads finish
 * asynchronously.
 */
package com.vellazo.assess.activity;

import static com.vellazo.assess.activity.ValuationJobsTest.confirm;
import static com.vellazo.assess.activity.ValuationJobsTest.historyDao;
import static com.vellazo.assess.activity.ValuationJobsTest.logIn;
import static com.vellazo.assess.activity.ValuationJobsTest.pick;
import static com.vellazo.assess.activity.ValuationJobsTest.tap;
import static com.vellazo.assess.activity.ValuationJobsTest.text;
import static com.vellazo.assess.activity.ValuationJobsTest.valuate;
import static com.vellazo.assess.activity.ValuationJobsTest.waitForDialog;
import static com.vellazo.assess.activity.ValuationJobsTest.waitForStart;
import static com.vellazo.assess.activity.WealthJobsTest.shown;
import static com.vellazo.assess.activity.WealthJobsTest.swipe;
import static com.vellazo.assess.activity.WealthJobsTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.vellazo.assess.R;
import com.vellazo.assess.TestServer;
import com.vellazo.assess.entity.AccessHistory;
import com.vellazo.assess.entity.AddLp;
import com.vellazo.assess.entity.SearchHistory;
import com.vellazo.assess.entity.UserInfo;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/**
 * What follows a valuation, through its screens against the stand-in server: the report request,
 * the assessment history, and adding a community the search does not know.
 */
@RunWith(RobolectricTestRunner.class)
public class ValuationRecordJobsTest {

	@Before
	public void start() throws Exception {
		// Runs before every test. Later asserts read AppServer.reportRequests.get(0),
		// communityRequests.get(0) and a favourites size of 1, so they rely on nothing left over
		// from an earlier test.
		TestServer.restart();
		// Set on the application before any activity is built, so every screen created in a test
		// starts with this city.
		UserInfo.setCityCode("410100", RuntimeEnvironment.getApplication());
	}

	@Test
	public void reportRequestChecksTheAskerAndGoesBackToTheResult() throws Exception {
		// The valuation's AccessHistory is the record the report screen receives; its appPglsNm
		// later identifies it on the way back.
		AssessResultActivity result = valuate("501").get();
		AccessHistory valuation = result.accessHistory;
		// Logged in before the report request, whose second mobile field is asserted below to be
		// 13800000000.
		logIn(result);
		Activity report = Robolectric.buildActivity(AssessReportActivity.class,
				new Intent(result, AssessReportActivity.class).putExtra("AccessHistory", valuation)).setup().get();
		tap(report.findViewById(R.id.rlyt_assess_report_submit));
		// Robolectric only records the started intent, so each next screen is built by hand from
		// it.
		Intent next = shadowOf(report).getNextStartedActivity();
		assertEquals(SyReportActivity.class.getName(), next.getComponent().getClassName());

		SyReportActivity request = Robolectric.buildActivity(SyReportActivity.class, next).setup().get();
		View submit = request.findViewById(R.id.rlyt_sy_report_submit);
		tap(submit);
		// The checks run in a fixed order: name first, then that a phone is present, then its
		// format.
		assertEquals("请输入索要人姓名!", ShadowToast.getTextOfLatestToast());
		((android.widget.EditText) request.findViewById(R.id.edt_sy_report_name)).setText("张三");
		tap(submit);
		assertEquals("请输入索要人手机号!", ShadowToast.getTextOfLatestToast());
		android.widget.EditText phone = (android.widget.EditText) request.findViewById(R.id.edt_sy_report_phone);
		// Ten digits: present, so it passes the second check and fails on format.
		phone.setText("1380013800");
		tap(submit);
		assertEquals("手机号格式错误!", ShadowToast.getTextOfLatestToast());
		phone.setText("13900139000");
		tap(submit);
		// The submit completes asynchronously, so this waits for the success screen's intent
		// rather than reading it at once.
		Intent done = waitForStart(request, SyReportSuccessActivity.class);
		assertEquals("13900139000", AppServer.reportRequests.get(0).getString("urPgbgSymobile"));
		assertEquals("13800000000", AppServer.reportRequests.get(0).getString("urPgbgWtrmobile"));

		Activity success = Robolectric.buildActivity(SyReportSuccessActivity.class, done).setup().get();
		assertEquals("张三", text(success, R.id.tv_sy_report_username));
		tap(success.findViewById(R.id.rlyt_sy_report_return_result));
		Intent back = shadowOf(success).getNextStartedActivity();
		assertEquals(AssessResultActivity.class.getName(), back.getComponent().getClassName());
		// Going back to the result carries the same valuation, matched by its appPglsNm.
		assertEquals(valuation.appPglsNm, ((AccessHistory) back.getSerializableExtra("AccessHistory")).appPglsNm);
		tap(success.findViewById(R.id.rlyt_sy_report_pgqt));
		assertEquals(SearchActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void historyListsOpensCollectsDeletesReassessesAndClears() throws Exception {
		// Two valuations are made, so the second (newest) is expected as row 0.
		valuate("501");
		final AccessHistory newest = valuate("502").get().accessHistory;
		ActivityController<AssessLogActivity> controller = Robolectric.buildActivity(AssessLogActivity.class).setup();
		final AssessLogActivity log = controller.get();
		// The list loads asynchronously; waitForCount polls the header label until it reports two
		// records.
		waitForCount(log, 2);
		ListView list = log.listView;
		View row = shown(list, 0);
		assertEquals("金水湾花园", rowText(row, R.id.tv_name));
		assertEquals("评估单价：" + newest.appPglsDj + "元/平方", rowText(row, R.id.tv_price));
		touch(list, row.findViewById(R.id.tv_name));
		Intent open = shadowOf(log).getNextStartedActivity();
		assertEquals(AssessResultActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(newest.appPglsNm, ((AccessHistory) open.getSerializableExtra("AccessHistory")).appPglsNm);

		// Logged out, collecting asks to log in first.
		tap(row.findViewById(R.id.iv_collect));
		// Accepts the dialog; while logged out it leads to the login screen rather than to a
		// collect.
		confirm(log);
		assertEquals(LoginActivity.class.getName(), shadowOf(log).getNextStartedActivity().getComponent().getClassName());
		logIn(log);
		// The screen goes through pause and resume after the login, before collect is tapped
		// again.
		controller.pause().resume();
		tap(row.findViewById(R.id.iv_collect));
		// Collecting is asynchronous; the wait ends once the screen's DAO marks this valuation as
		// collected.
		TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return log.historyDao.hasScnmByName(newest.appPglsNm);
			}
		});
		assertEquals(newest.appPglsNm, AppServer.favourites.get("13800000000").get(0).getString("appMyscPglsnm"));
		// A second collect is refused by toast, and the server still holds one favourite.
		tap(row.findViewById(R.id.iv_collect));
		assertEquals("该房产已收藏", ShadowToast.getTextOfLatestToast());
		assertEquals(1, AppServer.favourites.get("13800000000").size());

		// A left drag across a row uncovers its delete and re-assess.
		row = swipe(list, 0, -200);
		// Deletes row 0, the newest record, which leaves one record.
		touch(list, row.findViewById(R.id.delete));
		waitForCount(log, 1);
		row = swipe(list, 0, -200);
		touch(list, row.findViewById(R.id.assess));
		Intent again = shadowOf(log).getNextStartedActivity();
		assertEquals(AccessActivity.class.getName(), again.getComponent().getClassName());
		// The remaining row is the first valuation; re-assess starts the valuation screen with its
		// community number.
		assertEquals("LP410105001", ((SearchHistory) again.getSerializableExtra("SearchHistory")).lpNm);

		// Clear-all takes effect only after the confirm dialog, and it also empties the local
		// history table.
		tap(log.findViewById(R.id.btn_removeall));
		confirm(log);
		waitForCount(log, 0);
		assertTrue(historyDao().getHistories().isEmpty());
	}

	@Test
	public void historyRowScrolledIntoViewDeletesItsOwnRecord() throws Exception {
		for (int i = 0; i < 12; i++) {
			// Twelve records go straight into the DAO with lSysTime 0 to 11, so PG11 is row 0 and
			// PG0 is row 11.
			AccessHistory history = new AccessHistory();
			history.appPglsLpmc = "小区" + i;
			history.appPglsMj = 80.0 + i;
			history.appPglsDj = "10000";
			history.appPglsZj = "800000";
			history.appPglsPgsj = "2026年12月16日";
			history.appPglsImgurl = "";
			history.appPglsNm = "PG" + i;
			history.lSysTime = i;
			historyDao().saveHistory(history);
		}
		AssessLogActivity log = Robolectric.buildActivity(AssessLogActivity.class).setup().get();
		waitForCount(log, 12);
		ListView list = log.listView;
		// Newest first, so the last row is the oldest record; scrolled down to it, the list shows
		// it in a view reused from a row above.
		for (int i = 1; i <= 11; i++) {
			// Moves the selection one row at a time, so the list recycles the views of rows that
			// scroll off.
			list.setSelection(i);
			shown(list, i);
		}
		View row = swipe(list, 11, -200);
		assertEquals("小区0", rowText(row, R.id.tv_name));
		touch(list, row.findViewById(R.id.delete));
		waitForCount(log, 11);
		// Only PG0, the record the reused view shows, may be gone; a delete bound to the view's
		// earlier row would remove another one.
		for (AccessHistory left : historyDao().getHistories()) {
			assertTrue(!left.appPglsNm.equals("PG0"));
		}
	}

	@Test
	public void addCommunityFindsTheCityPicksRegionsAndSubmits() throws Exception {
		// A second city code is set before the screen is built. The province and city fields then
		// fill asynchronously, hence the wait below.
		UserInfo.setCityBdCode("268", RuntimeEnvironment.getApplication());
		final AddLpxxActivity add = Robolectric.buildActivity(AddLpxxActivity.class).setup().get();
		TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return add.etCity.getText().length() > 0;
			}
		});
		assertEquals("河南省", add.etProvince.getText().toString());
		assertEquals("郑州市", add.etCity.getText().toString());
		View submit = add.findViewById(R.id.rlyt_add_lpxx_submit);
		tap(submit);
		// Submitting without a district is refused first.
		assertEquals("选择区域", ShadowToast.getTextOfLatestToast());

		// Provinces from the local table, then the cities and districts of the server (10045).
		tap(add.etProvince);
		pick("河南省");
		// Each pick opens the next dialog asynchronously; waitForDialog waits until a dialog
		// listing the given entry is shown.
		waitForDialog("洛阳市");
		pick("郑州市");
		waitForDialog("金水区");
		pick("金水区");
		assertEquals("金水区", add.etArea.getText().toString());
		tap(submit);
		assertEquals("请输入小区名称", ShadowToast.getTextOfLatestToast());
		((android.widget.EditText) add.findViewById(R.id.edt_add_lpmc)).setText("龙湖花园");
		tap(submit);
		assertEquals("请输入小区地址", ShadowToast.getTextOfLatestToast());
		((android.widget.EditText) add.findViewById(R.id.edt_add_lpdz)).setText("金水区花园路8号");
		tap(submit);

		Intent done = waitForStart(add, AddLpxxSuccessActivity.class);
		// The chosen district comes back as the code carried in the AddLp extra.
		assertEquals("410105", ((AddLp) done.getSerializableExtra("AddLp")).appLpxxQnm);
		assertEquals("龙湖花园", AppServer.communityRequests.get(0).getString("appLpxxMc"));
		Activity success = Robolectric.buildActivity(AddLpxxSuccessActivity.class, done).setup().get();
		assertEquals("郑州市", text(success, R.id.tv_add_result_lpcs));
		tap(success.findViewById(R.id.rlyt_add_result_jxtj));
		assertEquals(AddLpxxActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
		tap(success.findViewById(R.id.rlyt_add_result_pgqt));
		assertEquals(SearchActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Reads a TextView inside a row view; the caller must pass a view that contains the id.
	 */
	static String rowText(View view, int id) {
		return ((android.widget.TextView) view.findViewById(id)).getText().toString();
	}

	static void waitForCount(final AssessLogActivity log, final int count) throws Exception {
		TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The list's only visible count is this label, so polling its text is how the
				// tests know a load or delete has finished.
				return log.tvEmpty.getText().toString().equals("历史记录：共" + count + "条");
			}
		});
	}
}
