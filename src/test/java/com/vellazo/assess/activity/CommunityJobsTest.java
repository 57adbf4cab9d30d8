package com.vellazo.assess.activity;

import static com.vellazo.assess.activity.MapJobsTest.markers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.search.core.PoiInfo;
import com.vellazo.assess.R;
import com.vellazo.assess.TestServer;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.ClickGuard;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.common.net.ApiUrls;
import com.vellazo.common.net.HttpClient;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** A favourite's price trend, the community details with their nearby places, and the photo viewer. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

	private static final String MOBILE = "13800000000";
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void start() throws Exception {
		TestServer.restart();
		String token = AppServer.signIn(MOBILE);
		UserInfo.setToken(token, app);
		UserInfo.setUserMobile(MOBILE, app);
		UserInfo.setUserNm("U" + MOBILE, app);
	}

	@Test
	public void favouritesPriceTrendShowsItsMonthsAndOpensTheCommunity() throws Exception {
		// A house of 金水湾花园 valued (10012) and kept as a favourite (10013), as the result screen does.
		JSONObject pg = new JSONObject();
		pg.put("appPglsLpnm", "LP410105001");
		pg.put("appPglsLpmc", "金水湾花园");
		pg.put("appPglsMj", 89.5);
		pg.put("appPglsLc", "5");
		pg.put("appPglsZlc", "18");
		pg.put("appPglsCxmc", "南");
		JSONObject valued = JSONObject.parseObject(JsonUtils.extractData(app, post(10012, "pgdata", pg.toJSONString())));
		post(10013, "pglsnm", valued.getString("appPglsNm"), "token", UserInfo.getToken(app));

		// The favourites map's row opens the trend with these extras.
		Intent intent = new Intent(app, HouseDetailsActivity.class).putExtra("pglsnm", valued.getString("appPglsNm"))
				.putExtra("lpmc", "金水湾花园").putExtra("lpnm", "LP410105001");
		final HouseDetailsActivity trend = Robolectric.buildActivity(HouseDetailsActivity.class, intent).setup().get();
		assertEquals("金水湾花园", text(trend, R.id.tv_houses_name));
		// 10044: the house's value month by month, the newest first in the list, oldest first on the chart.
		TestServer.waitFor(() -> trend.listView.getAdapter() != null);
		assertEquals(6, trend.listView.getAdapter().getCount());
		android.view.View newest = trend.listView.getAdapter().getView(0, null, trend.listView);
		assertEquals("2025-08", text(newest, R.id.tv_sj));
		assertEquals(valued.getString("appPglsDj"), text(newest, R.id.tv_dj));
		List<?> months = (List<?>) field(field(trend.findViewById(R.id.lc_housedata), "data"), "xVals");
		assertEquals(6, months.size());
		assertEquals("2025-03", months.get(0));

		trend.findViewById(R.id.rlyt_houses_details).performClick();
		Intent details = shadowOf(trend).getNextStartedActivity();
		assertEquals(NewHousesDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("LP410105001", details.getStringExtra("lpnm"));
	}

	@Test
	public void communityDetailsShowItsMapChartAndNearbyPlaces() throws Exception {
		Intent intent = new Intent(app, NewHousesDetailsActivity.class).putExtra("lpnm", "LP410105001");
		final NewHousesDetailsActivity details = Robolectric.buildActivity(NewHousesDetailsActivity.class, intent).setup().get();
		// 10016: the details and the monthly price chart; the map at the house with the schools
		// within 800 m (the house's marker and 金水路小学's).
		TestServer.waitFor(() -> details.lpxx != null && markers(details.baiduMap, null).size() == 2);
		assertEquals("金水湾花园", text(details, R.id.tv_houses_details_xqmc_value));
		assertEquals("金水区金水路116号", text(details, R.id.tv_houses_details_xqdz_value));
		assertEquals("高层住宅", text(details, R.id.tv_houses_details_jzlb_value));
		assertEquals("15740元/m²", text(details, R.id.tv_houses_details_xqjj_value));
		List<?> months = (List<?>) field(field(details.findViewById(R.id.lchart_houses_details_trend), "data"), "xVals");
		assertEquals(6, months.size());
		// A month priced with a decimal part (航海明珠's August) still gives the chart its data.
		Intent decimal = new Intent(app, NewHousesDetailsActivity.class).putExtra("lpnm", "LP410103002");
		final NewHousesDetailsActivity hanghai = Robolectric.buildActivity(NewHousesDetailsActivity.class, decimal).setup().get();
		TestServer.waitFor(() -> field(hanghai.findViewById(R.id.lchart_houses_details_trend), "data") != null);

		// The nearby filter: 公园 finds 紫荆山公园 and opens it on the full-screen map.
		tap(details, R.id.rlyt_show_houses_value);
		ListView filter = (ListView) details.popupWindow.getContentView().findViewById(R.id.lv_popu);
		filter.performItemClick(null, 3, 3);
		assertEquals("公园", text(details, R.id.tv_houses_details_wzjzb_value));
		TestServer.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
		Intent nearby = shadowOf(details).getNextStartedActivity();
		assertEquals(Dialert_Avtivity.class.getName(), nearby.getComponent().getClassName());
		assertEquals(3, nearby.getIntExtra("type", -1));
		ArrayList<PoiInfo> pois = nearby.getParcelableArrayListExtra("alllist");
		assertEquals(1, pois.size());
		assertEquals("紫荆山公园", pois.get(0).name);
		// 公交: no stop within its 800 m, and it says so.
		tap(details, R.id.rlyt_show_houses_value);
		filter.performItemClick(null, 2, 2);
		TestServer.waitFor(() -> "该选项 该小区周边暂无".equals(ShadowToast.getTextOfLatestToast()));

		// The POI map: the house and the park marked, at zoom 18; the close button.
		Dialert_Avtivity map = Robolectric.buildActivity(Dialert_Avtivity.class, nearby).setup().get();
		com.baidu.mapapi.map.BaiduMap baiduMap = ((com.baidu.mapapi.map.MapView) map.findViewById(R.id.bmapView)).getMap();
		assertEquals(18f, baiduMap.getMapStatus().zoom, 0);
		assertEquals(34.7652, baiduMap.getMapStatus().target.latitude, 1e-9);
		List<Marker> marked = markers(baiduMap, null);
		assertEquals(3, marked.size());
		assertEquals(34.76, marked.get(1).getPosition().latitude, 1e-9);
		map.findViewById(R.id.iv_close_bmap).performClick();
		assertTrue(map.isFinishing());
	}

	@Test
	public void photoTakenOnTheProfileOpensFullScreenAndATapClosesIt() throws Exception {
		MyDataActivity profile = Robolectric.buildActivity(MyDataActivity.class).setup().get();
		// The photo menu without a photo: take one.
		tap(profile, R.id.iv_camera);
		ListView menu = (ListView) profile.findViewById(R.id.alertButtonListView);
		assertEquals(2, menu.getAdapter().getCount());
		menu.performItemClick(null, 0, 0);
		Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;
		Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));

		// With a photo the menu offers the full-size view.
		tap(profile, R.id.iv_camera);
		menu = (ListView) profile.findViewById(R.id.alertButtonListView);
		assertEquals(3, menu.getAdapter().getCount());
		menu.performItemClick(null, 2, 2);
		Intent preview = shadowOf(profile).getNextStartedActivity();
		assertEquals(PhoneShowDialert.class.getName(), preview.getComponent().getClassName());

		PhoneShowDialert viewer = Robolectric.buildActivity(PhoneShowDialert.class, preview).setup().get();
		// The photo's own file, shown full screen.
		final ImageView picture = (ImageView) viewer.findViewById(R.id.iv_show_phone);
		final String path = preview.getStringExtra("picpath");
		TestServer.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable
				&& path.equals(shadowOf(((BitmapDrawable) picture.getDrawable()).getBitmap()).getCreatedFromPath()));
		picture.performClick();
		assertTrue(viewer.isFinishing());
	}

	// ---- helpers

	/** A tap on a view that ClickGuard watches: a moment after the last one. */
	private static void tap(Activity activity, int id) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		activity.findViewById(id).performClick();
	}

	private String post(int code, String... nameValues) throws Exception {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		for (int i = 0; i < nameValues.length; i += 2) {
			params.add(new BasicNameValuePair(nameValues[i], nameValues[i + 1]));
		}
		return HttpClient.request(app, ApiUrls.getUrl(code), params);
	}

	/** A private field of a stand-in (the chart keeps its data and labels). */
	private static Object field(Object object, String name) throws Exception {
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(object);
	}

	private static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	private static String text(android.view.View parent, int id) {
		return MapJobsTest.text(parent, id);
	}
}
