/*
 * Handles a pick from the nearby-category popup on NewHousesDetailsActivity: the chosen keyword is
 * shown in tvPropertyRatio, and once the building's Lpxx has loaded the map is cleared, a nearby
 * POI search for that keyword runs and the building's marker is drawn again.
 */
package com.vellazo.assess.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.vellazo.assess.R;

class NearbyFilterItemClickListener implements AdapterView.OnItemClickListener {
	
	final NewHousesDetailsActivity activity;

	NearbyFilterItemClickListener(NewHousesDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.tvPropertyRatio.setText(activity.nearbyKeywords.get(position));
		// lpxx is set by NewHousesHandler after the detail request returns; before that only the
		// label changes and the popup closes.
		if (activity.lpxx != null) {
			activity.openOnResult = true;
			activity.mapIntent = new Intent(activity,
					Dialert_Avtivity.class);
			activity.mapIntent.putExtra("type", position);
			// Clearing first removes the previous category's results, which is why the building's
			// marker is re-added after the search starts.
			activity.baiduMap.clear();
			LatLng lng = new LatLng(activity.lpxx.fwLpxxWd,
					activity.lpxx.fwLpxxJd);
			activity.poiSearch
					.searchNearby(new PoiNearbySearchOption()
							.keyword(activity.nearbyKeywords.get(position))
							.location(lng).radius(800));
			activity.addMarker(activity.lpxx.fwLpxxJd,
					activity.lpxx.fwLpxxWd, R.drawable.icon_news_hous);
		}
		activity.popupWindow.dismiss();
	}
}
