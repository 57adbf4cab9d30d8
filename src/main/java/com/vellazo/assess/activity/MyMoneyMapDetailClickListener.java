/*
 * Click handler for one row of the money-map list: it reads the row's pglsnm, lpmc and lpnm from
 * the activity's checkableList and opens HouseDetailsActivity with them as extras under those same
 * keys.
 */
package com.vellazo.assess.activity;

import android.content.Intent;
import android.view.View;

import com.vellazo.assess.entity.MyMoneyMapData;
import com.vellazo.assess.util.LogUtil;

class MyMoneyMapDetailClickListener implements View.OnClickListener {
	final MyMoneyMapActivity.MyMoneyMapAdapter adapter;
	private final int position;

	MyMoneyMapDetailClickListener(MyMoneyMapActivity.MyMoneyMapAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, HouseDetailsActivity.class);
		// position is the one captured when the listener was built, so checkableList must still
		// hold a row at that index or get throws.
		MyMoneyMapData.MyMoneyMapInfo info = adapter.activity.checkableList.get(position);
        String pglsnm = info.appMyscView.appMyscPglsnm;
        String lpmc = info.appMyscView.appMyscLpmc;
        String lpnm = info.appMyscView.appMyscLpnm;
        intent.putExtra("pglsnm", pglsnm);
        intent.putExtra("lpmc", lpmc);
        intent.putExtra("lpnm", lpnm);
        LogUtil.debug(getClass(), "appMyscPglsnm = " + pglsnm + " appMysclpmc = " + lpmc + " appMysclpnm = " + lpnm);
		adapter.activity.startActivity(intent);
	}
}
