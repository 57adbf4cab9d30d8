/*
 * Runs the user's own screens end to end against AppServer, which TestServer restarts before each
 * test. Screens are built with Robolectric, and their network replies are awaited with
 * TestServer.waitFor. Some tests stop the server or take its port away to drive the failure
 * branches. Shared helpers find views by text, tap past the click guard and read the server's HTTP
 * replies. logIn writes a session straight into UserInfo, so screens that need a user start logged
 * in without the SMS step.
 */
package com.vellazo.assess.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.vellazo.assess.R;
import com.vellazo.assess.TestServer;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.common.progress.ProgressHud;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.AppServer;

/** The user's own screens against the stand-in server: login, profile, city, messages, points, about. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

	/**
	 * Base URL the server's own links are compared against; it uses the same port TestServer
	 * listens on.
	 */
	private static final String SERVER = "http://127.0.0.1:" + TestServer.PORT + "/";
	private Context app;

	@Before
	public void setUp() throws Exception {
		TestServer.restart();
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void loginSendsTheCodeAndLogsInWithIt() throws Exception {
		// phoneEdit and sendCodeButton are read directly from the activity's fields rather than
		// found by id.
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		EditText codeEdit = (EditText) login.findViewById(R.id.et_yzm);
		View loginButton = login.findViewById(R.id.btn_login);
		login.phoneEdit.setText("13800000001");
		login.sendCodeButton.performClick();
		// The countdown label is set at once on the click, before the code request has finished.
		assertEquals("60秒后重新获取", login.sendCodeButton.getText().toString());
		assertFalse(login.sendCodeButton.isEnabled());
		TestServer.waitFor(() -> "短信发送成功".equals(hud(login)));
		// AppServer records the code it sent for this mobile and purpose, so the test can type it
		// in.
		String code = AppServer.sentCode("13800000001", "login");

		codeEdit.setText("123");
		loginButton.performClick();
		assertEquals("请填写正确的验证码", hud(login));
		// A wrong code of the right length, so it gets past the local length check and reaches the
		// server: with a sent code of "0000" the test types "1111", otherwise "0000".
		codeEdit.setText(code.equals("0000") ? "1111" : "0000");
		loginButton.performClick();
		TestServer.waitFor(() -> "验证码有误".equals(hud(login)));
		codeEdit.setText(code);
		loginButton.performClick();
		TestServer.waitFor(login::isFinishing);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		// Length is all that is known of the token; 32 characters is what this server issues.
		assertEquals(32, UserInfo.getToken(app).length());
		assertEquals("13800000001", UserInfo.getUserMobile(app));
		assertEquals("U13800000001", UserInfo.getUserNm(app));

		// Sixty seconds of main-looper time run the countdown to its end, after which the button
		// is enabled with its first label again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("获取验证码", login.sendCodeButton.getText().toString());
		assertTrue(login.sendCodeButton.isEnabled());

		// A login reply that cannot be read takes the HUD away and says so.
		ProgressHud.show(login);
		// The HUD is shown first so the test can prove the callback removes it (ivBigLoading gone)
		// when "data" is an array of a number instead of user details.
		new LoginCallback(login).onSuccess("{\"code\":\"200\",\"state\":1,\"isUse\":\"1\",\"data\":[1]}");
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(login.findViewById(R.id.ivBigLoading));
		assertEquals("服务器异常，请稍后再试", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * NATIVE graphics mode gives createBitmap, compress and decodeStream real pixels, which
	 * assertColour reads back; the colour checks depend on it.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void profileIsEditedWithAPhotoUploadedAndLoadedAgain() throws Exception {
		logIn("13800000002");
		final MyDataActivity form = Robolectric.buildActivity(MyDataActivity.class).setup().get();
		// The form is edited only after the first log line under the MyDataActivity tag appears.
		TestServer.waitFor(() -> !ShadowLog.getLogsForTag("MyDataActivity").isEmpty());
		form.nameEdit.setText("张三");
		text(form, R.id.tv_adress).setText("郑州市金水区");
		text(form, R.id.tv_tjrPhone).setText("13900000000");
		text(form, R.id.tv_id_card).setText("410105199001011234");
		form.findViewById(R.id.radioFemale).performClick();
		// Choosing the manager type shows llyt_type_manager, the block that holds tv_job and
		// tv_manager.
		form.findViewById(R.id.type_manager).performClick();
		assertEquals(View.VISIBLE, form.findViewById(R.id.llyt_type_manager).getVisibility());
		text(form, R.id.tv_job).setText("A001");
		text(form, R.id.tv_manager).setText("客户经理");

		// A photo taken (the host decodes it natively), saved: the server keeps its real picture.
		tapGuarded(form, R.id.iv_camera);
		tap(form, "拍照");
		Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Bitmap taken = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		taken.eraseColor(Color.BLUE);
		// The camera reply carries a small Bitmap under "data", the way ACTION_IMAGE_CAPTURE
		// replies without EXTRA_OUTPUT; the form stores it under a .jpg path.
		shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", taken));
		assertTrue(form.photoPath.endsWith(".jpg"));
		tapGuarded(form, R.id.btn_sure);
		TestServer.waitFor(form::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		// The suffix counts this user's uploads: the first save is "-1", and the gallery save
		// below gives "-2".
		assertPicture(SERVER + "logos/U13800000002-1", 40, 30, Color.BLUE);

		final MyDataActivity again = Robolectric.buildActivity(MyDataActivity.class).setup().get();
		TestServer.waitFor(() -> "张三".equals(again.nameEdit.getText().toString()));
		assertEquals("郑州市金水区", text(again, R.id.tv_adress).getText().toString());
		assertEquals("13900000000", text(again, R.id.tv_tjrPhone).getText().toString());
		assertEquals("410105199001011234", text(again, R.id.tv_id_card).getText().toString());
		assertEquals("A001", text(again, R.id.tv_job).getText().toString());
		assertEquals("客户经理", text(again, R.id.tv_manager).getText().toString());
		assertTrue(((RadioButton) again.findViewById(R.id.radioFemale)).isChecked());
		assertTrue(((RadioButton) again.findViewById(R.id.type_manager)).isChecked());
		// Once reloaded, photoPath holds the server's URL for the picture, not a local file.
		assertEquals(SERVER + "logos/U13800000002-1", again.photoPath);

		// A picture picked from the gallery shows in the viewer and, saved, replaces the photo.
		tapGuarded(again, R.id.iv_camera);
		tap(again, "从相册选择");
		Intent gallery = shadowOf(again).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		Uri picked = Uri.parse("content://gallery/images/7");
		Bitmap red = Bitmap.createBitmap(60, 50, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		red.compress(Bitmap.CompressFormat.PNG, 100, png);
		// The content resolver hands these PNG bytes to whoever opens the picked URI, standing in
		// for a gallery provider.
		shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
		shadowOf(again).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
		tapGuarded(again, R.id.iv_camera);
		tap(again, "查看大图");
		Intent preview = shadowOf(again).getNextStartedActivity();
		assertEquals(PhoneShowDialert.class.getName(), preview.getComponent().getClassName());
		assertEquals(again.photoPath, preview.getStringExtra("picpath"));
		// The viewer is started with the very intent the form produced, so it loads whatever
		// picpath names.
		ImageView shown = (ImageView) Robolectric.buildActivity(PhoneShowDialert.class, preview).setup().get()
				.findViewById(R.id.iv_show_phone);
		// The bitmap arrives after setup, so the check polls until a BitmapDrawable is set.
		TestServer.waitFor(() -> shown.getDrawable() instanceof BitmapDrawable);
		assertColour(((BitmapDrawable) shown.getDrawable()).getBitmap(), 60, 50, Color.RED);
		tapGuarded(again, R.id.btn_sure);
		TestServer.waitFor(again::isFinishing);
		assertPicture(SERVER + "logos/U13800000002-2", 60, 50, Color.RED);

		// With the server gone, a save says that it failed.
		final MyDataActivity failing = Robolectric.buildActivity(MyDataActivity.class).setup().get();
		// The server goes down after the screen is built, so the save request is the one that
		// finds nothing listening.
		AppServer.stop();
		tapGuarded(failing, R.id.btn_sure);
		TestServer.waitFor(() -> "服务器异常，请稍后再试".equals(hud(failing)));
	}

	@Test
	public void cityListFailureShowsAndRelocateLocatesAgain() throws Exception {
		// The server's address hangs up on every request.
		AppServer.stop();
		// Binding the server's own port and address makes requests connect and then lose the
		// socket at once, a different failure from a refused connection.
		final ServerSocket hangUp = new ServerSocket(TestServer.PORT, 50, InetAddress.getByName("127.0.0.1"));
		Thread hangingUp = new Thread(() -> {
			try {
				while (true) {
					// accept throws once hangUp is closed, which ends the loop and the thread.
					hangUp.accept().close();
				}
			} catch (IOException closed) {
			}
		});
		hangingUp.start();
		final MoreSelectCityActivity cities = Robolectric.buildActivity(MoreSelectCityActivity.class).setup().get();
		TestServer.waitFor(() -> "加载失败".equals(text(cities, R.id.tv_open_city_show_msg).getText().toString())
				&& "定位失败".equals(text(cities, R.id.tv_show_msg).getText().toString()));
		assertEquals(View.GONE, cities.findViewById(R.id.pb_open_city).getVisibility());

		hangUp.close();
		// The port is free only once the thread waiting in accept has left it.
		hangingUp.join();
		// Only after join is the port free for TestServer to bind again.
		TestServer.restart();
		cities.findViewById(R.id.btn_start_location).performClick();
		// The status text changes on the click itself, before any reply comes.
		assertEquals("正在定位...", text(cities, R.id.tv_show_msg).getText().toString());
		TestServer.waitFor(() -> "郑州市".equals(text(cities, R.id.tv_locationCity).getText().toString()));
	}

	@Test
	public void messagesArePagedRefreshedAndOpenTheirPage() throws Exception {
		final MessageLogActivity log = Robolectric.buildActivity(MessageLogActivity.class).setup().get();
		// Both messageList and the adapter are set by the reply, so the wait covers both before
		// indexing.
		TestServer.waitFor(() -> log.messageList != null && log.listView.getAdapter() != null);
		assertEquals("系统升级通知", log.messageList.get(0).title);
		assertEquals(2, log.messageList.size());

		// The first page holds two messages; the footer fetches a third, and a second footer tap,
		// with nothing left, only toasts.
		log.listView.footerView.performClick();
		TestServer.waitFor(() -> log.messageList.size() == 3);
		assertEquals("欢迎使用", log.messageList.get(2).title);
		log.listView.footerView.performClick();
		assertEquals("已经加载完毕了!", ShadowToast.getTextOfLatestToast());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		pullDown(log.listView);
		assertTrue(log.refreshing);
		// Refreshing reloads the first page, so the list goes back from three messages to two.
		TestServer.waitFor(() -> log.messageList.size() == 2);

		// The page opened for list position 1 is expected to contain the title held at messageList
		// index 0.
		log.listView.performItemClick(null, 1, 0);
		final Intent[] details = new Intent[1];
		TestServer.waitFor(() -> (details[0] = shadowOf(log).getNextStartedActivity()) != null);
		assertEquals(MessageDetailsActivity.class.getName(), details[0].getComponent().getClassName());
		String page = details[0].getStringExtra("messageUrl");
		// The extra is a server URL, and the test fetches it to check the page body.
		assertEquals(SERVER + "messages/M20250801.html", page);
		assertTrue(get(page).contains("系统升级通知"));
	}

	@Test
	public void pointsDetailShowsIncomeSpendingTotalAndLevelAndExplains() throws Exception {
		String token = logIn("13800000003");
		// Registration gives 100 points and goods G1 costs 30, so the detail screen should show
		// 100 − 30 = 70.
		assertTrue(get(SERVER + "mall/exchange?token=" + token + "&goods=G1").contains("兑换成功"));
		final IntegralDetailActivity points = Robolectric.buildActivity(IntegralDetailActivity.class).setup().get();
		TestServer.waitFor(() -> "70".equals(text(points, R.id.tv_now_integer).getText().toString()));
		assertEquals("1", text(points, R.id.tv_level).getText().toString());
		ViewPager pager = points.viewPager;
		assertEquals("积分收入", pager.getAdapter().getPageTitle(0));
		assertEquals("积分支出", pager.getAdapter().getPageTitle(1));
		// Fragment 0 backs the income tab and fragment 1 the spending tab, matching the page
		// titles above.
		View income = points.fragments.get(0).getView(), spending = points.fragments.get(1).getView();
		assertEquals("注册奖励 +100", row(income));
		assertEquals("兑换房产评估报告 -30", row(spending));

		points.findViewById(R.id.title).findViewById(R.id.tv_explain).performClick();
		Intent explain = shadowOf(points).getNextStartedActivity();
		assertEquals(IntegralStateActivity.class.getName(), explain.getComponent().getClassName());
		IntegralStateActivity state = Robolectric.buildActivity(IntegralStateActivity.class, explain).setup().get();
		assertAssetPage(state, R.id.wv_integral_content, "integral_state.html");
	}

	@Test
	public void mallRetryOpensTheMallPageWithItsTitleRefreshShareAndBridge() throws Exception {
		String token = logIn("13800000004");
		// The user centre opens it offline: the shop is asked for at once, and offline it says so.
		ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = network.getActiveNetworkInfo();
		// With no active network the shop finds itself offline during setup and shows the HUD
		// message at once.
		shadowOf(network).setActiveNetworkInfo(null);
		IntegerShopActivity shop = Robolectric.buildActivity(IntegerShopActivity.class).setup().get();
		assertEquals("联网失败，请保持网络畅通", hud(shop));
		shadowOf(network).setActiveNetworkInfo(online);
		// With the network back, the retry button asks for the mall address, opens CreditActivity
		// with it and finishes the shop.
		shop.findViewById(R.id.iv_load_again).performClick();
		final Intent[] opened = new Intent[1];
		TestServer.waitFor(() -> (opened[0] = shadowOf(shop).getNextStartedActivity()) != null);
		assertTrue(shop.isFinishing());
		String mall = SERVER + "mall.html?token=" + token;
		assertEquals(mall, opened[0].getStringExtra("url"));
		assertEquals("#C30001", opened[0].getStringExtra("navColor"));

		CreditActivity credit = Robolectric.buildActivity(CreditActivity.class, opened[0]).setup().get();
		ShadowWebView web = shadowOf(credit.webView);
		assertEquals(mall, web.getLastLoadedUrl());
		String page = get(mall);
		// Besides the points, the page body holds the call to credit.pageLoaded, which the bridge
		// calls below stand in for.
		assertTrue(page.contains("我的积分：100") && page.contains("credit.pageLoaded()"));
		// The page's title, as the browser engine reports it.
		String title = page.substring(page.indexOf("<title>") + 7, page.indexOf("</title>"));
		// ShadowWebView does not run pages, so the test delivers the parsed title to the chrome
		// client itself; the share subject below depends on it.
		web.getWebChromeClient().onReceivedTitle(credit.webView, title);
		tap(credit, "刷新");
		// ShadowWebView counts reload calls, so exactly one means "刷新" reloaded once.
		assertEquals(1, web.getReloadInvocations());
		tap(credit, "分享");
		Intent chooser = shadowOf(credit).getNextStartedActivity();
		// Sharing goes through a chooser; the share intent itself is the chooser's EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("积分商城", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("积分商城 " + mall, share.getStringExtra(Intent.EXTRA_TEXT));
		// The page's script calls window.credit.pageLoaded().
		ShadowLog.clear();
		// The object the activity registered under the name "credit" is fetched and called
		// directly, as page script would.
		CreditJsBridge bridge = (CreditJsBridge) web.getJavascriptInterface("credit");
		bridge.pageLoaded();
		bridge.onEvent("兑换");
		bridge.onMessage("积分不足");
		// Idling runs any work the bridge posted to the main thread before the log is read.
		shadowOf(Looper.getMainLooper()).idle();
		// The three log lines must appear in the order the bridge methods were called.
		assertEquals("页面加载 " + mall, ShadowLog.getLogsForTag("CreditActivity").get(0).msg);
		assertEquals("页面事件 兑换", ShadowLog.getLogsForTag("CreditActivity").get(1).msg);
		assertEquals("页面消息 积分不足", ShadowLog.getLogsForTag("CreditActivity").get(2).msg);
	}

	@Test
	public void aboutUsShowsItsAssetPage() throws Exception {
		AboutUsActiivty about = Robolectric.buildActivity(AboutUsActiivty.class).setup().get();
		assertAssetPage(about, R.id.wv_about_us, "about_us.html");
	}

	// ---- helpers

	private String logIn(String mobile) {
		// Signs in on the server directly and stores token, mobile and name "U" + mobile, as
		// LoginCallback leaves them after a real login.
		String token = AppServer.signIn(mobile);
		UserInfo.setToken(token, app);
		UserInfo.setUserMobile(mobile, app);
		UserInfo.setUserNm("U" + mobile, app);
		return token;
	}

	private void assertAssetPage(Activity activity, int webViewId, String asset) throws Exception {
		WebView web = (WebView) activity.findViewById(webViewId);
		// Both the loaded URL and the asset itself are checked: the asset must open and hold at
		// least one byte.
		assertEquals("file:///android_asset/" + asset, shadowOf(web).getLastLoadedUrl());
		InputStream in = app.getAssets().open(asset);
		assertTrue(in.read() != -1);
		in.close();
	}

	/** The HUD's text while it shows. */
	static String hud(Activity activity) {
		TextView message = (TextView) activity.findViewById(R.id.tvMsg);
		// Null when the HUD view is absent or hidden, so callers compare with the literal first,
		// as in "x".equals(hud(a)).
		return message == null || !message.isShown() ? null : message.getText().toString();
	}

	private static TextView text(Activity activity, int id) {
		return (TextView) activity.findViewById(id);
	}

	/** The first row of the points list in a tab: its name and points. */
	private static String row(View tab) {
		ListView list = (ListView) tab.findViewById(R.id.lv_integer);
		// Row 0 is built straight from the adapter, so no layout pass is needed before it is read.
		View row = list.getAdapter().getView(0, null, list);
		return text(row, R.id.tv_name) + " " + text(row, R.id.tv_grade);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** A tap past the click guard's half second. */
	private static void tapGuarded(Activity activity, int id) {
		// 600 ms of looper time passes the 500 ms guard; the idle afterwards runs whatever the
		// click posted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps what shows text: a row of a list, or the nearest clickable view around the text. */
	static void tap(Activity activity, String text) {
		if (!tapIn(activity.getWindow().getDecorView(), text)) {
			throw new AssertionError("nothing shows " + text);
		}
	}

	private static boolean tapIn(View view, String text) {
		// A shown list is checked by its adapter items, so rows whose views are not laid out can
		// still be found; the item is matched through String.valueOf.
		if (view instanceof ListView && view.isShown()) {
			ListView list = (ListView) view;
			ListAdapter adapter = list.getAdapter();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				if (text.equals(String.valueOf(adapter.getItem(i)))) {
					list.performItemClick(null, i, adapter.getItemId(i));
					return true;
				}
			}
		}
		if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
			// Climbs from the matching TextView to the first view with a click listener, e.g. a
			// plain label inside a clickable row; if none is found the search goes on.
			for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
				if (v.hasOnClickListeners()) {
					v.performClick();
					return true;
				}
			}
		}
		// Depth-first: the first match in child order is tapped, and the rest are left alone.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (tapIn(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** A finger pulling the list down from its top. */
	private static void pullDown(View list) {
		long time = SystemClock.uptimeMillis();
		// Every event shares one down time, as a single gesture's events do.
		list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
		// Moves run from y = 60 to 610 in 50-pixel steps, twelve moves in all, dragging the finger
		// 600 pixels below the touch at y = 10.
		for (int y = 60; y <= 610; y += 50) {
			list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
			// The header grows by layout passes.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 610, 0));
	}

	private static String get(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// The \A delimiter makes the whole body one token; an empty body has no token, so the
		// method returns "".
		Scanner body = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
		String text = body.hasNext() ? body.next() : "";
		body.close();
		return text;
	}

	/** The picture the server keeps at url, decoded: its size and the colour of its middle. */
	private static void assertPicture(String url, int width, int height, int colour) throws Exception {
		// The bytes are decoded exactly as the server serves them, without the app in between.
		InputStream in = new URL(url).openStream();
		assertColour(BitmapFactory.decodeStream(in), width, height, colour);
		in.close();
	}

	/** JPEG keeps a colour only near enough. */
	private static void assertColour(Bitmap picture, int width, int height, int colour) {
		assertEquals(width, picture.getWidth());
		assertEquals(height, picture.getHeight());
		// The middle pixel is sampled, e.g. (20, 15) for a 40 × 30 picture, and each channel may
		// differ from the expected colour by up to 8.
		int pixel = picture.getPixel(width / 2, height / 2);
		assertEquals(Color.red(colour), Color.red(pixel), 8);
		assertEquals(Color.green(colour), Color.green(pixel), 8);
		assertEquals(Color.blue(colour), Color.blue(pixel), 8);
	}
}
