/*
 * Requests the current city's data and parses the response's data part into currentCity, whose
 * pricelist also becomes cityAverages. drawMarkers runs only when that list has at least one
 * entry. An empty data part leaves currentCity as it was, and any exception shows the server-error
 * toast.
 */
package com.vellazo.assess.activity;

import android.text.TextUtils;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.CurrentCityInfo;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.common.net.HttpClient;

import java.util.List;

class FetchCurrentCityTask implements Runnable {

	final BaiduMapActivity activity;
	private final String requestUrl;
	private final List params;
	
	FetchCurrentCityTask(BaiduMapActivity activity, String requestUrl, List params) {
		this.activity = activity;
		this.requestUrl = requestUrl;
		this.params = params;
	}
	
	@Override
	public void run() {
		try {
			String body = HttpClient.request(activity, requestUrl, params);
			body = JsonUtils.extractData(activity, body);
			if (!TextUtils.isEmpty(body)) {
				activity.currentCity = JsonUtils.parseObject(body, CurrentCityInfo.class);
				if (activity.currentCity != null) {
					// cityAverages is replaced even when pricelist is null or empty, so stale
					// averages are not kept for the new city.
					activity.cityAverages = activity.currentCity.pricelist;
					if (activity.currentCity.pricelist != null && activity.currentCity.pricelist.size() >= 1) {
						activity.drawMarkers();
					}
				}
			}
		} catch(Exception e) {
			activity.showToast(activity.getResources().getString(R.string.server_error_msg));
			e.printStackTrace();
		}
	}

}
