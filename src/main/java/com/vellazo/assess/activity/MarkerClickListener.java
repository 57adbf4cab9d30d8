/*
 * Handles marker taps according to the current zoom. At level 14 or below, a marker is a
 * city-average bubble, and tapping it zooms to 16 on its area and reverse geocodes the new centre.
 * At higher levels, a marker with extra info opens its details through showMarkerInfo, whose
 * result is returned.
 */
package com.vellazo.assess.activity;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.vellazo.assess.entity.CityAverage;
import com.vellazo.common.progress.ProgressHud;

/**
 * 地图标记点击事件
 */
final class MarkerClickListener implements OnMarkerClickListener {
	final BaiduMapActivity activity;

	MarkerClickListener(BaiduMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		BaiduMapActivity.hideKeyboard(activity, activity.searchEditText);
		boolean checked = true;
		// 小区均价
		if (activity.zoomLevel <= 14) {
			activity.locationFixed = false;
			Bundle mBundle = marker.getExtraInfo();
			// Markers shown at level 14 or below must carry a CityAverage under "cityAverageInfo";
			// a missing bundle or entry throws here.
			CityAverage data = (CityAverage) mBundle.get("cityAverageInfo");
			activity.baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
			activity.baiduMap.clear();
			activity.uiHandler.sendEmptyMessage(BaiduMapActivity.showPanelMsg);
			activity.moveMapTo(data.areawd, data.areajd, 16);
			LatLng centerLatLng = activity.baiduMap.getMapStatus().target;
			activity.geoCoder
					.reverseGeoCode(new ReverseGeoCodeOption()
							.location(centerLatLng));
			activity.hasPendingUpdate = true;
			ProgressHud.show(activity);
			// Clearing locationPending lets MapDrawFrameListener schedule idle tasks again after
			// the move.
			activity.locationPending = false;
		}
		// 小区详情
		else if (marker.getExtraInfo() != null) {
			ProgressHud.show(activity);
			checked = activity.showMarkerInfo(marker);
		}
		// A marker at a higher level without extra info leaves checked true.
		return checked;
	}
}
