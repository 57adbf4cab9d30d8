/*
 * Loads rims for a region and moves the activity's one-shot flags along. An empty list consumes
 * geocodeSucceeded with a map refresh. A non-empty list may record the region names, sets
 * needCityLoad and, unless suppressUpdates is set, either consumes hasPendingUpdate with a refresh
 * or draws markers.
 */
package com.vellazo.assess.activity;

import android.text.TextUtils;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.BMRim;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.common.net.HttpClient;

import java.util.List;

class FetchRimsTask implements Runnable {

	final BaiduMapActivity activity;
	private final String requestUrl;
	private final List params;
	private final String provinceName;
	private final String cityName;
	private final String districtName;
	private final String streetName;
	
	FetchRimsTask(BaiduMapActivity activity, String requestUrl, List params, String provinceName, String cityName, String districtName, String streetName) {
		this.activity = activity;
		this.requestUrl = requestUrl;
		this.params = params;
		this.provinceName = provinceName;
		this.cityName = cityName;
		this.districtName = districtName;
		this.streetName = streetName;
	}
	
	@Override
	public void run() {
		try {
			// Views may only be touched on the UI thread, and posting this before the request
			// keeps the icon clickable even when the request throws.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.againLocationIcon.setClickable(true);
				}
			});
			String body = HttpClient.request(activity, requestUrl, params);
			body = JsonUtils.extractData(activity, body);
			if (!TextUtils.isEmpty(body)) {
				activity.rims = JsonUtils.parseList(body, BMRim.class);
				if (activity.rims != null) {
					if (activity.rims.size() < 1) {
						if (activity.geocodeSucceeded) {
							activity.refreshMapByZoom(activity.cityCode);
							activity.geocodeSucceeded = false;
						}
					} else {
						if (activity.mapReady) {
							// mapReady gates this, so the names are stored only on the first
							// non-empty result after it is set; clearing it stops later results
							// from overwriting them.
							activity.rangeJd1 = provinceName;
							activity.rangeWd1 = cityName;
							activity.rangeJd3 = districtName;
							activity.rangeWd3 = streetName;
							activity.mapReady = false;
						}
						activity.needCityLoad = true;
						if (!activity.suppressUpdates) {
							// hasPendingUpdate is one-shot: the first result after it is set
							// refreshes the map instead of drawing markers, and later results draw
							// markers with focusPending set.
							if (activity.hasPendingUpdate) {
								activity.refreshMapByZoom(activity.cityCode);
								activity.hasPendingUpdate = false;
							} else {
								activity.focusPending = true;
								activity.drawMarkers();
							}
						}
					}
				}
			}
		}catch(Exception e) {
			activity.showToast(activity.getResources().getString(R.string.server_error_msg));
			e.printStackTrace();
		}
	}

}
