/*
 * Drives MainActivity under Robolectric: tab clicks, a rotation-style recreate, the forced-logout
 * notice, the double back press, and the news tab's page loading under the progress HUD. Each test
 * first restarts the test server. That also clears ClickGuard's last tap time and AlertDialogs'
 * shared exit notice, so one test's taps and notice cannot leak into the next. Tab clicks leave
 * work on the main looper, so each click is followed by idle before the shown fragment is read.
 */
package com.vellazo.assess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vellazo.assess.activity.BaiduMapActivity;
import com.vellazo.assess.fragment.HomeFragment;
import com.vellazo.assess.fragment.NewsFragment;
import com.vellazo.assess.fragment.UserFragment;
import com.vellazo.common.dialog.AlertDialogs;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The tab host (MainActivity) and the news tab. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsJobsTest {

	@Before
	public void setUp() throws Exception {
		TestServer.restart();
	}

	private static void idle() {
		// Runs the tasks already due on the main looper without moving its clock forward.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The one tab fragment that is not hidden. */
	private static Fragment shown(MainActivity a) {
		Fragment shown = null;
		// Fails as soon as a second visible fragment turns up. Returns null when every fragment is
		// hidden, and the instanceof checks then reject it.
		for (Fragment f : a.getFragmentManager().getFragments()) {
			if (!f.isHidden()) {
				assertNull("two tabs shown", shown);
				shown = f;
			}
		}
		return shown;
	}

	/** Asserts that tab n's button alone carries the red background. */
	private static void assertHighlighted(MainActivity a, int n) {
		int[] tabs = { R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4 };
		for (int i = 0; i < 4; i++) {
			// n counts from 1, so tab 3 is index 2. Unselected tabs must have no background at all
			// and the selected one a ColorDrawable; any other drawable type fails the cast.
			ColorDrawable bg = (ColorDrawable) a.findViewById(tabs[i]).getBackground();
			if (i == n - 1) {
				assertEquals(a.getResources().getColor(R.color.tab_red_bg), bg.getColor());
			} else {
				assertNull(bg);
			}
		}
	}

	@Test
	public void tabsSwitchRebuildTheNewsOpenTheMapAndTwoBacksExit() throws Exception {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(shown(a) instanceof HomeFragment);
		assertHighlighted(a, 1);
		// Recreated, as on a rotation, it still shows just the one home tab.
		MainActivity turned = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
		idle();
		assertTrue(shown(turned) instanceof HomeFragment);

		a.findViewById(R.id.rl_3).performClick();
		idle();
		Fragment news = shown(a);
		assertTrue(news instanceof NewsFragment);
		assertHighlighted(a, 3);
		a.findViewById(R.id.rl_4).performClick();
		idle();
		assertTrue(shown(a) instanceof UserFragment);
		assertHighlighted(a, 4);
		a.findViewById(R.id.rl_3).performClick();
		idle();
		assertTrue(shown(a) instanceof NewsFragment);
		// Leaving the news tab and coming back builds a new NewsFragment rather than re-showing
		// the earlier one.
		assertNotSame(news, shown(a));

		a.findViewById(R.id.rl_2).performClick();
		assertEquals(BaiduMapActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		// The forced-logout notice reopens the tab host on the user tab ("num" 4).
		AlertDialogs.showExitDialog(a);
		Dialog notice = ShadowDialog.getLatestDialog();
		notice.findViewById(R.id.tv_alert_exit_app_sure).performClick();
		Intent again = shadowOf(a).getNextStartedActivity();
		// With a default of 1, a missing extra reads as the home tab and fails.
		assertEquals(4, again.getIntExtra("num", 1));
		MainActivity user = Robolectric.buildActivity(MainActivity.class, again).setup().get();
		assertTrue(shown(user) instanceof UserFragment);
		assertHighlighted(user, 4);

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		user.dispatchKeyEvent(back);
		idle();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		// The first back only warns; the activity keeps running.
		assertFalse(user.isFinishing());
		user.dispatchKeyEvent(back);
		assertTrue(user.isFinishing());
		// The second back finishes this activity and also a, the tab host started earlier in the
		// same test.
		assertTrue(a.isFinishing());
	}

	@Test
	public void newsTabShowsTheServersNewsPageUnderTheHud() throws Exception {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		a.findViewById(R.id.rl_3).performClick();
		idle();
		WebView web = (WebView) shown(a).getView().findViewById(R.id.webVi_News);
		String url = shadowOf(web).getLastLoadedUrl();
		// The WebView loads ApiUrls' news page, so the server setting must point at the test
		// server's port 8765.
		assertEquals("http://127.0.0.1:8765/news.html", url);

		// Robolectric's WebView has no engine: the test plays it, reporting the load to the
		// screen's client and fetching the page from the server.
		WebViewClient engine = shadowOf(web).getWebViewClient();
		engine.onPageStarted(web, url, null);
		View hud = a.findViewById(R.id.ivBigLoading);
		assertNotNull(hud);
		// onPageStarted puts the HUD up in its loading state, with its big loading image inside
		// the activity's content view.
		assertEquals(View.VISIBLE, hud.getVisibility());
		InputStream in = new URL(url).openStream();
		// The \A delimiter makes Scanner return the whole stream as one token.
		String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		assertTrue(page.contains("郑州8月二手房均价小幅上涨"));
		engine.onPageFinished(web, url);
		// After onPageFinished the HUD is off the content view, so its views can no longer be
		// found.
		assertNull(a.findViewById(R.id.ivBigLoading));
	}
}
