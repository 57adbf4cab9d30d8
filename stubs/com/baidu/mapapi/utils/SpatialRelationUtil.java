// Stand-in for the Baidu map SDK's SpatialRelationUtil: point-in-polygon test and the nearest
// point on a polyline.
package com.baidu.mapapi.utils;

import java.util.List;

import com.baidu.mapapi.model.LatLng;

public class SpatialRelationUtil {

	public SpatialRelationUtil() {
	}

	/**
	 * Ray casting over the polygon's vertices (longitude as x, latitude as y); the polygon is
	 * closed from the last vertex back to the first.
	 */
	public static boolean isPolygonContainsPoint(List<LatLng> polygon, LatLng point) {
		boolean inside = false;
		int n = polygon.size();
		for (int i = 0, j = n - 1; i < n; j = i++) {
			LatLng a = polygon.get(i);
			LatLng b = polygon.get(j);
			if ((a.latitude > point.latitude) != (b.latitude > point.latitude)) {
				double crossLng = a.longitude + (point.latitude - a.latitude)
						* (b.longitude - a.longitude) / (b.latitude - a.latitude);
				if (point.longitude < crossLng) {
					inside = !inside;
				}
			}
		}
		return inside;
	}

	/**
	 * The point of the polyline (its segments between consecutive points) closest to the given
	 * point. Each segment is projected in a local flat frame centred on the point, where a degree
	 * of longitude is shortened by cos(latitude); the closest candidate is chosen by great-circle
	 * distance. Returns null for an empty line.
	 */
	public static LatLng getNearestPointFromLine(List<LatLng> line, LatLng point) {
		if (line.isEmpty()) {
			return null;
		}
		if (line.size() == 1) {
			return line.get(0);
		}
		double k = Math.cos(Math.toRadians(point.latitude));
		LatLng nearest = null;
		double best = Double.MAX_VALUE;
		for (int i = 0; i + 1 < line.size(); i++) {
			LatLng a = line.get(i);
			LatLng b = line.get(i + 1);
			double ax = (a.longitude - point.longitude) * k;
			double ay = a.latitude - point.latitude;
			double dx = (b.longitude - a.longitude) * k;
			double dy = b.latitude - a.latitude;
			double len2 = dx * dx + dy * dy;
			double t = len2 == 0 ? 0 : -(ax * dx + ay * dy) / len2;
			t = Math.max(0, Math.min(1, t));
			LatLng candidate = new LatLng(a.latitude + t * (b.latitude - a.latitude),
					a.longitude + t * (b.longitude - a.longitude));
			double d = DistanceUtil.getDistance(point, candidate);
			if (d < best) {
				best = d;
				nearest = candidate;
			}
		}
		return nearest;
	}
}
