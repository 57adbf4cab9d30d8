/*
 * Fires from a Timer thread after a drag that MapTouchListener treats as part of a quick series of
 * touches. It then repeats that listener's immediate reload on the UI thread. The reload refreshes
 * the map for cityCode and, if zoomed in and not suppressed, loads villages near the centre and
 * reverse-geocodes it.
 */
package com.vellazo.assess.activity;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

import java.util.TimerTask;

class DelayedReverseGeoTask extends TimerTask {

	final MapTouchListener task;
	
	DelayedReverseGeoTask(MapTouchListener task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		// The Timer's thread: the reload runs on the main thread, where the map and views live.
		task.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				reload();
			}
		});
	}

	void reload() {
		task.activity.refreshMapByZoom(task.activity.cityCode);
		if (task.activity.zoomedIn && !task.activity.suppressUpdates) {
			task.activity.reloadPending = false;
			// The centre is read when the task fires, not where the drag ended, so any map
			// movement during the delay is included.
			LatLng latLng = task.activity.baiduMap.getMapStatus().target;
			task.activity.loadNearbyVillages(latLng.longitude, latLng.latitude);
			task.activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
		}
	}

}
