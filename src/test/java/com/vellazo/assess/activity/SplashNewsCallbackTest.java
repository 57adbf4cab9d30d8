package com.vellazo.assess.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.vellazo.assess.util.CacheStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The news list the splash screen caches stays readable for 30 minutes; a page cached without a
 * time never expires. CacheStore measures time with System.currentTimeMillis, which Robolectric's
 * clock drives once its package is instrumented.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.vellazo.assess.util")
public class SplashNewsCallbackTest {

	@Test
	public void cachesTheNewsForThirtyMinutesAndUntimedPagesForGood() {
		SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).get();
		String news = "{\"messageList\":[{\"title\":\"房价\"}]}";
		new SplashNewsCallback(activity).onSuccess("{\"code\":\"200\",\"data\":" + news + "}");
		CacheStore cache = CacheStore.getInstance(activity);
		cache.put("showMpRim", "{\"nextpage\":2}"); // as MpRimPageCallback stores its page

		ShadowSystemClock.advanceBy(Duration.ofMinutes(29));
		assertEquals(news, cache.getString("NewsList"));

		ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
		assertNull(cache.getString("NewsList"));
		ShadowSystemClock.advanceBy(Duration.ofDays(30));
		assertEquals("{\"nextpage\":2}", cache.getAsString("showMpRim"));
	}
}
