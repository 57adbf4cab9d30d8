/*
 * Each keywords entry is a screen point written as "x#y". A sample of them is projected to map
 * coordinates and appended to boundPoints, which DrawRimMarkersTask tests rims against. The
 * request goes to endpoint 10026 on dataManager as a ParseRimsTask, which reaches the activity
 * through this task.
 */
package com.vellazo.assess.activity;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.ApiUrls;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Turns the drawn outline into map points. If loading is allowed, it requests rims inside the box
 * spanned by the two corner points; otherwise it posts hidePanelMsg.
 */
class LoadRimsTask implements Runnable {

	final BaiduMapActivity activity;
	private final LatLng startPoint;
	private final LatLng endPoint;
	
	LoadRimsTask(BaiduMapActivity activity, LatLng startLatLng, LatLng endLatLng) {
		this.activity = activity;
		startPoint = startLatLng;
		endPoint = endLatLng;
	}
	
	@Override
	public void run() {
		// Sample the "x#y" screen points and convert them to map coordinates
		int gap;
		// gap is size/40 + 1, capped at 4 for up to 350 points: 100 points give 3, and 200 give 6,
		// capped to 4. Above 350 the cap is lifted, so 400 points give 11 and about 37 are
		// sampled. gap is at least 1, so the loop always advances.
		gap = activity.keywords.size() / 40 + 1;
		if (gap > 4) {
			gap = 4;
		}
		if (activity.keywords.size() > 350) {
			gap = activity.keywords.size() / 40 + 1;
		}
		for (int i = 0; i < activity.keywords.size(); i = i + gap) {
			String[] coord = activity.keywords.get(i).split("#");
			// Each entry must be two integers joined by "#"; anything else throws out of run,
			// since no try surrounds this loop.
			int x = Integer.parseInt(coord[0]);
			int y = Integer.parseInt(coord[1]);
			Point point = new Point(x, y);
			LatLng latLng = activity.baiduMap.getProjection().fromScreenLocation(point);
			// boundPoints is appended to, not cleared, here.
			activity.boundPoints.add(latLng);
		}
		LogUtil.info(BaiduMapActivity.class, activity.boundPoints.size() + "");
		if (!BaiduMapActivity.isNetworkAvailable(activity)) {
			activity.uiHandler.sendEmptyMessage(BaiduMapActivity.hidePanelMsg);
		} else {
			// Corner 1 pairs the start longitude with the end latitude, and corner 3 pairs the end
			// longitude with the start latitude, so swapping the two constructor points changes
			// which corner is which.
			BasicNameValuePair pair1 = new BasicNameValuePair("lpjd1", startPoint.longitude + "");
			BasicNameValuePair pair2 = new BasicNameValuePair("lpwd1", endPoint.latitude + "");
			BasicNameValuePair pair3 = new BasicNameValuePair("lpjd3", endPoint.longitude + "");
			BasicNameValuePair pair4 = new BasicNameValuePair("lpwd3", startPoint.latitude + "");
			BasicNameValuePair pair5 = new BasicNameValuePair("lpcount", "-1");
			List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
			list.add(pair1);
			list.add(pair2);
			list.add(pair3);
			list.add(pair4);
			list.add(pair5);

			String requestUrl = ApiUrls.getUrl(10026);
			activity.dataManager.execute(new ParseRimsTask(this, requestUrl, list));
		}
	}

}
