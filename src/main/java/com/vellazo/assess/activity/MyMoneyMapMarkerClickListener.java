/*
 * Drives the drill-down on the Baidu map: a marker click reads the marker's PrivinconInfo and, by
 * the current zoom, steps from zoom 6 to 9 to 14. Each step clears the map, sets leaveType,
 * leaveCode and leaveName on MyMoneyMapActivity and reloads the list; at 14 it sets currentLatLng
 * to the clicked marker's position and re-adds markers.
 */
package com.vellazo.assess.activity;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.vellazo.assess.entity.PrivinconInfo;
import com.vellazo.common.progress.ProgressHud;

class MyMoneyMapMarkerClickListener implements BaiduMap.OnMarkerClickListener {
	final MyMoneyMapActivity activity;
	PrivinconInfo info;

	MyMoneyMapMarkerClickListener(MyMoneyMapActivity activity) {
		this.activity = activity;
		info = null;
	}
	
	@Override
	public boolean onMarkerClick(Marker marker) {
		// refreshing is set before any load starts, so MyMoneyMapHandler replaces checkableList
		// instead of appending to it.
		activity.refreshing = true;
		MapStatus mapStatus = activity.baiduMap.getMapStatus();
		ProgressHud.show(activity);
		try {
			// If reading the extra fails, the click is consumed here: the HUD goes and nothing else
			// runs.
			Bundle data = marker.getExtraInfo();
			info = (PrivinconInfo)data.get("privincon");
		} catch (Exception e) {
			e.printStackTrace();
			ProgressHud.dismiss(activity);
			return true;
		}
		// The zoom is truncated to an int, so 6.8 counts as 6 and moves to 9; at any zoom other
		// than 6, 9 or 14 nothing is loaded.
		int zoom = (int)mapStatus.zoom;
		if (zoom == 6) {
			activity.baiduMap.clear();
			activity.baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
				.zoom(9).build()));
			activity.moveMapTo(info.xtAreaWd, info.xtAreaJd);
			activity.leaveType = "city";
			activity.leaveName = info.province;
			activity.leaveCode = "province";
			activity.loadMoneyList();
			activity.loadPageData("1");
		} else if (zoom == 9) {
			activity.baiduMap.clear();
			activity.baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
				.zoom(14).build()));
			activity.moveMapTo(info.xtAreaWd, info.xtAreaJd);
			activity.leaveType = "area";
			activity.leaveCode = "city";
			// At this level leaveName is still taken from info.province, as at zoom 6.
			activity.leaveName = info.province;
			activity.loadMoneyList();
			activity.loadPageData("1");
		} else if (zoom == 14) {
			activity.leaveCode = "area";
			activity.leaveName = info.province;
			activity.loadPageData("1");
			activity.baiduMap.clear();
			if (marker.getExtraInfo() != null) {
				activity.currentLatLng = marker.getPosition();
				activity.addMarkers();
			}
		}
		// Every path, including the catch above, returns true.
		return true;
	}
}
