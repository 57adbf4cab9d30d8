/*
 * Applies a loaded Lpxx to NewHousesDetailsActivity: it stores it in lpxx, centres the map on it
 * at zoom 17, starts a nearby POI search for "学校" within radius 800 of it, adds its marker and
 * binds the detail views.
 */
package com.vellazo.assess.activity;

import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.vellazo.assess.R;
import com.vellazo.assess.entity.Lpxx;
import com.vellazo.assess.util.LogUtil;

class NewHousesHandler extends Handler {
	final NewHousesDetailsActivity activity;

	NewHousesHandler(NewHousesDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				// Storing lpxx here is what lets NearbyFilterItemClickListener run its own
				// searches later.
				activity.lpxx = (Lpxx) msg.obj;
				LogUtil.info(NewHousesDetailsActivity.class,
						activity.lpxx.fwLpxxJd + ":" + activity.lpxx.fwLpxxWd);
				activity.moveMapTo(activity.lpxx.fwLpxxWd,
						activity.lpxx.fwLpxxJd, 17);
				LatLng lng = new LatLng(activity.lpxx.fwLpxxWd,
						activity.lpxx.fwLpxxJd);
				activity.poiSearch
						.searchNearby(new PoiNearbySearchOption()
								.keyword("学校")
								.location(lng).radius(800));
				activity.addMarker(activity.lpxx.fwLpxxJd,
						activity.lpxx.fwLpxxWd, R.drawable.icon_news_hous);
				activity.bindDetails(activity.lpxx);
				break;
			default:
				break;
		}
	}
}
