package com.vellazo.assess.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.vellazo.assess.R;
import com.vellazo.assess.TestServer;
import com.vellazo.assess.entity.BMRim;
import com.vellazo.assess.entity.CityAverage;
import com.vellazo.assess.entity.SearchHistory;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.service.BaiduLocationService;
import com.vellazo.assess.util.DataManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The house map (BaiduMapActivity), its draw-an-area search and the nearby list (ShowMpRimActivity). */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void start() throws Exception {
		TestServer.restart();
	}

	@Test
	public void cityMapShowsDistrictPricesThenCommunitiesAndSearchesMoveIt() throws Exception {
		final BaiduMapActivity map = openMap();
		MapView view = (MapView) map.findViewById(R.id.bmapView);
		// City state "0": the city at zoom 13 with its districts' average prices (10023).
		TestServer.waitFor(() -> markers(map.baiduMap, "cityAverageInfo").size() == 6);
		assertEquals(13f, map.baiduMap.getMapStatus().zoom, 0);
		CityAverage jinshui = null;
		for (Marker m : markers(map.baiduMap, "cityAverageInfo")) {
			CityAverage area = (CityAverage) m.getExtraInfo().get("cityAverageInfo");
			if (area.areacity.equals("金水区")) {
				jinshui = area;
			}
		}
		assertEquals("15230", jinshui.currentPrice);

		// A district's marker zooms in there: the nearby communities (10040) fill the panel and the
		// centre's street shows.
		tap(view, new LatLng(jinshui.areawd, jinshui.areajd), -3);
		TestServer.waitFor(() -> map.rimListView.getAdapter() != null
				&& "农业路32号".equals(map.centerAddressView.getText().toString()));
		assertEquals(16f, map.baiduMap.getMapStatus().zoom, 0);
		assertEquals(5, map.rimListView.getAdapter().getCount());
		assertEquals("农科苑", map.rimHistories.get(0).lpName);

		// A suggestion (10008) moves the map to its community; its marker (10026) opens an info
		// window and selects its row (10028); the window opens the valuation.
		map.searchEditText.performClick();
		final ListView suggestions = (ListView) map.findViewById(R.id.lv_show_search);
		// Typed on before the first reply, the suggestions follow the whole keyword.
		map.searchEditText.setText("金");
		map.searchEditText.setText("金水湾");
		TestServer.waitFor(() -> suggestions.getAdapter().getCount() == 1
				&& "金水湾花园".equals(map.searchHistories.get(0).lpName));
		map.searchEditText.setText("文博");
		TestServer.waitFor(() -> suggestions.getAdapter().getCount() == 1
				&& "文博苑".equals(map.searchHistories.get(0).lpName));
		suggestions.performItemClick(null, 0, 0);
		TestServer.waitFor(() -> rim(map.baiduMap, "文博苑") != null);
		assertEquals(17f, map.baiduMap.getMapStatus().zoom, 0);
		LatLng wenbo = rim(map.baiduMap, "文博苑").getPosition();
		tap(view, wenbo, 5);
		TestServer.waitFor(() -> map.selectedIndex >= 0 && map.rimHistories.get(map.selectedIndex).lpName.equals("文博苑"));
		assertNull(rim(map.baiduMap, "文博苑"));
		tap(view, wenbo, -5);
		Intent access = shadowOf(map).getNextStartedActivity();
		assertEquals(AccessActivity.class.getName(), access.getComponent().getClassName());
		assertEquals("LP410105002", ((SearchHistory) access.getSerializableExtra("SearchHistory")).lpNm);

		// The search button: empty text is refused; a place no community matches is geocoded.
		map.findViewById(R.id.rlyt_search_box).performClick();
		assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
		map.searchEditText.setText("紫荆山公园");
		TestServer.waitFor(() -> map.allowSearch);
		assertTrue(map.searchHistories.isEmpty());
		map.findViewById(R.id.rlyt_search_box).performClick();
		TestServer.waitFor(() -> Math.abs(map.baiduMap.getMapStatus().target.latitude - 34.76) < 1e-9);
		assertEquals(16f, map.baiduMap.getMapStatus().zoom, 0);

		// The relocate button takes the map back to the city at zoom 13, with its districts again.
		map.findViewById(R.id.iv_again_location).performClick();
		assertEquals(13f, map.baiduMap.getMapStatus().zoom, 0);
		TestServer.waitFor(() -> markers(map.baiduMap, "cityAverageInfo").size() == 6 && markers(map.baiduMap, "info").isEmpty());
	}

	@Test
	public void locatedUserSeesTheNearestCommunitiesAndCanRelocate() throws Exception {
		UserInfo.setCurrentCityState("1", app);
		// The location service, bound in this process as the app binds it.
		BaiduLocationService service = Robolectric.buildService(BaiduLocationService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BaiduLocationService.class),
				service.new LocationBinder());
		// Paused and resumed before the fix comes, the screen holds one binding, not two.
		final BaiduMapActivity map = Robolectric.buildActivity(BaiduMapActivity.class,
				new Intent(app, BaiduMapActivity.class)).setup().pause().resume().get();
		assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
		service.onBind(new Intent(app, BaiduLocationService.class));
		// The device's position at zoom 16, with the communities nearest it (10040) in the panel; a
		// row opens the valuation.
		TestServer.waitFor(() -> map.rimAdapter != null && map.baiduMap.getMapStatus().zoom == 16f);
		LatLng user = map.baiduMap.getMapStatus().target;
		assertEquals(34.7568711, user.latitude, 1e-9);
		assertEquals(113.663221, user.longitude, 1e-9);
		assertEquals("紫荆苑", map.rimHistories.get(0).lpName);
		map.rimListView.performItemClick(null, 0, 0);
		Intent access = shadowOf(map).getNextStartedActivity();
		assertEquals("LP410104001", ((SearchHistory) access.getSerializableExtra("SearchHistory")).lpNm);

		// Moved away, the relocate button brings the map back to the user.
		map.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(34.78, 113.70)));
		map.findViewById(R.id.iv_again_location).performClick();
		assertEquals(34.7568711, map.baiduMap.getMapStatus().target.latitude, 1e-9);
		drain();
		assertTrue(map.againLocationIcon.isClickable());
		assertNull(ShadowToast.getTextOfLatestToast());

		// Pinched out to zoom 13, the map shows the districts' average prices (10023); pinched back
		// in to 15, the communities in view (10026).
		MapView view = (MapView) map.findViewById(R.id.bmapView);
		pinch(view, 240, 30);
		assertEquals(13f, map.baiduMap.getMapStatus().zoom, 1e-3);
		TestServer.waitFor(() -> markers(map.baiduMap, "cityAverageInfo").size() == 6);
		pinch(view, 30, 120);
		assertEquals(15f, map.baiduMap.getMapStatus().zoom, 1e-3);
		TestServer.waitFor(() -> rim(map.baiduMap, "紫荆苑") != null);
		assertEquals(0, markers(map.baiduMap, "cityAverageInfo").size());

		// The list button opens the nearby list at the user's position.
		map.findViewById(R.id.iv_list).performClick();
		Intent list = shadowOf(map).getNextStartedActivity();
		assertEquals(ShowMpRimActivity.class.getName(), list.getComponent().getClassName());
		assertEquals(113.663221, list.getDoubleExtra("lontitude", 0), 1e-9);
		assertEquals(34.7568711, list.getDoubleExtra("latitude", 0), 1e-9);
	}

	@Test
	public void drawnAreaListsTheCommunitiesInsideItOrSaysThereAreNone() throws Exception {
		final BaiduMapActivity map = openMap();
		TestServer.waitFor(() -> markers(map.baiduMap, "cityAverageInfo").size() == 6);
		// Zoomed in on 文博苑.
		map.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(34.779, 113.6835)));
		map.baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(17).build()));
		map.drawCheckBox.performClick();
		assertEquals(18f, map.baiduMap.getMapStatus().zoom, 0);
		assertEquals(View.VISIBLE, map.drawBackgroundLayout.getVisibility());
		View pad = map.findViewById(R.id.iv_draw);
		int cx = map.mapView.getWidth() / 2, cy = map.mapView.getHeight() / 2;

		// A closed ring round the centre: the communities of the view (10026, lpcount -1) inside it
		// are marked and listed (10028 with "##"-joined codes).
		List<Point> ring = new ArrayList<Point>();
		for (int k = 0; k < 20; k++) {
			double angle = 2 * Math.PI * k / 21;
			ring.add(new Point(cx + (int) (60 * Math.cos(angle)), cy - (int) (60 * Math.sin(angle))));
		}
		ring.add(new Point(cx + 56, cy + 18));
		draw(pad, ring);
		TestServer.waitFor(() -> map.rimListView.getAdapter() != null && map.rimListView.getAdapter().getCount() == 1);
		assertEquals("文博苑", map.rimHistories.get(0).lpName);
		assertEquals(1, markers(map.baiduMap, "info").size());

		// Drawn again, an open stroke 150 m above it: no community near the line.
		map.drawCheckBox.performClick();
		map.drawCheckBox.performClick();
		List<Point> stroke = new ArrayList<Point>();
		for (int x = 40; x <= 280; x += 20) {
			stroke.add(new Point(x, cy - 150));
		}
		draw(pad, stroke);
		TestServer.waitFor(() -> "该区域内没有小区".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, map.rimPanel.getVisibility());
		assertEquals(0, markers(map.baiduMap, "info").size());
	}

	@Test
	public void nearbyListPagesSearchesOpensACommunityAndWorksOffline() throws Exception {
		BaiduMapActivity map = openMap();
		map.findViewById(R.id.iv_list).performClick();
		Intent intent = shadowOf(map).getNextStartedActivity();
		final ShowMpRimActivity list = Robolectric.buildActivity(ShowMpRimActivity.class, intent).setup().get();
		// City state "0": the city's communities nearest its centre, five a page (10027).
		TestServer.waitFor(() -> list.brimMessages.size() == 5);
		View first = list.listView.getAdapter().getView(1, null, list.listView);
		assertEquals("紫荆苑", text(first, R.id.tv_villagename));
		assertEquals("12800元/平", text(first, R.id.tv_price));
		assertEquals("0.31%", text(first, R.id.tv_upordown));

		// Load more: page 2 holds the other four, and then there is no more.
		list.listView.footerView.performClick();
		TestServer.waitFor(() -> list.brimMessages.size() == 9);
		list.listView.footerView.performClick();
		assertEquals("已经加载完毕", ShadowToast.getTextOfLatestToast());

		// A suggestion (10008) narrows the list to that community; its row opens the valuation.
		list.searchEdit.performClick();
		list.searchEdit.setText("桐柏");
		final ListView suggestions = (ListView) list.findViewById(R.id.lv_show_search);
		TestServer.waitFor(() -> suggestions.getAdapter().getCount() == 1);
		suggestions.performItemClick(null, 0, 0);
		TestServer.waitFor(() -> list.brimMessages.size() == 1);
		list.listView.performItemClick(null, 1, 0);
		Intent access = shadowOf(list).getNextStartedActivity();
		assertEquals(AccessActivity.class.getName(), access.getComponent().getClassName());
		assertEquals("LP410102002", ((SearchHistory) access.getSerializableExtra("SearchHistory")).lpNm);

		// Offline, the list shows the last page it was given.
		ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = network.getActiveNetworkInfo();
		shadowOf(network).setActiveNetworkInfo(null);
		final ShowMpRimActivity offline = Robolectric.buildActivity(ShowMpRimActivity.class, intent).setup().get();
		TestServer.waitFor(() -> offline.brimMessages.size() == 1);
		assertEquals("桐柏苑", text(offline.listView.getAdapter().getView(1, null, offline.listView), R.id.tv_villagename));
		// Back online, a pull brings the nearest page again.
		shadowOf(network).setActiveNetworkInfo(online);
		LoanJobsTest.pullDown(offline.listView);
		TestServer.waitFor(() -> offline.brimMessages.size() == 5);
	}

	// ---- helpers

	/** The map as the main screen's second tab button opens it. */
	private BaiduMapActivity openMap() {
		return Robolectric.buildActivity(BaiduMapActivity.class, new Intent(app, BaiduMapActivity.class)).setup().get();
	}

	/** The markers on the map whose extra info holds key (the stand-in map keeps its overlays). */
	static List<Marker> markers(BaiduMap map, String key) throws Exception {
		Field field = BaiduMap.class.getDeclaredField("overlays");
		field.setAccessible(true);
		List<?> overlays = (List<?>) field.get(map);
		List<Marker> markers = new ArrayList<Marker>();
		synchronized (overlays) {
			for (Object overlay : overlays) {
				if (overlay instanceof Marker && (key == null
						|| ((Marker) overlay).getExtraInfo() != null && ((Marker) overlay).getExtraInfo().get(key) != null)) {
					markers.add((Marker) overlay);
				}
			}
		}
		return markers;
	}

	/** The community marker (extra "info") of that name, or null. */
	static Marker rim(BaiduMap map, String name) throws Exception {
		for (Marker marker : markers(map, "info")) {
			if (((BMRim) marker.getExtraInfo().get("info")).lpName.equals(name)) {
				return marker;
			}
		}
		return null;
	}

	/** A finger's tap on the map view, dy pixels below the position (negative: above). */
	static void tap(MapView view, LatLng at, int dy) throws Exception {
		Method toScreen = BaiduMap.class.getDeclaredMethod("toScreen", LatLng.class);
		toScreen.setAccessible(true);
		Point p = (Point) toScreen.invoke(view.getMap(), at);
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y + dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y + dy, 0));
	}

	/** Two fingers on the map view, either side of its centre, moved from one distance apart to another. */
	static void pinch(MapView view, float from, float to) {
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		view.dispatchTouchEvent(fingers(view, MotionEvent.ACTION_DOWN, 1, from));
		view.dispatchTouchEvent(fingers(view, MotionEvent.ACTION_POINTER_DOWN | second, 2, from));
		for (int k = 1; k <= 4; k++) {
			view.dispatchTouchEvent(fingers(view, MotionEvent.ACTION_MOVE, 2, from + (to - from) * k / 4));
		}
		view.dispatchTouchEvent(fingers(view, MotionEvent.ACTION_POINTER_UP | second, 2, to));
		view.dispatchTouchEvent(fingers(view, MotionEvent.ACTION_UP, 1, to));
	}

	private static MotionEvent fingers(View view, int action, int count, float apart) {
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = view.getWidth() / 2f + (i == 0 ? -apart : apart) / 2;
			at[i].y = view.getHeight() / 2f;
		}
		long t = SystemClock.uptimeMillis();
		return MotionEvent.obtain(t, t, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/** A finger drawn through the points on the drawing pad. */
	private static void draw(View pad, List<Point> points) {
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < points.size(); i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN
					: i == points.size() - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, points.get(i).x, points.get(i).y, 0));
		}
	}

	/** Waits for the requests queued so far (DataManager runs them in turn), then for their answers. */
	static void drain() throws Exception {
		final CountDownLatch done = new CountDownLatch(1);
		DataManager.getInstance().execute(done::countDown);
		assertTrue(done.await(10, TimeUnit.SECONDS));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}
