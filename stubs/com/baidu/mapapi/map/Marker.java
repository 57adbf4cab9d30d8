// Stand-in for the Baidu map SDK's Marker: an icon at a position, with a Bundle of extra info the
// app attaches; remove() takes it off its map.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

	private final LatLng position;
	private final BitmapDescriptor icon;
	private final float anchorX;
	private final float anchorY;
	private volatile Bundle extraInfo;

	Marker(BaiduMap map, int zIndex, LatLng position, BitmapDescriptor icon, float anchorX,
			float anchorY) {
		super(map, zIndex);
		this.position = position;
		this.icon = icon;
		this.anchorX = anchorX;
		this.anchorY = anchorY;
	}

	public LatLng getPosition() {
		return position;
	}

	public Bundle getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
	}

	public void remove() {
		map.removeOverlay(this);
	}

	/** Where the icon is drawn, in view pixels. */
	RectF screenRect() {
		Point p = map.toScreen(position);
		float w = icon.bitmap.getWidth();
		float h = icon.bitmap.getHeight();
		float left = p.x - anchorX * w;
		float top = p.y - anchorY * h;
		return new RectF(left, top, left + w, top + h);
	}

	@Override
	void draw(Canvas canvas) {
		RectF r = screenRect();
		canvas.drawBitmap(icon.bitmap, r.left, r.top, null);
	}
}
