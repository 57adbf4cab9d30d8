/*
 * Receives the parsed HouseData from HouseDataFetchTask on the handler's thread. It splits the
 * data into two views: listtop feeds the price chart and listbottom becomes a new price adapter on
 * the activity's list.
 */
package com.vellazo.assess.activity;

import android.os.Handler;
import android.os.Message;

import com.vellazo.assess.entity.HouseData;
import com.vellazo.assess.util.LogUtil;

import java.util.List;

class HouseDataHandler extends Handler {
	final HouseDetailsActivity activity;

	HouseDataHandler(HouseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				HouseData data = (HouseData) msg.obj;
				// Both listtop and listbottom must be non-null here; listbottom's size is read
				// without a check.
				List<HouseData.House> houses = data.listtop;
				activity.showPriceChart(houses);
				List<HouseData.House> xqHouses = data.listbottom;
				LogUtil.log(getClass(), xqHouses.size() + "");
				// The adapter is an inner class of HouseDetailsActivity, so it is created through
				// the activity instance. It is rebuilt on every message rather than updated.
				activity.priceAdapter = activity.new HouseAssessPriceAapter(activity.getApplicationContext());
				activity.priceAdapter.setData(xqHouses);
				activity.listView.setAdapter(activity.priceAdapter);
				break;
			default:
				break;
		}
	}
}
