// Stand-in for the Baidu map SDK's GroundOverlayOptions: an image stretched over a box of the
// map, drawn with the given transparency.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class GroundOverlayOptions extends OverlayOptions {

	private LatLngBounds bounds;
	private BitmapDescriptor image;
	private int zIndex;
	private float transparency;
	private float anchorX = 0.5f;
	private float anchorY = 0.5f;

	public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) {
		this.bounds = bounds;
		return this;
	}

	public GroundOverlayOptions image(BitmapDescriptor image) {
		this.image = image;
		return this;
	}

	public GroundOverlayOptions zIndex(int zIndex) {
		this.zIndex = zIndex;
		return this;
	}

	/** 0 is opaque, 1 fully transparent. */
	public GroundOverlayOptions transparency(float transparency) {
		this.transparency = transparency;
		return this;
	}

	/** Kept with the overlay; a box given by positionFromBounds places the image by itself. */
	public GroundOverlayOptions anchor(float anchorX, float anchorY) {
		this.anchorX = anchorX;
		this.anchorY = anchorY;
		return this;
	}

	@Override
	Overlay createOverlay(BaiduMap map) {
		return new GroundOverlay(map, zIndex, bounds, image, transparency, anchorX, anchorY);
	}
}
