/*
 * These tests drive MainActivity, opened on the user centre, under Robolectric against TestServer.
 * Logging in skips the login screen: logIn signs the mobile in through AppServer and stores the
 * token, mobile and name in UserInfo. The activity picks the login up either at setup or after a
 * pause/resume. Every tap on an entry goes through tapGuarded, which moves the main looper's clock
 * past the click guard first. Dialog buttons are found by their text, and results that arrive
 * asynchronously are awaited with TestServer.waitFor polling a condition.
 */
package com.vellazo.assess.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellazo.assess.MainActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.TestServer;
import com.vellazo.assess.activity.AboutUsActiivty;
import com.vellazo.assess.activity.CreditActivity;
import com.vellazo.assess.activity.IntegerShopActivity;
import com.vellazo.assess.activity.IntegralDetailActivity;
import com.vellazo.assess.activity.LoanActivity;
import com.vellazo.assess.activity.LoginActivity;
import com.vellazo.assess.activity.MessageLogActivity;
import com.vellazo.assess.activity.MyDataActivity;
import com.vellazo.assess.entity.UserInfo;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** The user centre (the fourth tab) against the stand-in server: login state, entries, logout, mall. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreJobsTest {

	private Context app;

	@Before
	public void setUp() throws Exception {
		// Runs before every test, so each test starts on a freshly restarted TestServer.
		TestServer.restart();
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void userCentreShowsTheLoginStateTheUserInfoAndItsEntries() throws Exception {
		// No token is stored yet, so the first checks see the logged-out view.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra("num", 4)).setup();
		final MainActivity main = controller.get();
		assertEquals("请点击头像登陆", text(main, R.id.tv_show_name));
		assertEquals("0", text(main, R.id.tv_integrall));
		assertEquals("0", text(main, R.id.tv_riches));
		assertEquals(View.GONE, main.findViewById(R.id.tv_level).getVisibility());
		assertOpens(main, R.id.llyt_show_message, MessageLogActivity.class);
		assertOpens(main, R.id.rlyt_about, AboutUsActiivty.class);
		// While logged out, My data asks whether to log in instead of opening its screen, and
		// confirming starts LoginActivity.
		tapGuarded(main, R.id.rlyt_my_data);
		assertTrue(shows(main, "是否现在登录"));
		tap(main, "确定");
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// The login is stored after setup, so the pause/resume makes the view reload it. The
		// figures then come from the server asynchronously, which is why the test waits for the
		// points.
		logIn("13800000005");
		controller.pause().resume();
		TestServer.waitFor(() -> "100".equals(text(main, R.id.tv_integrall)));
		// The mobile 13800000005 shows masked as its first three digits, three stars and its last
		// four digits.
		assertEquals("138***0005", text(main, R.id.tv_show_name));
		assertEquals("0.00", text(main, R.id.tv_riches));
		assertEquals("0", text(main, R.id.tv_apply_loan));
		assertEquals("0", text(main, R.id.tv_success_loan));
		assertEquals(View.VISIBLE, main.findViewById(R.id.tv_level).getVisibility());
		assertOpens(main, R.id.rlyt_my_data, MyDataActivity.class);
		assertOpens(main, R.id.tv_integrall, IntegralDetailActivity.class);
		assertOpens(main, R.id.rlyt_loan, LoanActivity.class);

		// A token the server does not know: the forced-logout notice.
		UserInfo.setToken("unknown", app);
		controller.pause().resume();
		// The notice dialog appears only after the server rejects the token, so the test polls for
		// it.
		TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog notice = ShadowDialog.getLatestDialog();
		assertEquals("您的账号已在其他地方登录，请重新登录",
				((TextView) notice.findViewById(R.id.tv_alert_exit_app_message)).getText().toString());
		// The forced logout also clears the stored token.
		assertEquals("", UserInfo.getToken(app));
	}

	@Test
	public void logoutAsksFirstThenShowsTheLoggedOutView() throws Exception {
		// Here the login is stored before setup, so no pause/resume is needed.
		logIn("13800000006");
		final MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("num", 4))
				.setup().get();
		TestServer.waitFor(() -> "100".equals(text(main, R.id.tv_integrall)));
		// While logged in, the avatar asks to log out instead of opening the login screen.
		tapGuarded(main, R.id.iv_header);
		assertTrue(shows(main, "是否退出登录"));
		tap(main, "确定");
		// text() gives null until the HUD message view exists, so waitFor can poll it safely.
		TestServer.waitFor(() -> "注销成功".equals(text(main, R.id.tvMsg)));
		assertEquals("", UserInfo.getToken(app));
		assertEquals("请点击头像登陆", text(main, R.id.tv_show_name));
		assertEquals("0", text(main, R.id.tv_integrall));
		// After logout, the same avatar opens LoginActivity.
		assertOpens(main, R.id.iv_header, LoginActivity.class);
	}

	@Test
	public void pointsMallOpensItsPageOnlineAndTheRetryScreenOffline() throws Exception {
		String token = logIn("13800000007");
		final MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("num", 4))
				.setup().get();
		tapGuarded(main, R.id.rlyt_integral_shop);
		// The one-element array lets the lambda keep the intent it polled. The mall opens only
		// after an asynchronous step, so the test waits for it.
		final Intent[] opened = new Intent[1];
		TestServer.waitFor(() -> (opened[0] = shadowOf(main).getNextStartedActivity()) != null);
		assertEquals(CreditActivity.class.getName(), opened[0].getComponent().getClassName());
		// The page is the test server's mall.html, with the login token as the query parameter.
		assertEquals("http://127.0.0.1:" + TestServer.PORT + "/mall.html?token=" + token, opened[0].getStringExtra("url"));
		assertEquals("#C30001", opened[0].getStringExtra("navColor"));
		assertEquals("#FFFFFF", opened[0].getStringExtra("titleColor"));

		ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = network.getActiveNetworkInfo();
		// With no active network, the same entry opens IntegerShopActivity instead. The finally
		// block restores the earlier network info even when the assertion fails.
		shadowOf(network).setActiveNetworkInfo(null);
		try {
			assertOpens(main, R.id.rlyt_integral_shop, IntegerShopActivity.class);
		} finally {
			shadowOf(network).setActiveNetworkInfo(online);
		}
	}

	// ---- helpers

	private String logIn(String mobile) {
		// The server issues the token. The stored name is the mobile with a U in front, for
		// example U13800000006.
		String token = AppServer.signIn(mobile);
		UserInfo.setToken(token, app);
		UserInfo.setUserMobile(mobile, app);
		UserInfo.setUserNm("U" + mobile, app);
		return token;
	}

	/** The text of a view, null while there is none (the HUD's message before it shows). */
	private static String text(Activity activity, int id) {
		TextView view = (TextView) activity.findViewById(id);
		return view == null ? null : view.getText().toString();
	}

	/**
	 * getNextStartedActivity consumes the intent it returns, so every earlier start must already
	 * have been taken.
	 */
	private static void assertOpens(Activity activity, int id, Class<?> screen) {
		tapGuarded(activity, id);
		assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/** A tap past the click guard's half second. */
	private static void tapGuarded(Activity activity, int id) {
		// Advancing 600 ms puts this tap beyond the guard's 500 ms window. The idle afterwards
		// runs whatever the click posted to the main thread.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean shows(Activity activity, String text) {
		return find(activity.getWindow().getDecorView(), text) != null;
	}

	/** Taps the nearest clickable view around the text. */
	private static void tap(Activity activity, String text) {
		// The loop walks up from the matching text through its parents to the first view with a
		// click listener, because a button's listener may sit on a container around its text.
		for (View v = find(activity.getWindow().getDecorView(), text); v != null;
				v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.hasOnClickListeners()) {
				v.performClick();
				return;
			}
		}
		throw new AssertionError("nothing to tap shows " + text);
	}

	/**
	 * The search goes depth first in child order. Only a shown TextView whose text is exactly
	 * equal matches, so hidden views are skipped.
	 */
	private static View find(View view, String text) {
		if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
