/*
 * Filters activity.rims into loadedRims against the drawn boundary, then adds a marker overlay for
 * each kept rim. Each marker carries its rim in an extra bundle. The kept rims' lpNm values are
 * joined into one string, and loadedRims is emptied. With no matches it posts hidePanelMsg, sets
 * searchBlocked and shows a toast; otherwise it posts showPanelMsg.
 */
package com.vellazo.assess.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.vellazo.assess.R;
import com.vellazo.assess.entity.BMRim;
import com.vellazo.assess.util.LogUtil;

class DrawRimMarkersTask implements Runnable {

	final BaiduMapActivity activity;
	
	DrawRimMarkersTask(BaiduMapActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Non-zero: keep rims near the drawn line; zero: keep rims inside the drawn polygon
		if (activity.rimCount != 0) {
			for (BMRim rim : activity.rims) {
				try {
					// LatLng takes latitude first, so lpwd is the latitude and lpjd the longitude.
					LatLng latLng = new LatLng(rim.lpwd, rim.lpjd);
					// With no boundary points the whole run returns at once, so no markers are
					// drawn and no panel message is posted.
					if (activity.boundPoints == null || activity.boundPoints.size() < 1) {
						return;
					}
					// rimCount is compared with a distance in metres: a rim is kept when its
					// distance to the nearest point of the boundPoints line is below it, e.g.
					// rimCount 500 keeps a rim 320 m off the line and drops one 620 m off.
					if (DistanceUtil.getDistance(latLng, SpatialRelationUtil.getNearestPointFromLine(activity.boundPoints, latLng)) < activity.rimCount) {
						activity.loadedRims.add(rim);
					}
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			// Here one try wraps the whole loop, so an exception stops the polygon test for all
			// remaining rims, while the branch above skips only the failing rim.
			try {
				for (BMRim rim : activity.rims) {
					LatLng latLng = new LatLng(rim.lpwd, rim.lpjd);
					if (SpatialRelationUtil.isPolygonContainsPoint(activity.boundPoints, latLng)) {
						activity.loadedRims.add(rim);
					}
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		String lpNms = "";
		for (BMRim search : activity.loadedRims) {
			// Each name gets a "##" prefix, so rims A and B give "##A##B"; the string serves as
			// the emptiness test below and as the argument to loadRimDetail.
			lpNms = lpNms + "##" + search.lpNm;
			LatLng latLng = new LatLng(search.lpwd, search.lpjd);
			BitmapDescriptorFactory factory = new BitmapDescriptorFactory();
			BitmapDescriptor descriptor = factory.fromResource(R.drawable.icon_myrim);
			MarkerOptions markerOptions = new MarkerOptions().position(latLng)
					.icon(descriptor).zIndex(5).anchor(0.5f, 0.0f);
			Marker marker = (Marker) activity.baiduMap.addOverlay(markerOptions);
			Bundle bundle = new Bundle();
			// The rim is stored on the marker so it can be read back from the marker under the key
			// "info".
			bundle.putSerializable("info", search);
			marker.setExtraInfo(bundle);
		}
		// loadedRims only grows through add, so it is cleared here to start the next run with no
		// leftover matches.
		activity.loadedRims.clear();
		if (TextUtils.isEmpty(lpNms)) {
			activity.uiHandler.sendEmptyMessage(BaiduMapActivity.hidePanelMsg);
			activity.searchBlocked = true;
			activity.showToast("该区域内没有小区");
		} else {
			LogUtil.info(BaiduMapActivity.class, lpNms);
			// Details are loaded only while suppressUpdates is set. Either way, showPanelMsg shows
			// or hides the panel.
			if (activity.suppressUpdates) {
				activity.loadRimDetail(lpNms);
			}
			activity.uiHandler.sendEmptyMessage(BaiduMapActivity.showPanelMsg);
		}
	}

}
