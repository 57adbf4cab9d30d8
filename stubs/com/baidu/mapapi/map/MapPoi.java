// Stand-in for the Baidu map SDK's MapPoi: a labelled place on the base map. The stand-in map has
// no base-map places, so none is ever reported; the type exists for OnMapClickListener.
package com.baidu.mapapi.map;

public final class MapPoi {

	private MapPoi() {
	}
}
