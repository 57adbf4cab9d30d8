/*
 * Runs the valuation jobs end to end against AppServer, which is restarted before each test, with
 * city 410100 stored as the user's city. The helpers open AccessActivity the way a search row does
 * and wait for its community details. They pick rows from the app's list dialogs, submit the form,
 * and catch the started result screen. tap advances the system clock past ClickGuard's repeat
 * interval before each click, so fast repeated taps are not swallowed. Screens are later checked
 * against the server's records and the local AccessHistoryDao.
 */
package com.vellazo.assess.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.vellazo.assess.R;
import com.vellazo.assess.TestServer;
import com.vellazo.assess.data.AccessHistoryDao;
import com.vellazo.assess.entity.AccessHistory;
import com.vellazo.assess.entity.Lpxx;
import com.vellazo.assess.entity.SearchHistory;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.ClickGuard;
import com.vellazo.common.db.AppContextHolder;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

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
 * The valuation jobs through their screens against the stand-in server: house search, the
 * valuation form, the assessment explanation and the valuation result.
 */
@RunWith(RobolectricTestRunner.class)
public class ValuationJobsTest {

	@Before
	public void start() throws Exception {
		TestServer.restart();
		// The city code is stored before each test, so screens built afterwards ask the server for
		// that city.
		UserInfo.setCityCode("410100", RuntimeEnvironment.getApplication());
	}

