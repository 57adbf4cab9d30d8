/*
 * Feeds SyReportCallback.onSuccess three reply envelopes in turn against one started
 * SyReportActivity and checks what each leaves behind in the token, the toast, the dialog and the
 * navigation. The order matters. The "500" reply runs while the token is still set. The "401"
 * reply then clears the token and leaves the activity open. The "200" reply comes last because it
 * finishes the activity.
 */
package com.vellazo.assess.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.vellazo.assess.entity.AccessHistory;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.common.dialog.AlertDialogs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The reply envelope decides the branch: "401" ends the session, "200" is success, any other
 * code keeps the session and shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class SyReportCallbackTest {

	@Before
	public void forgetTheSharedExitNotice() {
		// The exit notice is shared and keeps what an earlier test left on screen.
		ReflectionHelpers.setStaticField(AlertDialogs.class, "exitDialog", null);
	}

	@Test
	public void onlyARefusedTokenEndsTheSessionAndOnly200Succeeds() {
		// Only appPglsNm is set, so the success screen's extra can be matched on that one field.
		AccessHistory history = new AccessHistory();
		history.appPglsNm = "PG0001";
		Intent start = new Intent(RuntimeEnvironment.getApplication(), SyReportActivity.class)
				.putExtra("AccessHistory", history);
		SyReportActivity activity = Robolectric.buildActivity(SyReportActivity.class, start).setup().get();
		// A known, non-empty token lets the test tell the "500" branch, which keeps it, apart from
		// the "401" branch, which empties it.
		UserInfo.setToken("T-1", activity);
		SyReportCallback callback = new SyReportCallback(activity, "张三", "13800138000");

		callback.onSuccess("{\"code\":\"500\",\"message\":\"系统繁忙\",\"data\":\"\"}");
		assertEquals("系统繁忙", ShadowToast.getTextOfLatestToast());
		assertEquals("T-1", UserInfo.getToken(activity));
		assertFalse(activity.isFinishing());

		callback.onSuccess("{\"code\":\"401\",\"message\":\"令牌失效\",\"data\":\"\"}");
		assertEquals("", UserInfo.getToken(activity));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The exit notice is left showing; the following "200" reply still reaches the success
		// branch with it on screen.
		assertFalse(activity.isFinishing());

		callback.onSuccess("{\"code\":\"200\",\"message\":\"\",\"data\":\"\"}");
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SyReportSuccessActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("13800138000", next.getStringExtra("userphone"));
		assertEquals("PG0001", ((AccessHistory) next.getSerializableExtra("AccessHistory")).appPglsNm);
		assertTrue(activity.isFinishing());
	}
}
