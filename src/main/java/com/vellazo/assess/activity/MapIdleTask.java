/*
 * Runs on the timer's thread once the map has been idle. It sets locationPending to stop further
 * scheduling and sends message 11 to the activity's uiHandler.
 */
package com.vellazo.assess.activity;

import java.util.TimerTask;

final class MapIdleTask extends TimerTask {
	final MapDrawFrameListener listener;

	MapIdleTask(MapDrawFrameListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.locationPending = true;
		listener.activity.uiHandler.sendEmptyMessage(11);
	}
}
