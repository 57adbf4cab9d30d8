/*
 * Stand-in for the Baidu search SDK's PoiSearch: finds points of interest near a point by asking
 * the app's stand-in server (lbs/nearby) and hands the result to the listener on the main
 * thread; none near is an empty list. After destroy() results still on their way are dropped.
 */
package com.baidu.mapapi.search.poi;

import java.util.ArrayList;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.LbsClient;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {

	private OnGetPoiSearchResultListener listener;

	private PoiSearch() {
	}

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	public void searchNearby(PoiNearbySearchOption option) {
		LbsClient.get(SDKInitializer.getContext(), "lbs/nearby", new LbsClient.Callback() {
			@Override
			public void onAnswer(Object json) {
				if (listener == null) {
					return;
				}
				PoiResult result = new PoiResult();
				JSONArray answer = (JSONArray) json;
				// Nothing within the radius is no error: the list is empty.
				result.error = answer == null ? SearchResult.errorOf(null) : SearchResult.ERRORNO.NO_ERROR;
				if (result.error == SearchResult.ERRORNO.NO_ERROR) {
					result.allPoi = new ArrayList<PoiInfo>();
					for (int i = 0; i < answer.size(); i++) {
						JSONObject place = answer.getJSONObject(i);
						PoiInfo poi = new PoiInfo();
						poi.name = place.getString("name");
						poi.address = place.getString("address");
						poi.location = new LatLng(place.getDoubleValue("lat"),
								place.getDoubleValue("lng"));
						result.allPoi.add(poi);
					}
				}
				listener.onGetPoiResult(result);
			}
		}, "keyword", option.keyword, "lat", String.valueOf(option.location.latitude),
				"lng", String.valueOf(option.location.longitude),
				"radius", String.valueOf(option.radius));
	}

	public void destroy() {
		listener = null;
	}
}
