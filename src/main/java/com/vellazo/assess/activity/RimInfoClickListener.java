/*
 * Bound to one rim's info window: a click copies only that rim's lpName and lpNm into a new
 * SearchHistory and passes it to openAccess, leaving other fields unset.
 */
package com.vellazo.assess.activity;

import com.baidu.mapapi.map.InfoWindow;
import com.vellazo.assess.entity.BMRim;
import com.vellazo.assess.entity.SearchHistory;

class RimInfoClickListener implements InfoWindow.OnInfoWindowClickListener {

	final BaiduMapActivity activity;
	private final BMRim rim;
	
	RimInfoClickListener(BaiduMapActivity activity, BMRim rim) {
		this.activity = activity;
		this.rim = rim;
	}
	
	@Override
	public void onInfoWindowClick() {
		SearchHistory search = new SearchHistory();
		search.lpName = rim.lpName;
		search.lpNm = rim.lpNm;
		activity.openAccess(search);
	}

}
