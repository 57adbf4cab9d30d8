/*
 * Exercises the favourites list screen and the favourites map screen through Robolectric. Setup is
 * LoanJobsTest's, and favourites are created by posting straight to the server through favourite,
 * rather than through the UI. The static helpers shown, swipe and touch fake finger input with
 * MotionEvents sent to a ListView and step the main looper; ValuationRecordJobsTest reuses them.
 * The map test keeps in step with DataManager's background thread through drain and settle, and it
 * reaches markers by turning coordinates into screen points from the map's projection. Amounts are
 * compared as the screens format them, through wan.
 */
package com.vellazo.assess.activity;

import static com.vellazo.assess.activity.LoanJobsTest.MOBILE;
import static com.vellazo.assess.activity.LoanJobsTest.logIn;
import static com.vellazo.assess.activity.LoanJobsTest.post;
import static com.vellazo.assess.activity.LoanJobsTest.pullDown;
import static com.vellazo.assess.activity.LoanJobsTest.row;
import static com.vellazo.assess.activity.LoanJobsTest.started;
import static com.vellazo.assess.activity.LoanJobsTest.tap;
import static com.vellazo.assess.activity.LoanJobsTest.text;
import static com.vellazo.assess.activity.LoanJobsTest.waitForHud;
import static com.vellazo.assess.activity.LoanJobsTest.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.daimajia.swipe.SwipeLayout;
import com.vellazo.assess.R;
import com.vellazo.assess.TestServer;
import com.vellazo.assess.entity.AccessHistory;
import com.vellazo.assess.entity.PrivinconInfo;
import com.vellazo.assess.entity.SearchHistory;
import com.vellazo.assess.util.DataManager;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.view.XListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/**
 * My wealth (the favourites list) and the wealth map through their screens against the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class WealthJobsTest {

	/** Communities of data.json: 金水区 three, 管城回族区, 二七区 and 中原区 two each. */
	static final String[][] HOUSES = { { "LP410105001", "金水湾花园" }, { "LP410105002", "文博苑" },
			{ "LP410105003", "农科苑" }, { "LP410104001", "紫荆苑" }, { "LP410104002", "商城雅居" },
			{ "LP410103001", "德化新苑" }, { "LP410103002", "航海明珠" }, { "LP410102001", "碧沙岗家园" },
			{ "LP410102002", "桐柏苑" } };

	@Before
	public void start() throws Exception {
		// Reuses LoanJobsTest's setup, so both classes start from the same server and application
		// state.
		new LoanJobsTest().start();
	}

	@Test
	public void myWealthTotalsChecksRowsAndPackagesALoan() throws Exception {
		String token = logIn(MOBILE);
		for (int i = 0; i < 3; i++) {
			// Saves houses 0, 3 and 6 in that order: 金水湾花园, 紫荆苑, 航海明珠. All three are in one city,
			// so 航海明珠 is the newest.
			favourite(token, i * 3);
		}
		List<JSONObject> saved = AppServer.favourites.get(MOBILE);
		// total is the sum of the server-side appMyscZj values, which the header and select-all
		// totals must match.
		double total = 0;
		for (JSONObject f : saved) {
			total += f.getDoubleValue("appMyscZj");
		}
		final MyMoneyActivity wealth = Robolectric.buildActivity(MyMoneyActivity.class).setup().get();
		ListView list = (ListView) wealth.findViewById(R.id.lv_money);
		waitForRows(list, 3);
		assertEquals("已收藏:3套房产,遍布1个城市", text(wealth.collectText));
		assertEquals(wan(total), text(wealth.totalValueText));
		// Newest first.
		JSONObject newest = saved.get(2);
		View first = shown(list, 0);
		assertEquals("航海明珠", text(first, R.id.tv_name));
		assertEquals("面积:" + newest.getDouble("appMyscMj") + "㎡;单价:" + newest.getString("appMyscDj") + "元/㎡",
				text(first, R.id.tv_village_message));
		assertEquals(wan(newest.getDoubleValue("appMyscZj")), text(first, R.id.tv_totalprice));
		assertEquals("0.65%", text(first, R.id.tv_price_uporDown));

		View loan = wealth.findViewById(R.id.btn_package_loan);
		tap(loan);
		// With no row checked, packaging a loan is refused with a hud message.
		waitForHud(wealth, "请先选择财富");
		JSONObject second = saved.get(1);
		// Row 1 is the second saved favourite, 紫荆苑, so the total becomes its amount alone.
		tap(shown(list, 1).findViewById(R.id.iv_checked));
		assertEquals(wan(second.getDoubleValue("appMyscZj")), text(wealth, R.id.tv_totalassets));
		tap(loan);
		AccessHistory one = (AccessHistory) started(wealth, OnLineLoanActivity.class).getSerializableExtra("AccessHistory");
		assertEquals("紫荆苑", one.appPglsLpmc);
		assertEquals(second.getString("appMyscPglsnm"), one.appPglsNm);
		// One house goes as an AccessHistory whose appPgkded is 70% of its total, cut to an int;
		// for 1,000,000 that is "700000".
		assertEquals(String.valueOf((int) (second.getDoubleValue("appMyscZj") * 0.7)), one.appPgkded);

		tap(wealth.findViewById(R.id.iv_allchecked));
		assertEquals(wan(total), text(wealth, R.id.tv_totalassets));
		// With every row checked, the loan gets the sum in countMoney and the valuation numbers in
		// appPglsNms.
		tap(loan);
		Intent several = started(wealth, OnLineLoanActivity.class);
		assertEquals(total + "", several.getStringExtra("countMoney"));
		// Each number is prefixed by "##", in row order (newest first): saved indexes 2, 1, 0.
		assertEquals("##" + saved.get(2).getString("appMyscPglsnm") + "##" + second.getString("appMyscPglsnm") + "##"
				+ saved.get(0).getString("appMyscPglsnm"), several.getStringExtra("appPglsNms"));
		OnLineLoanActivity form = Robolectric.buildActivity(OnLineLoanActivity.class, several).setup().get();
		assertEquals(wan(total), text(form, R.id.tv_total_money));
		// The loan form shows the total and 70% of it, both formatted by wan.
		assertEquals(wan(total * 0.7), text(form, R.id.tv_total_online_loan));

		tap(wealth.findViewById(R.id.tv_map));
		started(wealth, MyMoneyMapActivity.class);

		// A short drag leaves a row shut; dragged open, it offers the valuation of its community and
		// the delete.
		View row = swipe(list, 0, -40);
		// Child 1 of the SwipeLayout is the sliding surface. A 40px drag leaves it at 0, while a
		// 200px drag shifts it left by child 0's width.
		SwipeLayout swipe = (SwipeLayout) row.findViewById(R.id.swipe);
		assertEquals(0f, swipe.getChildAt(1).getTranslationX(), 0f);
		assertFalse(row.findViewById(R.id.rlyt_menu1).isShown());
		swipe(list, 0, -200);
		assertEquals(-swipe.getChildAt(0).getWidth(), swipe.getChildAt(1).getTranslationX(), 0f);
		touch(list, row.findViewById(R.id.rlyt_menu1));
		// Menu 1 opens the valuation screen for the row's community and shuts the row again.
		SearchHistory community = (SearchHistory) started(wealth, AccessActivity.class).getSerializableExtra("SearchHistory");
		assertEquals("LP410103002", community.lpNm);
		assertEquals(0f, swipe.getChildAt(1).getTranslationX(), 0f);
		swipe(list, 0, -200);
		touch(list, row.findViewById(R.id.rlyt_menu2));
		// Menu 2 deletes. The list read earlier from AppServer is asserted to shrink, and both
		// totals drop by the deleted house's amount.
		waitForHud(wealth, "删除成功");
		assertEquals(2, saved.size());
		assertEquals("已收藏:2套房产,遍布1个城市", text(wealth.collectText));
		assertEquals(wan(total - newest.getDoubleValue("appMyscZj")), text(wealth.totalValueText));
		assertEquals(wan(total - newest.getDoubleValue("appMyscZj")), text(wealth, R.id.tv_totalassets));
	}

	@Test
	public void wealthRowsActOnTheHouseTheyShowAndTheLastDeleteLeavesTheSearch() throws Exception {
		String token = logIn(MOBILE);
		// The oldest (the last row) 金水湾花园, the two newest 桐柏苑.
		for (int i = 0; i < 10; i++) {
			// Math.min(i, 8) makes i = 0..7 houses 0..7, and i = 8 and 9 both house 8. House 0
			// (金水湾花园) is therefore the oldest, and 桐柏苑 the two newest.
			favourite(token, Math.min(i, 8));
		}
		ActivityController<MyMoneyActivity> wealthScreen = Robolectric.buildActivity(MyMoneyActivity.class).setup();
		final MyMoneyActivity wealth = wealthScreen.get();
		XListView list = (XListView) wealth.findViewById(R.id.lv_money);
		waitForRows(list, 10);
		// While a refresh runs the totals are hidden.
		pullDown(list);
		// A layout pass now, before the reply can come: the list tells its scroll listener.
		list.requestLayout();
		// Measured at its current size and laid out in place, so a layout pass runs while the
		// pulled refresh is still waiting for its reply.
		list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
		list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
		// Hidden while the refresh runs.
		assertEquals(View.GONE, wealth.collectText.getVisibility());
		// The refresh has answered once the adapter is set; the 100ms of looper time then lets the
		// totals show again.
		TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return wealth.adapter != null;
			}
		});
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(View.VISIBLE, wealth.collectText.getVisibility());

		// Scrolled to the end, the rows made for the top show other houses.
		while (list.getLastVisiblePosition() < list.getCount() - 1) {
			// Scrolls 50px at a time until the last item is on screen, so the bottom rows are
			// drawn in views recycled from the top.
			list.scrollListBy(50);
		}
		View last = swipe(list, 9, -200);
		// Index 0 of the server list is the oldest favourite, which the last row must act on.
		JSONObject oldest = AppServer.favourites.get(MOBILE).get(0);
		assertEquals("金水湾花园", text(last, R.id.tv_name));
		touch(list, last.findViewById(R.id.rlyt_menu1));
		assertEquals("LP410105001", ((SearchHistory) started(wealth, AccessActivity.class)
				.getSerializableExtra("SearchHistory")).lpNm);
		swipe(list, 9, -200);
		touch(list, last.findViewById(R.id.rlyt_menu2));
		waitForHud(wealth, "删除成功");
		// The delete removes the very favourite the reused view shows.
		assertFalse(AppServer.favourites.get(MOBILE).contains(oldest));
		assertEquals(9, AppServer.favourites.get(MOBILE).size());

		// The first screen is torn down before a second user logs in.
		wealthScreen.pause().stop().destroy();
		// Another user with one house: offline no house is listed for the loan; then the last delete.
		favourite(logIn("13900000000"), 0);
		ConnectivityManager network = (ConnectivityManager) LoanJobsTest.app().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = network.getActiveNetworkInfo();
		// A null active network makes the device offline; the screen then has no house to offer
		// for a loan.
		shadowOf(network).setActiveNetworkInfo(null);
		ActivityController<MyMoneyActivity> offlineScreen = Robolectric.buildActivity(MyMoneyActivity.class).setup();
		tap(offlineScreen.get().findViewById(R.id.btn_package_loan));
		assertEquals("还没有财富请先添加财富", UserJobsTest.hud(offlineScreen.get()));
		offlineScreen.pause().stop().destroy();
		// Puts back the network saved above, before the online screen is built.
		shadowOf(network).setActiveNetworkInfo(online);
		final MyMoneyActivity mine = Robolectric.buildActivity(MyMoneyActivity.class).setup().get();
		ListView rows = (ListView) mine.findViewById(R.id.lv_money);
		waitForRows(rows, 1);
		View only = swipe(rows, 0, -200);
		touch(rows, only.findViewById(R.id.rlyt_menu2));
		TestServer.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return mine.emptyLayout.getVisibility() == View.VISIBLE;
			}
		});
		// After the last delete the empty layout shows and the bottom bar is hidden; start-assess
		// then opens the search and finishes this screen.
		assertEquals(View.GONE, mine.bottomLayout.getVisibility());
		tap(mine.findViewById(R.id.rlyt_mymoney_startassess));
		started(mine, SearchActivity.class);
		assertTrue(mine.isFinishing());
	}

	@Test
	public void wealthMapDrillsDownToADistrictAndListsItsHouses() throws Exception {
		String token = logIn(MOBILE);
		for (int i = 0; i < 11; i++) {
			// i % 9 over 11 favourites gives houses 0 to 8, then 0 and 1. That makes 金水区 (houses
			// 0, 1, 2) count five, the other districts two each, and the newest house 1, 文博苑.
			favourite(token, i % HOUSES.length);
		}
		final MyMoneyMapActivity map = Robolectric.buildActivity(MyMoneyMapActivity.class).setup().get();
		drain();
		// Each marker is written as region:count, in privinconList order.
		assertEquals("410000:11", markers(map));

		tapMarker(map, "410000");
		drain();
		assertEquals("410100:11", markers(map));
		final ListView[] list = new ListView[1];
		settle(new Callable<Boolean>() {
			public Boolean call() {
				list[0] = map.listView;
				// The house list appears after the drill-down animation with a first page of 10,
				// so settle advances the clock while polling.
				return list[0] != null && list[0].getAdapter() != null && count(list[0]) == 10;
			}
		});
		XListView houses = map.listView;
		// The footer loads the 11th house; a second click only reports by toast that all are
		// loaded.
		houses.footerView.performClick();
		drain();
		assertEquals(11, count(houses));
		houses.footerView.performClick();
		assertEquals("已经加载完毕了!", ShadowToast.getTextOfLatestToast());

		tapMarker(map, "410100");
		drain();
		assertEquals("410105:5,410102:2,410103:2,410104:2", markers(map));
		// Drilling to a city reloads the list's first page, so it shows 10 again.
		assertEquals(10, count(houses));
		tapMarker(map, "410105");
		drain();
		assertEquals(5, count(houses));
		// The map centres on the first region of the new list.
		assertEquals(map.privinconList.get(0).xtAreaWd, map.currentLatLng.latitude, 0);
		assertEquals(map.privinconList.get(0).xtAreaJd, map.currentLatLng.longitude, 0);

		// The houses of 金水区, newest first: a row's box adds it to the total, the row opens its prices.
		JSONObject newest = AppServer.favourites.get(MOBILE).get(10);
		View first = row(houses, 0);
		assertEquals("文博苑", text(first, R.id.tv_name));
		// Checking a row's box puts that house's amount in the total; the row body opens its price
		// details.
		tap(first.findViewById(R.id.cb_checked));
		assertEquals(wan(newest.getDoubleValue("appMyscZj")), text(map, R.id.tv_totalassets));
		tap(first.findViewById(R.id.llyt_show_data));
		Intent prices = started(map, HouseDetailsActivity.class);
		assertEquals(newest.getString("appMyscPglsnm"), prices.getStringExtra("pglsnm"));
		assertEquals("LP410105002", prices.getStringExtra("lpnm"));
		assertEquals("文博苑", prices.getStringExtra("lpmc"));
		tap(map.findViewById(R.id.btn_package_loan));
		AccessHistory one = (AccessHistory) started(map, OnLineLoanActivity.class).getSerializableExtra("AccessHistory");
		assertEquals(newest.getString("appMyscPglsnm"), one.appPglsNm);
	}

	// ---- helpers

	/** House h of HOUSES valued (10012) and added to the favourites (10013), as the result screen does. */
	static void favourite(String token, int h) throws Exception {
		JSONObject pg = new JSONObject();
		pg.put("appPglsLpnm", HOUSES[h][0]);
		pg.put("appPglsLpmc", HOUSES[h][1]);
		pg.put("appPglsLdmc", "1号楼");
		// Each house gets its own area (80 + 5.5h) and floor (2 + h), so the valuations differ; h
		// = 2 gives 91.0 and "4".
		pg.put("appPglsMj", 80 + h * 5.5);
		pg.put("appPglsLc", String.valueOf(2 + h));
		pg.put("appPglsZlc", "18");
		pg.put("appPglsCxmc", "南");
		// The valuation reply's appPglsNm is what the favourite request refers to, along with the
		// user's token.
		String valued = JsonUtils.extractData(null, post(10012, "pgdata", pg.toJSONString()));
		post(10013, "pglsnm", JsonUtils.getField(valued, "appPglsNm"), "token", token);
	}

	/** An amount in 万 with two decimals cut, as the screens show it. */
	static String wan(double yuan) {
		// Truncates, not rounds: 1234567.0 gives 123 and 4567 / 100 = 45, so "123.45万".
		return String.format("%d.%02d万", (int) (yuan / 10000), (int) (yuan % 10000) / 100);
	}

	/** The row for item i as laid out on screen. */
	static View shown(ListView list, int i) {
		// Lets pending layout and posted work run, so the child views match the current scroll.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// Converts an item index to a child index. This only works for rows that are currently
		// laid out.
		return list.getChildAt(list.getHeaderViewsCount() + i - list.getFirstVisiblePosition());
	}

	/** A finger dragging row i of the list sideways by dx pixels (DOWN, MOVEs, UP on the list). */
	static View swipe(ListView list, int i, int dx) {
		View row = shown(list, i);
		// Starts at 90% of the row's width and halfway down, so a leftward drag has room to
		// travel.
		float x = row.getWidth() * 0.9f, y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Four moves of a quarter of dx, 20ms apart; for dx = -200 the moves are -50, -100, -150
		// and -200, then UP at 100ms.
		for (int k = 1; k <= 4; k++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 20, MotionEvent.ACTION_MOVE, x + dx * k / 4f, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
		return row;
	}

	/** A finger's tap through the list on the middle of a view of its rows, past the click guard. */
	static void touch(ListView list, View view) {
		// Moves the clock a second past the previous tap.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		int[] at = new int[2], origin = new int[2];
		view.getLocationInWindow(at);
		list.getLocationInWindow(origin);
		// Finds the view's centre in the list's coordinates, since the events go to the list and
		// not to the view.
		float x = at[0] - origin[0] + view.getWidth() / 2f, y = at[1] - origin[1] + view.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Runs the click handlers posted by the UP event before the caller checks for results.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static int count(ListView list) {
		// Counts only data items, leaving out the XListView's header and footer views.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Waits for the map's requests so far (one DataManager thread), then runs their messages. */
	static void drain() throws Exception {
		final CountDownLatch done = new CountDownLatch(1);
		// Queued behind the requests already submitted; once it runs, those are done.
		DataManager.getInstance().execute(new Runnable() {
			public void run() {
				done.countDown();
			}
		});
		// Fails the test if the queue does not empty within ten seconds.
		assertTrue(done.await(10, TimeUnit.SECONDS));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Like TestServer.waitFor, with the clock moving on so animations run. */
	static void settle(Callable<Boolean> condition) throws Exception {
		// At most 50 rounds of 200ms, so ten seconds of simulated time, before the final assert
		// decides.
		for (int i = 0; i < 50 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		}
		assertTrue(condition.call());
	}

	/** The markers on the map: region and count. */
	static String markers(MyMoneyMapActivity map) {
		List<String> markers = new ArrayList<String>();
		for (PrivinconInfo info : map.privinconList) {
			markers.add(info.province + ":" + info.hoserCount);
		}
		return String.join(",", markers);
	}

	/** A finger tapping the map just above the foot of region's marker. */
	static void tapMarker(MyMoneyMapActivity map, String region) {
		PrivinconInfo target = null;
		// If several entries match, the last one wins.
		for (PrivinconInfo info : map.privinconList) {
			if (info.province.equals(region)) {
				target = info;
			}
		}
		// The map is a web-mercator projection: x follows the longitude, y the mercator latitude.
		LatLng a = map.baiduMap.getProjection().fromScreenLocation(new Point(0, 0));
		LatLng b = map.baiduMap.getProjection().fromScreenLocation(new Point(1000, 1000));
		// Linear in longitude; for example, a region halfway between a and b lands at x = 500.
		float x = (float) (1000 * (target.xtAreaJd - a.longitude) / (b.longitude - a.longitude));
		float y = (float) (1000 * (mercator(target.xtAreaWd) - mercator(a.latitude))
				/ (mercator(b.latitude) - mercator(a.latitude))) - 3;
		MapView view = (MapView) map.findViewById(R.id.bmapView);
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
	}

	private static double mercator(double latitude) {
		// The Mercator ordinate ln(tan(π/4 + φ/2)); latitude 0 gives 0.
		return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
	}
}
