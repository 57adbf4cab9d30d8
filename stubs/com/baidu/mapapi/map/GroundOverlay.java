// Stand-in for the Baidu map SDK's GroundOverlay: what addOverlay makes of GroundOverlayOptions.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import com.baidu.mapapi.model.LatLngBounds;

/**
 * Stretches the image over the bounds' screen box at alpha 255 × (1 − transparency).
 */
final class GroundOverlay extends Overlay {

	final LatLngBounds bounds;
	final BitmapDescriptor image;
	final float transparency;
	final float anchorX;
	final float anchorY;

	GroundOverlay(BaiduMap map, int zIndex, LatLngBounds bounds, BitmapDescriptor image,
			float transparency, float anchorX, float anchorY) {
		super(map, zIndex);
		this.bounds = bounds;
		this.image = image;
		this.transparency = transparency;
		this.anchorX = anchorX;
		this.anchorY = anchorY;
	}

	@Override
	void draw(Canvas canvas) {
		Point ne = map.toScreen(bounds.northeast);
		Point sw = map.toScreen(bounds.southwest);
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setAlpha(Math.round(255 * (1 - transparency)));
		canvas.drawBitmap(image.bitmap, null, new RectF(sw.x, ne.y, ne.x, sw.y), paint);
	}
}
