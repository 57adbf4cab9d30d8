/*
 * Locks the draw checkbox while the map is moving. When the move ends, it refreshes the map for
 * the current city only if the integer zoom level changed and drawing mode is off.
 */
package com.vellazo.assess.activity;

import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.MapStatus;

/**
 * 地图状态监听
 */
final class MapStatusListener implements OnMapStatusChangeListener {
	final BaiduMapActivity activity;

	MapStatusListener(BaiduMapActivity activity) {
		this.activity = activity;
	}

	private int startZoom;
	private int endZoom;

	@Override
	public void onMapStatusChangeStart(MapStatus mapStatus) {
		activity.drawCheckBox.setClickable(false);
		activity.drawCheckBox.setEnabled(false);
		// The zoom is truncated to an int, so 15.2 and 15.8 are the same level.
		startZoom = (int) activity.baiduMap.getMapStatus().zoom;
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus mapStatus) {
		activity.drawCheckBox.setClickable(true);
		activity.drawCheckBox.setEnabled(true);
		endZoom = (int) activity.baiduMap.getMapStatus().zoom;
		// 缩放达到要求
		if (Math.abs(endZoom - startZoom) > 0 && !activity.suppressUpdates) {
			activity.refreshMapByZoom(activity.cityCode);
		}
	}

	@Override
	public void onMapStatusChange(MapStatus mapStatus) {

	}

}
