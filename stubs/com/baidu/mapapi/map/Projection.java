// Stand-in for the Baidu map SDK's Projection: converts view pixels of the map to map positions,
// using the map's current centre, zoom and view size.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {

	private final BaiduMap map;

	Projection(BaiduMap map) {
		this.map = map;
	}

	public LatLng fromScreenLocation(Point point) {
		return map.fromScreen(point.x, point.y);
	}
}
