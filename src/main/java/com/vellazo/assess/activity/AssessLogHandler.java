/*
 * Updates AssessLogActivity on the handler's thread. Message 100 replaces the history list and
 * refreshes the list view and its count label, and message 0 shows the exit dialog.
 */
package com.vellazo.assess.activity;

import android.os.Handler;
import android.os.Message;

import com.vellazo.assess.entity.AccessHistory;
import com.vellazo.common.dialog.AlertDialogs;

import java.util.List;

class AssessLogHandler extends Handler {

	final AssessLogActivity activity;

	AssessLogHandler(AssessLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 100:
			activity.accessHistories = (List<AccessHistory>) message.obj;
			// initialized stays true only until the first list arrives. That message builds and
			// attaches the adapter, and later ones only notify it.
			if (activity.initialized) {
				activity.adapter = activity.new AssessLogAdapter(activity);
				activity.listView.setAdapter(activity.adapter);
				activity.initialized = false;
			} else {
				activity.adapter.notifyDataSetChanged();
			}
			activity.tvEmpty.setText("历史记录：共"
					+ activity.accessHistories.size() + "条");
			break;
		case 0:
			AlertDialogs.showExitDialog(activity);
			break;
		default:
			break;
		}
	}
}
