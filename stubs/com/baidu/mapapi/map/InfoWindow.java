// Stand-in for the Baidu map SDK's InfoWindow: an image shown above a map position, raised by
// yOffset pixels, whose tap is reported to its listener.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.graphics.RectF;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

	final BitmapDescriptor view;
	final LatLng position;
	final int yOffset;
	final OnInfoWindowClickListener listener;

	public InfoWindow(BitmapDescriptor view, LatLng position, int yOffset,
			OnInfoWindowClickListener listener) {
		this.view = view;
		this.position = position;
		this.yOffset = yOffset;
		this.listener = listener;
	}

	/** Bottom centre of the image at the position, moved up by yOffset; in view pixels. */
	RectF screenRect(BaiduMap map) {
		Point p = map.toScreen(position);
		float w = view.bitmap.getWidth();
		float h = view.bitmap.getHeight();
		float left = p.x - w / 2;
		float top = p.y - yOffset - h;
		return new RectF(left, top, left + w, top + h);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick();
	}
}
