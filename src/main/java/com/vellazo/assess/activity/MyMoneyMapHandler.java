/*
 * Reacts to the message codes posted by MyMoneyMapActivity's load tasks. Code 1 merges moneyList
 * into checkableList and refills the adapter; 2 opens the sliding panel with an elastic
 * interpolator, 3 hides it, 4 ends the list's loading state and 5 shows the exit dialog.
 */
package com.vellazo.assess.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.vellazo.assess.entity.EasingType;
import com.vellazo.assess.entity.ElasticInterpolator;
import com.vellazo.assess.entity.MyMoneyMapData;
import com.vellazo.common.dialog.AlertDialogs;
import com.vellazo.common.progress.ProgressHud;

import java.util.ArrayList;

class MyMoneyMapHandler extends Handler {
	final MyMoneyMapActivity activity;

	MyMoneyMapHandler(MyMoneyMapActivity activity) {
		this.activity = activity;
	}
	
	@SuppressLint("HandlerLeak")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				ProgressHud.dismiss(activity);
				if (activity.checkableList == null) {
					activity.checkableList = new ArrayList<MyMoneyMapData.MyMoneyMapInfo>();
				}
				// Message 2 is only queued here, so the panel is opened after this case has
				// finished updating the list.
				activity.handler.sendEmptyMessage(2);
				if (activity.refreshing) {
					// On a refresh checkableList becomes the very moneyList object, dropping
					// earlier rows; otherwise the new page is appended after them.
					activity.checkableList = activity.moneyList;
                    activity.panel.setVisibility(View.VISIBLE);
                    activity.panel.setOpen(true, true);
				} else {
					activity.checkableList.addAll(activity.moneyList);
				}
				if (activity.adapter == null) {
					activity.adapter = activity.new MyMoneyMapAdapter(activity);
				}
				// The adapter is emptied and refilled from the whole checkableList, so appended
				// pages appear without duplicating earlier rows.
				activity.adapter.clear();
				activity.adapter.addItems(activity.checkableList);
				break;
			case 3:
				activity.panel.setVisibility(View.GONE);
				break;
			case 5:
                AlertDialogs.showExitDialog(activity);
                break;
			case 2:
				activity.panel.setVisibility(View.VISIBLE);
				activity.panel.setOpen(true, true);
				activity.panel.setInterpolator(new ElasticInterpolator(EasingType.Type.OUT, 1f, 0.3f));
				break;
			case 4:
				if (activity.isLoading) {
					activity.finishListLoading();
					activity.isLoading = false;
				}
				break;
			default:
				break;
		}
	}
}
