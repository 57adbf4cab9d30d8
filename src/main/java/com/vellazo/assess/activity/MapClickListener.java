/*
 * Map click listener that hides the soft keyboard for the search field when the map is tapped; POI
 * taps are not handled.
 */
package com.vellazo.assess.activity;

import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

final class MapClickListener implements OnMapClickListener {
	final BaiduMapActivity activity;

	MapClickListener(BaiduMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		return false;
	}

	@Override
	public void onMapClick(LatLng latLng) {
		BaiduMapActivity.hideKeyboard(activity, activity.searchEditText);
	}
}
