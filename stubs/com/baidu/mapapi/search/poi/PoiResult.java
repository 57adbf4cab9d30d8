/*
 * Stand-in for the Baidu search SDK's PoiResult: the points of interest a search found.
 */
package com.baidu.mapapi.search.poi;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiResult extends SearchResult {

	ArrayList<PoiInfo> allPoi;

	/** The points found (an ArrayList), or null when error is not NO_ERROR. */
	public List<PoiInfo> getAllPoi() {
		return allPoi;
	}
}
