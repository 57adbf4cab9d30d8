// Stand-in for the Baidu map SDK's UiSettings: which gestures the map view accepts. The stand-in
// MapView pans on a drag while scroll gestures are on and zooms on a pinch while zoom gestures are
// on; the other flags are kept as set.
package com.baidu.mapapi.map;

public final class UiSettings {

	volatile boolean scrollGesturesEnabled = true;
	volatile boolean zoomGesturesEnabled = true;
	volatile boolean rotateGesturesEnabled = true;
	volatile boolean overlookingGesturesEnabled = true;

	UiSettings() {
	}

	public void setAllGesturesEnabled(boolean enabled) {
		scrollGesturesEnabled = enabled;
		zoomGesturesEnabled = enabled;
		rotateGesturesEnabled = enabled;
		overlookingGesturesEnabled = enabled;
	}

	public void setScrollGesturesEnabled(boolean enabled) {
		scrollGesturesEnabled = enabled;
	}

	public void setZoomGesturesEnabled(boolean enabled) {
		zoomGesturesEnabled = enabled;
	}

	public void setRotateGesturesEnabled(boolean enabled) {
		rotateGesturesEnabled = enabled;
	}

	public void setOverlookingGesturesEnabled(boolean enabled) {
		overlookingGesturesEnabled = enabled;
	}
}
