package com.vellazo.assess;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import com.vellazo.assess.util.ClickGuard;
import com.vellazo.common.dialog.AlertDialogs;

import org.robolectric.util.ReflectionHelpers;

import server.AppServer;

/** The app's stand-in server for the tests' own JVM, and waiting for its answers on the main looper. */
public final class TestServer {
	public static final int PORT = 8765;
	private static final String STOP_KEY = "TestServer.stop";

	/**
	 * Starts the server afresh (new data, no sessions) on the port of the `server` setting, and
	 * forgets the app's static state that an earlier test left: the last guarded tap (each test's
	 * clock starts afresh) and the shared exit notice.
	 */
	public static synchronized void restart() throws Exception {
		ReflectionHelpers.setStaticField(ClickGuard.class, "lastClickTime", -1L);
		ReflectionHelpers.setStaticField(AlertDialogs.class, "exitDialog", null);
		// Each Robolectric sandbox (one per configuration, e.g. graphics mode) has its own copy of
		// AppServer: stop the one another sandbox of this JVM left running, through its handle.
		Object other = System.getProperties().get(STOP_KEY);
		if (other instanceof Runnable) {
			((Runnable) other).run();
		}
		AppServer.stop();
		AppServer.start(PORT);
		System.getProperties().put(STOP_KEY, new Runnable() {
			@Override
			public void run() {
				AppServer.stop();
			}
		});
	}

	/** Runs the main looper until the condition holds: requests run on their own threads. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
		}
	}
}