	@Test
	public void valuationFormPicksTheRoomAndSubmitsToTheResult() throws Exception {
		// The controller is kept, not just the activity, so a later intent can be delivered to
		// this same screen with newIntent.
		ActivityController<AccessActivity> screen = openFormScreen("文博苑", "LP410105002");
		final AccessActivity form = screen.get();
		assertEquals("文博苑", form.tvHouseName.getText().toString());

		// The search inside the title: history, then matches (10008); a row opens the form anew.
		tap(form.findViewById(R.id.tv_search));
		final ListView found = (ListView) form.findViewById(R.id.lv_sarch);
		// Opening the form put this community in the search history, and the last row is the
		// clear-history entry.
		assertEquals("文博苑", ((SearchHistory) found.getAdapter().getItem(0)).lpName);
		assertEquals("清空历史搜索记录", ((SearchHistory) found.getAdapter().getItem(1)).lpName);
		form.edtSearch.setText("金水湾");
		// The match list arrives after typing, so the check polls until exactly one row is shown.
		TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return found.getAdapter().getCount() == 1;
			}
		});
		found.performItemClick(null, 0, 0);
		assertEquals(View.GONE, form.rlSearchPanel.getVisibility());
		// The search row started an activity; handing that intent back to the open form reloads it
		// with the new community.
		screen.newIntent(shadowOf(form).getNextStartedActivity());
		TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return form.tvHouseName.getText().toString().equals("金水湾花园");
			}
		});
		assertEquals("15740", form.tvAveragePrice.getText().toString());
		assertEquals("金水区金水路116号", form.tvAddress.getText().toString());

		// The orientation list is RegionProvider's; "其他" on the floor or room list switches to typing.
		tap(form.etOrientation);
		pick("东南");
		assertEquals("东南", form.etOrientation.getText().toString());
		// The orientation code is stored in accessHistory alongside the displayed text.
		assertEquals("0102", form.accessHistory.appPglsCx);
		tap(form.etBuilding);
		pick("2号楼");
		// Choosing building 2号楼 fills in its total floor count of 24.
		assertEquals("24", form.etTotalFloors.getText().toString());
		pick("其他");
		// "其他" turns the floor field into a typed field: floorLocked is set and the field becomes
		// focusable.
		assertTrue(form.floorLocked && form.etFloor.isFocusable());
		tap(form.etBuilding);
		pick("1号楼");
		pick("3");
		// The room list for floor 3 comes from the server, so the dialog is awaited until it holds
		// room 301.
		waitForDialog("301");
		pick("其他");
		assertTrue(form.roomLocked && form.etRoomNo.isFocusable());

		Intent result = fillAndSubmit(form, "1号楼", "5", "502");
		// Picking room 502 fills in its area from the room data.
		assertEquals("126.30", form.etArea.getText().toString());
		AccessHistory valuation = (AccessHistory) result.getSerializableExtra("AccessHistory");
		// 15740 a metre on the 5th of 18 floors facing south: 15740 * (1 + 0.03 * 4 / 17) * 1.02.
		assertEquals("16168", valuation.appPglsDj);
		// 16168 × 126.3 = 2042018.4, so the total is expected to be 2042018.
		assertEquals(String.valueOf(Math.round(16168 * 126.3)), valuation.appPglsZj);
		assertEquals("1号楼", valuation.appPglsLdmc);
		assertEquals("5", valuation.appPglsLc);
		assertEquals("18", valuation.appPglsZlc);
		// The valuation is stored under its id both on the server and, as a single row, in the
		// local history.
		assertTrue(AppServer.valuations.containsKey(valuation.appPglsNm));
		List<AccessHistory> saved = historyDao().getHistories();
		assertEquals(1, saved.size());
		assertEquals(valuation.appPglsNm, saved.get(0).appPglsNm);

		// Without a community the form takes the one nearest the stored position (10040).
		UserInfo.seturUserjd("113.6705", form);
		UserInfo.seturUserwd("34.7485", form);
		final AccessActivity nearest = Robolectric.buildActivity(AccessActivity.class).setup().get();
		TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return nearest.tvHouseName.getText().length() > 0;
			}
		});
		assertEquals("紫荆苑", nearest.tvHouseName.getText().toString());
	}

	@Test
	public void searchShowsHistoryAndMatchesAndOpensTheForm() throws Exception {
		openForm("文博苑", "LP410105002");
		final SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		final ListView rows = (ListView) search.findViewById(R.id.lv_sarch);
		// Only two rows: the community openForm left in the history, then the clear-history entry.
		assertEquals(2, rows.getAdapter().getCount());
		assertEquals("文博苑", ((SearchHistory) rows.getAdapter().getItem(0)).lpName);
		assertEquals("清空历史搜索记录", ((SearchHistory) rows.getAdapter().getItem(1)).lpName);

		search.searchEdit.setText("金水");
		TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows.getAdapter().getCount() == 3;
			}
		});
		rows.performItemClick(null, 0, 0);
		Intent open = shadowOf(search).getNextStartedActivity();
		assertEquals(AccessActivity.class.getName(), open.getComponent().getClassName());
		// The first match row opens the form with that community's id in the SearchHistory extra.
		assertEquals("LP410105001", ((SearchHistory) open.getSerializableExtra("SearchHistory")).lpNm);

		search.searchEdit.setText("不存在的小区");
		TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return search.emptyLayout.getVisibility() == View.VISIBLE;
			}
		});
		assertEquals(View.GONE, search.showLayout.getVisibility());

		// An empty search text brings the history back, so row 1 is again the clear-history entry,
		// which asks to confirm.
		search.searchEdit.setText("");
		rows.performItemClick(null, 1, 1);
		confirm(search);
		// Once confirmed, only the clear-history entry remains.
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals("清空历史搜索记录", ((SearchHistory) rows.getAdapter().getItem(0)).lpName);

		tap(search.findViewById(R.id.rlyt_search_add_lpxx));
		assertEquals(AddLpxxActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void submitChecksEachFieldWithAToastAndTheErrorArrow() throws Exception {
		AccessActivity form = openForm("金水湾花园", "LP410105001");
		View submit = form.findViewById(R.id.rlyt_access_startaccess);
		tap(submit);
		// On an empty form the building is the first field checked, and the error arrow appears
		// after the looper runs.
		assertEquals(AccessActivity.HINT_BUILDING, ShadowToast.getTextOfLatestToast());
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, form.ivErrorArrow.getVisibility());

		form.etBuilding.setText("3号楼");
		form.etFloor.setText("9");
		form.etTotalFloors.setText("8");
		form.etRoomNo.setText("901");
		form.etOrientation.setText("南");
		form.etArea.setText("90");
		// Each row is floor, total floors, area and the expected toast; building, room and
		// orientation stay filled, so only these checks can fail. E.g. floor 9 of 8 fails the
		// total-floor check.
		String[][] cases = { { "0", "8", "90", "楼层不能为负" }, { "501", "600", "90", "楼层不能大于500层" },
				{ "1", "0", "90", "总楼层不能为负" }, { "9", "8", "90", "所在楼层不能大于总楼层" },
				{ "8", "8", "0", "面积必须大于0" }, { "8", "8", "10001", "面积不能大于10000平方米" } };
		for (String[] c : cases) {
			form.etFloor.setText(c[0]);
			form.etTotalFloors.setText(c[1]);
			form.etArea.setText(c[2]);
			tap(submit);
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// None of the failed submits may open the result screen or reach the server.
		assertNull(shadowOf(form).getNextStartedActivity());
		assertTrue(AppServer.valuations.isEmpty());
	}

	@Test
	public void unreadableBuildingsLockTheFieldAndAnEmptyTotalStillOpensTheResult() throws Exception {
		AccessActivity form = openForm("金水湾花园", "LP410105001");
		Lpxx community = new Lpxx();
		community.ldxx = "null";
		// Message 0 with ldxx set to the text "null" must still be handled and lock the building
		// field.
		form.handler.obtainMessage(0, community).sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(form.buildingLocked);
		AccessHistory reply = new AccessHistory();
		reply.appPglsDj = "";
		reply.appPglsZj = "";
		// Message 2 with empty price strings is still expected to open the result screen, with
		// appPgkded set to "0".
		form.handler.obtainMessage(2, reply).sendToTarget();
		Intent result = waitForStart(form, AssessResultActivity.class);
		assertEquals("0", ((AccessHistory) result.getSerializableExtra("AccessHistory")).appPgkded);
	}

	@Test
	public void explanationOpensFromTheFormTitle() throws Exception {
		AccessActivity form = openForm("金水湾花园", "LP410105001");
		tap(form.findViewById(R.id.tv_dexplain));
		Intent intent = shadowOf(form).getNextStartedActivity();
		assertEquals(AssessExplainActivity.class.getName(), intent.getComponent().getClassName());
		Activity explain = Robolectric.buildActivity(AssessExplainActivity.class, intent).setup().get();
		assertEquals("评估说明", ((TextView) explain.findViewById(R.id.tv_title)).getText().toString());
	}

	@Test
	public void resultCollectsSharesCallsAndOpensTheReportAndTheLoan() throws Exception {
		ActivityController<AssessResultActivity> controller = valuate("501");
		final AssessResultActivity result = controller.get();
		AccessHistory valuation = result.accessHistory;
		assertEquals("金水湾花园", text(result, R.id.tv_assess_result_xqmc));
		// The floor is shown as floor/total, here 5 of 18.
		assertEquals("5/18", text(result, R.id.tv_assess_result_lcxx));
		assertEquals(valuation.appPglsDj, text(result, R.id.tv_assess_result_djxx));

		// Logged out, the favourite asks to log in first.
		tap(result.collectView);
		confirm(result);
		assertEquals(LoginActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
		logIn(result);
		controller.pause().resume();
		tap(result.collectView);
		TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return result.accessHistory.appPglsScnm != null;
			}
		});
		String favourite = result.accessHistory.appPglsScnm;
		// The favourite id is the same on the server, in the screen's AccessHistory and in the
		// local history row.
		assertEquals(favourite, AppServer.favourites.get("13800000000").get(0).getString("appMyscNm"));
		assertEquals(favourite, historyDao().getHistories().get(0).appPglsScnm);
		// The icon is read from the collect view's right-hand compound drawable and compared by
		// resource id.
		assertEquals(R.drawable.icon_collect_after, collectIcon(result));
		tap(result.collectView);
		TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return result.accessHistory.appPglsScnm == null;
			}
		});
		assertTrue(AppServer.favourites.get("13800000000").isEmpty());
		assertNull(historyDao().getHistories().get(0).appPglsScnm);
		assertEquals(R.drawable.icon_collect, collectIcon(result));

		tap(result.findViewById(R.id.tv_assess_result_share));
		android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.wechat).performClick();
		// UMSocialService.SHARED keeps each share's content, so the last entry is the WeChat share
		// just made.
		List<com.umeng.socialize.media.BaseShareContent> shared = com.umeng.socialize.controller.UMSocialService.SHARED;
		// Integer division gives whole units of ten thousand, e.g. 2042018 / 10000 = 204.
		long wan = Long.parseLong(valuation.appPglsZj) / 10000;
		assertEquals("我的身价已达" + wan + "万,快来围观吧！", shared.get(shared.size() - 1).getText());

		tap(result.findViewById(R.id.rlyt_assess_result_dhdk));
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_call_phone).performClick();
		Intent call = shadowOf(result).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:400-555-0100", call.getDataString());

		tap(result.findViewById(R.id.rlyt_assess_result_pgbg));
		Intent report = shadowOf(result).getNextStartedActivity();
		assertEquals(AssessReportActivity.class.getName(), report.getComponent().getClassName());
		String page = read(report.getStringExtra("url"));
		// The report page is fetched from its URL and must hold the valuation id and the total in
		// units of ten thousand to two places, e.g. "204.20 万元".
		assertTrue(page.contains(valuation.appPglsNm) && page.contains(String.format("%.2f 万元",
				Long.parseLong(valuation.appPglsZj) / 10000.0)));

		tap(result.findViewById(R.id.rlyt_assess_result_yfdk));
		Intent explain = shadowOf(result).getNextStartedActivity();
		assertEquals(LoanExplainActivity.class.getName(), explain.getComponent().getClassName());
		Activity loanExplain = Robolectric.buildActivity(LoanExplainActivity.class, explain).setup().get();
		tap(loanExplain.findViewById(R.id.tv_loan_explain_yfdk));
		Intent loan = shadowOf(loanExplain).getNextStartedActivity();
		assertEquals(OnLineLoanActivity.class.getName(), loan.getComponent().getClassName());
		assertEquals(valuation.appPglsNm, ((AccessHistory) loan.getSerializableExtra("AccessHistory")).appPglsNm);
	}

	// ---- helpers

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static int collectIcon(AssessResultActivity result) {
		// Index 2 of getCompoundDrawables is the right-hand drawable; the shadow records which
		// resource it was made from.
		return shadowOf(result.collectView.getCompoundDrawables()[2]).getCreatedFromResId();
	}

	static String read(String url) throws Exception {
		java.io.InputStream in = new java.net.URL(url).openStream();
		try {
			return new String(in.readAllBytes(), "UTF-8");
		} finally {
			in.close();
		}
	}

	/** The form opened with a community, as a search row opens it, once its details have come. */
	static AccessActivity openForm(String name, String lpnm) throws Exception {
		return openFormScreen(name, lpnm).get();
	}

	static ActivityController<AccessActivity> openFormScreen(String name, String lpnm) throws Exception {
		SearchHistory community = new SearchHistory();
		community.lpName = name;
		community.lpNm = lpnm;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccessActivity.class)
				.putExtra("SearchHistory", community);
		ActivityController<AccessActivity> controller = Robolectric.buildActivity(AccessActivity.class, intent).setup();
		final AccessActivity form = controller.get();
		TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The community details have come once buildingNames is non-empty; returning
				// earlier would let picks run against an empty list.
				return form.buildingNames.length > 0;
			}
		});
		return controller;
	}

	/** Picks building, floor and room from the lists, submits, and gives the result screen's intent. */
	static Intent fillAndSubmit(final AccessActivity form, String building, String floor, String room)
			throws Exception {
		tap(form.etBuilding);
		pick(building);
		pick(floor);
		waitForDialog(room);
		pick(room);
		tap(form.findViewById(R.id.rlyt_access_startaccess));
		// The submit's reply comes asynchronously, so the started intent is polled for.
		return waitForStart(form, AssessResultActivity.class);
	}

	/** A valuation made through the form, and the result screen opened with it. */
	static ActivityController<AssessResultActivity> valuate(String room) throws Exception {
		// Every valuation here is building 1号楼, floor 5 of 金水湾花园; only the room varies.
		Intent intent = fillAndSubmit(openForm("金水湾花园", "LP410105001"), "1号楼", "5", room);
		return Robolectric.buildActivity(AssessResultActivity.class, intent).setup();
	}

	static Intent waitForStart(final Activity from, final Class<?> screen) throws Exception {
		final Intent[] started = new Intent[1];
		TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Each poll takes the next started intent off the shadow's queue, so an intent
				// read here is gone for later checks.
				started[0] = shadowOf(from).getNextStartedActivity();
				return started[0] != null;
			}
		});
		assertEquals(screen.getName(), started[0].getComponent().getClassName());
		return started[0];
	}

	/** A tap a user makes, past ClickGuard's repeat interval. */
	static void tap(View view) {
		// One second is past ClickGuard's interval; assertTrue fails if the view has no click
		// listener.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		assertTrue(view.performClick());
	}

	/** Chooses a row of the list dialog on screen. */
	static void pick(String row) {
		// Rows are matched against adapter items with equals, so only dialogs whose items are the
		// row strings themselves can be picked.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ListView list = (ListView) dialog.findViewById(R.id.lv_alert_list_base);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (row.equals(list.getAdapter().getItem(i))) {
				list.performItemClick(null, i, i);
				return;
			}
		}
		// Reached only when no row matched.
		fail("no row " + row);
	}

	/** Waits for a list dialog holding row. */
	static void waitForDialog(final String row) throws Exception {
		TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The latest dialog is fetched again on each poll, since a new dialog can replace
				// the one seen before.
				Dialog dialog = ShadowDialog.getLatestDialog();
				ListView list = (ListView) dialog.findViewById(R.id.lv_alert_list_base);
				for (int i = 0; i < list.getAdapter().getCount(); i++) {
					if (dialog.isShowing() && row.equals(list.getAdapter().getItem(i))) {
						return true;
					}
				}
				return false;
			}
		});
	}

	/** Answers the confirm dialog (DialogFactory.showConfirmDialog) on the screen with "确定". */
	static void confirm(Activity activity) {
		LinearLayout buttons = (LinearLayout) activity.findViewById(R.id.loAlertButtons);
		// The last child of loAlertButtons is taken to be the "确定" button.
		buttons.getChildAt(buttons.getChildCount() - 1).performClick();
	}

	static void logIn(Activity activity) {
		// Every login here uses the mobile 13800000000, the key the favourites assertions read
		// from AppServer.favourites.
		UserInfo.setToken(AppServer.signIn("13800000000"), activity);
		UserInfo.setUserMobile("13800000000", activity);
		UserInfo.setUserNm("U13800000000", activity);
	}

	static AccessHistoryDao historyDao() {
		// A fresh DAO over the app's shared database, so it reads what the screens wrote.
		return new AccessHistoryDao(AppContextHolder.getInstance(RuntimeEnvironment.getApplication()).getDatabase());
	}
}
