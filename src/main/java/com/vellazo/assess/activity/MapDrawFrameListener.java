/*
 * Debounces map redraws. Every frame cancels the pending timer and schedules a new MapIdleTask 500
 * ms out, so the task runs only after 500 ms with no frames. Once locationPending is set, no
 * further tasks are scheduled until it is cleared.
 */
package com.vellazo.assess.activity;

import com.baidu.mapapi.map.BaiduMap.OnMapDrawFrameCallback;
import com.baidu.mapapi.map.MapStatus;

import javax.microedition.khronos.opengles.GL10;

/**
 * 地图空闲监听器
 */
final class MapDrawFrameListener implements OnMapDrawFrameCallback {
	final BaiduMapActivity activity;

	MapDrawFrameListener(BaiduMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMapDrawFrame(GL10 gl, MapStatus mapStatus) {
		if (activity.timer != null) {
			activity.timer.cancel();
			activity.timer = null;
		}
		
		if(!activity.locationPending) {
			BaiduMapActivity.scheduleTask(activity, new MapIdleTask(this), 500L);
		}
	}
}
