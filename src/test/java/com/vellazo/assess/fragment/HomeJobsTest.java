/*
 * Drives the home tab of MainActivity under Robolectric against a local test server, checking the
 * hour's background, the news banner, the located city's district price pager, the update check
 * and download, the hotline sheet, the draggable floating image and the first-visit guide overlay.
 * Work done off the main thread is awaited with TestServer.waitFor, while the main looper is
 * advanced by hand (idle, idleFor, runOneTask) so posted and delayed tasks run at points each test
 * chooses. setHour changes the JVM default time zone, which restoreZone puts back after every
 * test.
 */
package com.vellazo.assess.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.vellazo.assess.MainActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.TestServer;
import com.vellazo.assess.activity.AccessActivity;
import com.vellazo.assess.activity.MessageDetailsActivity;
import com.vellazo.assess.activity.MoreSelectCityActivity;
import com.vellazo.assess.activity.SearchActivity;
import com.vellazo.assess.activity.SplashActivity;
import com.vellazo.assess.entity.CityAverage;
import com.vellazo.assess.entity.PhoneBaseInfo;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.CacheStore;
import com.vellazo.assess.util.ClickGuard;
import com.vellazo.assess.util.PageVisitTracker;
import com.vellazo.common.config.AppConfig;
import com.vellazo.common.downloadapk.UpdateAPKServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.AppServer;

