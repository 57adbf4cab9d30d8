/*
 * Tells taps from drags on the map. Each down records its time and cancels the activity's timer.
 * An up that moved 50 px or more on either axis is a drag; unless suppressUpdates is set, it
 * clears rimHistories. It then reloads at once if the previous down was at least 1000 ms earlier,
 * otherwise after delayMillis through DelayedReverseGeoTask.
 */
package com.vellazo.assess.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.vellazo.assess.util.LogUtil;

class MapTouchListener implements BaiduMap.OnMapTouchListener {

	final BaiduMapActivity activity;
	private float downX;
	private float downY;
	private long previousTapTime;
	private long lastTapTime;
	private long delayMillis;
	
	MapTouchListener(BaiduMapActivity activity) {
		this.activity = activity;
		previousTapTime = 0;
		lastTapTime = 0;
		delayMillis = 1500;
	}
	
	@Override
	@SuppressLint("NewApi")
	@TargetApi(11)
	public void onTouch(MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = motionEvent.getRawX();
			downY = motionEvent.getY();
			// previousTapTime takes the old lastTapTime, so their difference is the gap between
			// the last two downs; downs at 5000 and 5600 ms give 600, below 1000, so the reload is
			// delayed.
			previousTapTime = lastTapTime;
			lastTapTime = SystemClock.uptimeMillis();
			// Every down resets the delay to 1500 ms.
			delayMillis = 1500;
			if (activity.timer != null) {
				activity.timer.cancel();
				activity.timer = null;
			}
			break;
		case MotionEvent.ACTION_UP:
			float upX = motionEvent.getRawX();
			float upY = motionEvent.getY();
			// Small movements count as a tap and do not reload the map
			if (Math.abs(upX - downX) < 50
					&& Math.abs(upY - downY) < 50) {
			} else {
				if (activity.rimHistories != null && !activity.suppressUpdates) {
					activity.rimHistories.clear();
				}
				if ((lastTapTime - previousTapTime) < 1000) {
					BaiduMapActivity.scheduleTask(activity, new DelayedReverseGeoTask(this), delayMillis);
				} else {
					// Only the immediate branch logs the gap between the last two downs.
					LogUtil.info(getClass(), (lastTapTime - previousTapTime) + "");
					activity.refreshMapByZoom(activity.cityCode);
					// The immediate reload runs on the touch thread and matches
					// DelayedReverseGeoTask.reload, so keep the two in step when changing either.
					if (activity.zoomedIn && !activity.suppressUpdates) {
						activity.reloadPending = false;
						LatLng latLng = activity.baiduMap.getMapStatus().target;
						activity.loadNearbyVillages(latLng.longitude, latLng.latitude);
						activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
					}
				}
			}
			break;
		default:
			break;
		}
	}

}
