package com.vellazo.assess;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import server.AppServer;

/** The app's stand-in server for the tests' own JVM, and waiting for its answers on the main looper. */
public final class TestServer {
	public static final int PORT = 8765;

	/** Starts the server afresh (new data, no sessions) on the port of the `server` setting. */
	public static synchronized void restart() throws Exception {
		AppServer.stop();
		// Another test run on this machine may hold the port for a while: wait for it.
		long end = System.currentTimeMillis() + 600000;
		while (true) {
			try {
				AppServer.start(PORT);
				return;
			} catch (java.net.BindException e) {
				if (System.currentTimeMillis() > end) {
					throw e;
				}
				Thread.sleep(200);
			}
		}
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