/** The home tab (HomeFragment) and the update check it starts. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
	/**
	 * Base URL that intent extras and loaded pages are compared against; the app's requests are
	 * expected to go to this address.
	 */
	private static final String SERVER = "http://127.0.0.1:8765/";
	/**
	 * Captured when the instance is built, before any setHour call, so restoreZone puts back the
	 * zone the runner started with; JUnit builds a new instance per test.
	 */
	private final TimeZone zone = TimeZone.getDefault();
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * The server is restarted before each test because aFixAfterAFailedOneStillNamesTheCity stops
	 * it part way.
	 */
	@Before
	public void setUp() throws Exception {
		TestServer.restart();
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/** Makes the local time read hour h by moving the default time zone. */
	private static void setHour(int h) {
		// Only the offset is chosen: with UTC hour 3 and h 12 the offset is 9 h (32,400,000 ms);
		// with UTC hour 20 and h 12 it is -8 h, so local time reads 12 either way. Minutes stay as
		// they are.
		int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		TimeZone.setDefault(new SimpleTimeZone((h - utc) * 3600000, "test"));
	}

	private static ShadowLooper looper() {
		// The paused main looper whose clock and queue the tests step explicitly.
		return shadowOf(Looper.getMainLooper());
	}

	private static HomeFragment home(MainActivity a) {
		// Searches the framework FragmentManager's fragments for the first HomeFragment; null when
		// none has been added.
		for (Fragment f : a.getFragmentManager().getFragments()) {
			if (f instanceof HomeFragment) {
				return (HomeFragment) f;
			}
		}
		return null;
	}

	private static int resId(Drawable d) {
		// The resource id the drawable was inflated from, so backgrounds and dots are compared by
		// R.drawable id rather than by object.
		return shadowOf(d).getCreatedFromResId();
	}

	/** A tap that comes later than ClickGuard's interval after the previous one. */
	private static void tap(View v) {
		// Advancing the looper clock a second puts the tap past ClickGuard's interval; any tasks
		// due within that second run too.
		looper().idleFor(Duration.ofSeconds(1));
		v.performClick();
	}

	private static void touch(View v, int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, with meta state 0; dispatchTouchEvent sends it
		// through the view's touch handling, unlike performClick.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		v.dispatchTouchEvent(event);
		event.recycle();
	}

	/** The pager's page at position (laid side by side, one pager width apart). */
	private static View page(ViewGroup pager, int position) {
		// Lets tasks due within 100 ms run first, so a page just set or scrolled to is laid out
		// before offsets are read.
		looper().idleFor(Duration.ofMillis(100));
		for (int i = 0; i < pager.getChildCount(); i++) {
			// A page at position p sits p pager widths from the start (width 1080, position 3
			// gives left 3240); matching by offset rather than child index works because the pager
			// holds only some pages as children.
			if (pager.getChildAt(i).getLeft() == position * pager.getWidth()) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page " + position);
	}

	private static String text(View root, int id) {
		// Fails with ClassCastException when the id is not a TextView, and NullPointerException
		// when it is absent.
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** The view under root showing text, or null. */
	private static TextView findText(View root, String text) {
		// Depth-first pre-order search matching by contains, so part of a longer text, such as a
		// dialog line, is enough; the first match wins.
		if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = findText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void titleShowsTheAppAndTheCityOverTheBackgroundOfTheHour() throws Exception {
		// At noon the home background must be morning_bg.
		setHour(12);
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		HomeFragment home = home(a);
		View background = home.getView().findViewById(R.id.llyt_main_bg);
		assertEquals(a.getString(R.string.app_name), text(home.titleBar, R.id.tv_title));
		final TextView city = (TextView) home.titleBar.findViewById(R.id.tv_cityname);
		assertEquals(View.VISIBLE, city.getVisibility());
		assertEquals(R.drawable.morning_bg, resId(background.getBackground()));
		// The city name comes from the server asynchronously, so the test polls for it.
		TestServer.waitFor(() -> city.getText().toString().equals("郑州市"));

		setHour(20); // evening comes while another tab shows
		// Switching to the third tab and back re-shows the home tab, which picks the background
		// again from the new hour, so 20 gives night_bg.
		a.findViewById(R.id.rl_3).performClick();
		looper().idle();
		a.findViewById(R.id.rl_1).performClick();
		looper().idle();
		assertEquals(R.drawable.night_bg, resId(background.getBackground()));
	}

	@Test
	public void bannerShowsTheSplashsNewsAdvancesAndOpensTheTappedItem() throws Exception {
		// A device on Wi-Fi that has been through the guide pages. (Robolectric's own network has no
		// type name, which the splash reports.)
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
		// With firstStart false the splash goes straight on to MainActivity, whose intent
		// getNextStartedActivity returns below.
		app.getSharedPreferences("Phone", Context.MODE_PRIVATE).edit().putBoolean("firstStart", false).commit();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The splash stores the fetched news under "NewsList" in CacheStore; MainActivity's banner
		// is built from that.
		TestServer.waitFor(() -> CacheStore.getInstance(app).getString("NewsList") != null);
		// Runs the splash's tasks due within a second, after which its started activity is read.
		looper().idleFor(Duration.ofSeconds(1));
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup();
		final HomeFragment home = home(main.get());
		looper().idle();
		// Position p shows news item p % 3, so starting at 3 shows the first item with page 2, the
		// last item, to its left.
		assertEquals(3, home.bannerPager.getCurrentItem());
		assertEquals("郑州8月二手房均价小幅上涨", text(page(home.bannerPager, 3), R.id.tv_banner_title));
		assertEquals("公积金贷款额度调整", text(page(home.bannerPager, 2), R.id.tv_banner_title));

		// The banner advances on its own; position 4 shows item 4 % 3 = 1.
		TestServer.waitFor(() -> home.bannerPager.getCurrentItem() == 4);
		assertEquals("房屋评估常见问题解答", text(page(home.bannerPager, 4), R.id.tv_banner_title));
		View dots = home.getView();
		// The dot for the current item uses dot_1 and the others dot: item 1 lights the second
		// indicator.
		assertEquals(R.drawable.dot, resId(((ImageView) dots.findViewById(R.id.indicator1)).getDrawable()));
		assertEquals(R.drawable.dot_1, resId(((ImageView) dots.findViewById(R.id.indicator2)).getDrawable()));
		assertEquals(R.drawable.dot, resId(((ImageView) dots.findViewById(R.id.indicator3)).getDrawable()));

		// Tapping a page opens MessageDetailsActivity with the item's page in the "NewsUrl" extra,
		// which its WebView loads.
		page(home.bannerPager, 4).performClick();
		Intent detail = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(SERVER + "news/N20250802.html", detail.getStringExtra("NewsUrl"));
		MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class, detail).setup().get();
		WebView web = (WebView) details.findViewById(R.id.webVi_message_details);
		assertEquals(SERVER + "news/N20250802.html", shadowOf(web).getLastLoadedUrl());

		// Back on the home screen the banner still advances.
		main.pause().stop();
		// After stop and restart the auto-advance must be running again, reaching position 5.
		main.restart().start().resume();
		TestServer.waitFor(() -> home.bannerPager.getCurrentItem() == 5);
		// Swiped on to the last page, it goes back to a page showing the same item.
		home.bannerPager.setCurrentItem(99, false);
		looper().idle();
		assertEquals(0, home.bannerPager.getCurrentItem() % 3);
	}

	@Test
	public void locatedCityBringsItsDistrictPricesAndIsSavedForTheValuation() throws Exception {
		setHour(12);
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		final HomeFragment home = home(a);
		// The district pager starts at position 6 once its adapter is set.
		TestServer.waitFor(() -> home.cityPager.getAdapter() != null && home.cityPager.getCurrentItem() == 6);
		// The located city's state, codes, name and coordinates are stored in UserInfo for later
		// valuation screens.
		assertEquals("1", UserInfo.getCurrentCityState(a));
		assertEquals("268", UserInfo.getCityBdCode(a));
		assertEquals("410100", UserInfo.getCityCode(a));
		assertEquals("郑州市", UserInfo.getCityName(a));
		assertEquals("113.663221", UserInfo.getCityJd(a));
		assertEquals("34.7568711", UserInfo.getCityWd(a));

		View up = page(home.cityPager, 6);
		assertEquals("中原区均价", text(up, R.id.tv_home_main_areaname));
		assertEquals("12980", text(up, R.id.tv_home_main_qyjj));
		assertEquals("0.41%", text(up, R.id.tv_home_main_hbzf));
		// A positive change (0.41%) gets the up background; 326 checks the down background for a
		// negative one.
		assertEquals(R.drawable.hbjj_bg_up, resId(up.findViewById(R.id.rlyt_home_main_hbzf).getBackground()));
		assertEquals(a.getResources().getColor(R.color.black_txt),
				((TextView) up.findViewById(R.id.tv_home_main_areaname)).getCurrentTextColor());
		View down = page(home.cityPager, 7);
		assertEquals("二七区均价", text(down, R.id.tv_home_main_areaname));
		assertEquals("-0.18%", text(down, R.id.tv_home_main_hbzf));
		assertEquals(R.drawable.hbjj_bg_down, resId(down.findViewById(R.id.rlyt_home_main_hbzf).getBackground()));

		// The district pager advances on its own from 6 to 7.
		TestServer.waitFor(() -> home.cityPager.getCurrentItem() == 7);
	}

	@Test
	public void cityPricesArrivingAsTheScreenPausesStillBuildThePager() throws Exception {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		HomeFragment home = home(main.get());
		TestServer.waitFor(() -> home.cityPager.getAdapter() != null);
		// Kept as references: the loop below compares cityAverages by identity, so any new list
		// ends it.
		List<CityAverage> first = home.cityAverages;
		Object firstPager = home.cityPager.getAdapter();
		main.pause();
		main.resume(); // locates again
		long end = System.currentTimeMillis() + 10000;
		// One task at a time, until the new prices are in and their pager is yet to be built.
		while (home.cityAverages == first && System.currentTimeMillis() < end) {
			if (looper().isIdle()) {
				Thread.sleep(10);
			} else {
				looper().runOneTask();
			}
		}
		// At that point the old adapter is still in place.
		assertSame(firstPager, home.cityPager.getAdapter());
		main.pause();
		looper().idle();
		// Even with the screen paused, the remaining tasks build a new adapter from the new
		// prices.
		assertNotSame(firstPager, home.cityPager.getAdapter());
	}

	@Test
	public void equalVersionOffersNothingAndANewerOneDownloadsTheServersApk() throws Exception {
		// Mounted external storage lets the download directory be used.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final File apk = new File(AppConfig.DOWNLOAD_DIR, app.getString(R.string.app_name) + ".apk");
		apk.getParentFile().mkdirs();
		apk.createNewFile(); // left from an earlier download
		MainActivity same = Robolectric.buildActivity(MainActivity.class).setup().get();
		// When the server's version is not newer, the leftover APK is deleted and no download
		// button appears.
		TestServer.waitFor(() -> !apk.exists());
		assertNull(findText(same.getWindow().getDecorView(), "立即下载"));

		// A higher version code from the server makes the next MainActivity offer the update, with
		// the version and size shown in its dialog.
		AppServer.versionCode = "2";
		final MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestServer.waitFor(() -> findText(a.getWindow().getDecorView(), "立即下载") != null);
		assertNotNull(findText(a.getWindow().getDecorView(), "最新版本:1.0\n新版本大小:202B"));
		findText(a.getWindow().getDecorView(), "立即下载").performClick();
		// The download runs in UpdateAPKServer, started with the APK URL in the "strUrl" extra.
		Intent download = shadowOf(a).getNextStartedService();
		assertEquals(SERVER + "files/assess-1.0.apk", download.getStringExtra("strUrl"));

		// Only created, so onStartCommand can be called directly and its return value checked.
		UpdateAPKServer service = Robolectric.buildService(UpdateAPKServer.class, download).create().get();
		// A download the system restarts after killing the process gets its intent again.
		assertEquals(Service.START_REDELIVER_INTENT, service.onStartCommand(download, 0, 1));
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		long end = System.currentTimeMillis() + 10000;
		Notification progress = null;
		// Polls the shown notification until its text reads 100%, for at most ten seconds.
		while ((progress == null || !"100%".equals(progress.extras.getCharSequence(Notification.EXTRA_TEXT)))
				&& System.currentTimeMillis() < end) {
			Thread.sleep(10);
			progress = shadowOf(notifications).getNotification(UpdateAPKServer.NOTIFY_ID);
		}
		assertEquals("正在下载", progress.extras.getCharSequence(Notification.EXTRA_TITLE));
		assertEquals(100, progress.extras.getInt(Notification.EXTRA_PROGRESS));
		// The saved file must match, byte for byte, the file the server serves.
		assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/assess-1.0.apk").toPath()),
				Files.readAllBytes(apk.toPath()));
		// The server's APK is a placeholder, not this app signed alike: DownloadHandler says so.
		TestServer.waitFor(() -> "下载失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
		// After the failed install step the progress notification is removed and the service stops
		// itself.
		assertNull(shadowOf(notifications).getNotification(UpdateAPKServer.NOTIFY_ID));
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void callIconOffersTheHotlineAndDialsIt() throws Exception {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		HomeFragment home = home(a);
		// Idling lets the call icon's animation start.
		looper().idle();
		assertTrue(home.callAnimation.isRunning());
		tap(home.titleBar.findViewById(R.id.iv_call));
		ListView sheet = (ListView) a.findViewById(R.id.alertButtonListView);
		assertEquals("贷款电话", text(a.getWindow().getDecorView(), R.id.tvAlertTitle));
		// The first entry's text carries a note in parentheses that is not part of the dialled tel
		// URI; choosing it starts ACTION_CALL and closes the sheet.
		assertEquals("400-000-0000(过桥、垫资)", sheet.getAdapter().getItem(0));
		shadowOf(sheet).performItemClick(0);
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:400-000-0000", call.getDataString());
		assertNull(a.findViewById(R.id.alertButtonListView));
	}

	@Test
	public void searchCityChoiceAndFloatingImageOpenTheirScreens() throws Exception {
		// Created and started only, so the located city's state is not yet stored.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create().start();
		MainActivity a = main.get();
		final HomeFragment home = home(a);
		final ImageView image = home.fubiaoImage;
		// Before the located city's state has come (it needs two answers), a tap only says so.
		touch(image, MotionEvent.ACTION_DOWN, 260, 350);
		touch(image, MotionEvent.ACTION_UP, 260, 350);
		assertEquals("该城市尚未开通", ShadowToast.getTextOfLatestToast());

		main.postCreate(null).resume().visible();
		// Waits until both answers have set the current city state to "1".
		TestServer.waitFor(() -> "1".equals(UserInfo.getCurrentCityState(home.mainActivity)));
		looper().idleFor(Duration.ofMillis(100));
		int left = image.getLeft(), top = image.getTop();
		// Moving from (260,350) to (200,300) drags the image by -60 and -50, as the next asserts
		// check.
		touch(image, MotionEvent.ACTION_DOWN, 260, 350);
		touch(image, MotionEvent.ACTION_MOVE, 200, 300);
		looper().idle();
		assertEquals(left - 60, image.getLeft());
		assertEquals(top - 50, image.getTop());
		// A down and up with no move between them is a tap, which now opens AccessActivity in a
		// new task.
		touch(image, MotionEvent.ACTION_DOWN, 200, 300);
		touch(image, MotionEvent.ACTION_UP, 200, 300);
		looper().idle();
		Intent access = shadowOf(a).getNextStartedActivity();
		assertEquals(AccessActivity.class.getName(), access.getComponent().getClassName());
		assertTrue((access.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		// tap spaces the two clicks past ClickGuard's interval; both the icon and the text box
		// start SearchActivity with CLEAR_TOP, read back in start order.
		tap(a.findViewById(R.id.iv_home_search_box_icon));
		tap(a.findViewById(R.id.edt_home_search_box_txt));
		for (int i = 0; i < 2; i++) {
			Intent search = shadowOf(a).getNextStartedActivity();
			assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
			assertTrue((search.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		}

		TextView cityName = (TextView) home.titleBar.findViewById(R.id.tv_cityname);
		// The city name opens MoreSelectCityActivity; main is paused as that screen takes the
		// front.
		cityName.performClick();
		Intent choose = shadowOf(a).getNextStartedActivity();
		main.pause();
		MoreSelectCityActivity cities = Robolectric.buildActivity(MoreSelectCityActivity.class, choose).setup().get();
		final ListView list = (ListView) cities.findViewById(R.id.lv_city);
		// The city list loads from the server and holds one open city.
		TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		assertEquals("郑州市", list.getAdapter().getItem(0));
		// Picking a city finishes the screen and records the change flag and the chosen city code
		// in PhoneBaseInfo.
		shadowOf(list).performItemClick(0);
		assertTrue(cities.isFinishing());
		assertEquals("1", PhoneBaseInfo.getUserIsChange(a));
		assertEquals("410100", PhoneBaseInfo.getUserSelectorCityCode(a));
		// Blanking the name first shows that resume writes it back.
		cityName.setText(""); // (the data's one open city is also the located one)
		main.resume();
		assertEquals("郑州市", cityName.getText().toString());
	}

	@Test
	public void aFixAfterAFailedOneStillNamesTheCity() throws Exception {
		// With the server down, the first location attempt fails and sets locationError.
		AppServer.stop(); // no network at the start
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		final HomeFragment home = home(a);
		TestServer.waitFor(() -> home.locationError != null);
		TestServer.restart();
		a.findViewById(R.id.rl_3).performClick();
		looper().idle();
		// Re-showing the tab starts a new location attempt, which must name the city and store the
		// user's longitude despite the earlier failure.
		a.findViewById(R.id.rl_1).performClick(); // shown again: locates again
		final TextView city = (TextView) home.titleBar.findViewById(R.id.tv_cityname);
		TestServer.waitFor(() -> city.getText().toString().equals("郑州市"));
		assertEquals("113.663221", UserInfo.geturUserjd(a));
	}

	@Test
	public void guideOverlayShowsUntilTheFirstTap() throws Exception {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup content = (ViewGroup) a.findViewById(android.R.id.content);
		// On a first visit a guide image is added as a second child over the content.
		assertEquals(2, content.getChildCount());
		ImageView guide = (ImageView) content.getChildAt(1);
		assertEquals(R.drawable.home_fubiao_guide, resId(guide.getDrawable()));
		// Tapping it removes the overlay and records the visit in PageVisitTracker.
		guide.performClick();
		assertEquals(1, content.getChildCount());
		assertTrue(PageVisitTracker.hasVisited(a, HomeFragment.class.getName()));

		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The recorded visit keeps a later MainActivity from adding the overlay.
		assertEquals(1, ((ViewGroup) again.findViewById(android.R.id.content)).getChildCount());
	}
}
