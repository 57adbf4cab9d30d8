package com.vellazo.assess.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The login screen offers a code only for a mainland mobile number: 1, then 3-9, 11 digits (the
 * field takes at most 11 characters).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTextWatcherTest {

	@Test
	public void sendCodeIsEnabledOnlyForAValidMobileNumber() {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		Object[][] cases = {
				{ "13800138000", true }, { "12800138000", false }, { "19912345678", true },
				{ "1380013800", false }, { "23800138000", false },
				{ "1380013800a", false }, { "", false } };
		for (Object[] c : cases) {
			activity.phoneEdit.setText((String) c[0]);
			assertEquals((String) c[0], c[1], activity.sendCodeButton.isEnabled());
		}
	}
}
