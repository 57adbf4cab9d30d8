/*
 * Draws the POIs of one search result as map markers and answers taps on them. setData keeps the
 * result; addToMap adds a marker for each POI that has a location and records marker and POI in
 * two parallel lists. zoomToSpan fits the view to those markers, and onMarkerClick finds a tapped
 * marker's index to toast its POI. The toast appears only once this overlay is set as the map's
 * marker click listener.
 */
package com.vellazo.assess.util;

import android.content.Context;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.vellazo.assess.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 兴趣点覆盖层：把一次 POI 检索的结果画成地图上的标记，并作为地图的标记点击监听器，
 * 点击其中一个标记时提示该兴趣点的名称和地址
 */
public class MapMarkerOverlay implements BaiduMap.OnMarkerClickListener {

	private final BaiduMap baiduMap;
	private final Context context;

	private PoiResult poiResult;
	/** 已加到地图上的标记及其对应的兴趣点，下标一一对应 */
	private final List<Marker> markers = new ArrayList<Marker>();
	private final List<PoiInfo> markerPois = new ArrayList<PoiInfo>();

	public MapMarkerOverlay(BaiduMap baiduMap, Context context) {
		this.baiduMap = baiduMap;
		this.context = context;
	}

	/** 设置要显示的检索结果 */
	public void setData(PoiResult result) {
		poiResult = result;
	}

	/** 为每个有位置的兴趣点在地图上加一个标记 */
	public void addToMap() {
		if (poiResult == null || poiResult.getAllPoi() == null) {
			return;
		}
		// One icon descriptor is shared by all markers added in a call.
		BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_myrim);
		for (PoiInfo poi : poiResult.getAllPoi()) {
			if (poi == null || poi.location == null) {
				continue;
			}
			MarkerOptions options = new MarkerOptions().position(poi.location)
					.icon(icon).zIndex(10);
			// The lists are appended to and never cleared, so calling addToMap twice draws each
			// POI twice, and both copies answer taps.
			markers.add((Marker) baiduMap.addOverlay(options));
			markerPois.add(poi);
		}
	}

	/** 移动并缩放地图，使所有标记都在可见范围内 */
	public void zoomToSpan() {
		if (markers.isEmpty()) {
			return;
		}
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for (Marker marker : markers) {
			builder.include(marker.getPosition());
		}
		LatLngBounds bounds = builder.build();
		// The center is the midpoint of the box's corners: markers at latitudes 30 and 32 center
		// on 31.
		LatLng center = new LatLng(
				(bounds.northeast.latitude + bounds.southwest.latitude) / 2,
				(bounds.northeast.longitude + bounds.southwest.longitude) / 2);

		// 以当前可见范围为参照，按需要的跨度与可见跨度之比换算缩放级别(每级 2 倍)
		MapStatus status = baiduMap.getMapStatus();
		double needLat = bounds.northeast.latitude - bounds.southwest.latitude;
		double needLng = bounds.northeast.longitude - bounds.southwest.longitude;
		double visibleLat = status.bound.northeast.latitude - status.bound.southwest.latitude;
		double visibleLng = status.bound.northeast.longitude - status.bound.southwest.longitude;

		// The center moves before the early return below, so even that path shows the markers'
		// midpoint.
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(center));
		if (visibleLat <= 0 || visibleLng <= 0 || (needLat <= 0 && needLng <= 0)) {
			// 只有一个位置，或地图还没有尺寸：只移动中心
			return;
		}
		// The larger ratio decides, so both spans fit. Needing 0.2° of latitude in a 0.1° view
		// gives ratio 2 and zooms out one level, from 12 to 11; needing 0.025° gives 0.25 and
		// zooms in two levels, to 14.
		double ratio = Math.max(needLat / visibleLat, needLng / visibleLng);
		float zoom = (float) (status.zoom - Math.log(ratio) / Math.log(2));
		baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
				new MapStatus.Builder().zoom(zoom).build()));
	}

	/** 点击本覆盖层的标记时提示兴趣点的名称和地址；其他标记不处理 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		// The same index in markerPois holds this marker's POI, because addToMap grows both lists
		// together.
		int index = markers.indexOf(marker);
		if (index < 0) {
			// Markers this overlay did not add are left unhandled here.
			return false;
		}
		PoiInfo poi = markerPois.get(index);
		// With no address only the name shows; otherwise the name and address sit on two lines.
		String text = poi.address == null || poi.address.length() == 0 ? poi.name
				: poi.name + "\n" + poi.address;
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		return true;
	}
}
