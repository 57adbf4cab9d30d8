/*
 * Click handler for a swipe row in MyMoneyActivity's list: it requests that row's detail by its
 * appMyscNm and appMyscZj, shows the progress HUD and closes the swiped row.
 */
package com.vellazo.assess.activity;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.progress.ProgressHud;

class MyMoneyMapItemClickListener implements View.OnClickListener {
	private final SwipeLayout swipeLayout;
	private final int position;
	final MyMoneyActivity.MoneyListAdapter adapter;

	MyMoneyMapItemClickListener(MyMoneyActivity.MoneyListAdapter adapter, int position, SwipeLayout layout) {
		this.adapter = adapter;
		this.position = position;
		this.swipeLayout = layout;
	}
	
	@Override
	public void onClick(View v) {
	    LogUtil.debug(getClass(),position+":"+adapter.activity.moneyList.size());
	    
		// appMyscZj goes through Double.valueOf, so a null value throws NullPointerException and a
		// non-numeric one NumberFormatException before the HUD is shown.
		adapter.activity.requestDetail(position, adapter.activity.moneyList.get(position).appMyscView.appMyscNm,
										   Double.valueOf(adapter.activity.moneyList.get(position).appMyscView.appMyscZj));
        ProgressHud.show(adapter.activity);
		swipeLayout.close();
	}
}
