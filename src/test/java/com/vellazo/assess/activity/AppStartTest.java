/*
 * Walks a first run through the splash, the three guide pages, the main screen's tab buttons and
 * the map. It then starts the splash again to check that the guide is skipped. Each screen is
 * drawn to a PNG, which NATIVE graphics mode makes real pixels. idleFor moves the looper's clock
 * so the splash's hand-over and the pager's page change can complete.
 */
package com.vellazo.assess.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.vellazo.assess.MainActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.TestServer;
import com.vellazo.assess.TheApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app started the way a user starts it: splash, the guide pages on the first run, then the main
 * screen and its tab buttons. Saves a picture of each screen under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

	@Before
	public void startServer() throws Exception {
		TestServer.restart();
	}

	@Test
	public void firstRunGoesThroughTheGuideToTheMainScreenAndItsTabs() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		screenshot(splash, "1-splash");
		// A second of looper time lets the splash start its next screen, which on a first run is
		// the guide.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(WelcomViewPagerActivity.class.getName(), next.getComponent().getClassName());

		WelcomViewPagerActivity welcome = Robolectric.buildActivity(WelcomViewPagerActivity.class, next).setup().get();
		ViewPager pager = (ViewPager) welcome.findViewById(R.id.vp_welcom_main);
		View startButton = welcome.findViewById(R.id.button);
		assertEquals(3, pager.getAdapter().getCount());
		// Index 2 is the last of the three pages, the one that shows the start button.
		pager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(View.VISIBLE, startButton.getVisibility());
		screenshot(welcome, "2-guide");
		startButton.performClick();
		// firstStart defaults to true, so this passes only if the click stored false in the
		// "Phone" preferences.
		assertFalse(welcome.getSharedPreferences("Phone", 0).getBoolean("firstStart", true));
		next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// currentTab holds the chosen tab's 1-based number; the main screen opens on tab 1.
		assertEquals(1, TheApplication.currentTab);
		screenshot(main, "3-home");
		main.findViewById(R.id.rl_3).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(3, TheApplication.currentTab);
		screenshot(main, "4-news");
		main.findViewById(R.id.rl_4).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(4, TheApplication.currentTab);
		screenshot(main, "5-user");
		main.findViewById(R.id.rl_1).performClick();
		// Checked without idling, so currentTab must change during the click itself.
		assertEquals(1, TheApplication.currentTab);
		main.findViewById(R.id.rl_2).performClick();
		next = shadowOf(main).getNextStartedActivity();
		assertEquals(BaiduMapActivity.class.getName(), next.getComponent().getClassName());
		Activity map = Robolectric.buildActivity(BaiduMapActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		screenshot(map, "6-map");

		// The next start skips the guide.
		splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The firstStart value written above still holds here, so this splash goes straight to the
		// main screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	private static void screenshot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// createBitmap rejects a zero width or height, so the activity must already be set up and
		// laid out.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative, so pictures land under the test run's working directory.
		File dir = new File("target/screens");
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
		try {
			// compress returns false when the PNG could not be written, and the test then fails.
			assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
		} finally {
			out.close();
		}
	}
}
