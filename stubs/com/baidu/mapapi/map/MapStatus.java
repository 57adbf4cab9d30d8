// Stand-in for the Baidu map SDK's MapStatus: a snapshot of the map's zoom level, centre and the
// bounds visible in the view. A status built with the Builder carries only what was set on it.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatus {

	public final float zoom;
	public final LatLng target;
	public final LatLngBounds bound;

	MapStatus(float zoom, LatLng target, LatLngBounds bound) {
		this.zoom = zoom;
		this.target = target;
		this.bound = bound;
	}

	public static final class Builder {
		// NaN: not set, the map keeps its zoom.
		private float zoom = Float.NaN;

		public Builder zoom(float zoom) {
			this.zoom = zoom;
			return this;
		}

		public MapStatus build() {
			return new MapStatus(zoom, null, null);
		}
	}
}
