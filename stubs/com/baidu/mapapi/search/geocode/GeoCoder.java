/*
 * Stand-in for the Baidu search SDK's GeoCoder: turns an address into a point (lbs/geocode) and a
 * point into an address (lbs/reverse) by asking the app's stand-in server, and hands each result
 * to the listener on the main thread. After destroy() results still on their way are dropped.
 */
package com.baidu.mapapi.search.geocode;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.LbsClient;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {

	private OnGetGeoCoderResultListener listener;

	private GeoCoder() {
	}

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public void geocode(GeoCodeOption option) {
		LbsClient.get(SDKInitializer.getContext(), "lbs/geocode", new LbsClient.Callback() {
			@Override
			public void onAnswer(Object json) {
				if (listener == null) {
					return;
				}
				GeoCodeResult result = new GeoCodeResult();
				JSONObject answer = (JSONObject) json;
				result.error = SearchResult.errorOf(answer);
				if (result.error == SearchResult.ERRORNO.NO_ERROR) {
					result.location = new LatLng(answer.getDoubleValue("lat"),
							answer.getDoubleValue("lng"));
				}
				listener.onGetGeoCodeResult(result);
			}
		}, "city", option.city, "address", option.address);
	}

	public void reverseGeoCode(ReverseGeoCodeOption option) {
		LbsClient.get(SDKInitializer.getContext(), "lbs/reverse", new LbsClient.Callback() {
			@Override
			public void onAnswer(Object json) {
				if (listener == null) {
					return;
				}
				ReverseGeoCodeResult result = new ReverseGeoCodeResult();
				JSONObject answer = (JSONObject) json;
				result.error = SearchResult.errorOf(answer);
				if (result.error == SearchResult.ERRORNO.NO_ERROR) {
					result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
					result.addressDetail.street = answer.getString("street");
					result.addressDetail.streetNumber = answer.getString("streetNumber");
				}
				listener.onGetReverseGeoCodeResult(result);
			}
		}, "lat", String.valueOf(option.location.latitude),
				"lng", String.valueOf(option.location.longitude));
	}

	public void destroy() {
		listener = null;
	}
}
