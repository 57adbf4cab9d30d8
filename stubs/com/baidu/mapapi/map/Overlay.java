// Stand-in for the Baidu map SDK's Overlay: something added to a BaiduMap and drawn in z order.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public abstract class Overlay {

	final BaiduMap map;
	final int zIndex;

	Overlay(BaiduMap map, int zIndex) {
		this.map = map;
		this.zIndex = zIndex;
	}

	abstract void draw(Canvas canvas);
}
