/*
 * These tests check MainActivity's double back press: the first press finishes nothing, and the
 * second finishes MainActivity together with every activity still open. An activity that was
 * destroyed before the presses must not be finished again.
 */
package com.vellazo.assess.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.vellazo.assess.MainActivity;
import com.vellazo.assess.activity.AboutUsActiivty;
import com.vellazo.assess.activity.AssessExplainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Leaving the app from the main screen closes every screen still open. */
@RunWith(RobolectricTestRunner.class)
public class AppLifecycleTest {

	@Test
	public void secondBackPressOnMainFinishesEveryOpenScreenButNoClosedOne() {
		ActivityController<AboutUsActiivty> closed = Robolectric.buildActivity(AboutUsActiivty.class).setup();
		// Taken through destroy, so this screen is no longer open when back is pressed.
		closed.pause().stop().destroy();
		AssessExplainActivity open = Robolectric.buildActivity(AssessExplainActivity.class).setup().get();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		// onKeyDown is called directly, and the same down event serves both presses.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertFalse(open.isFinishing());
		assertFalse(main.isFinishing());

		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(open.isFinishing());
		assertTrue(main.isFinishing());
		// The destroyed screen is left alone by the second press.
		assertFalse(closed.get().isFinishing());
	}
}
