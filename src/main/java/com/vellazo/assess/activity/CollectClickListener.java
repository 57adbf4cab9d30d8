/*
 * Handles the collect icon on a history row. With no login token it asks the user to log in;
 * otherwise it checks whether the house is already collected before calling deleteRecord with the
 * history's appPglsNm.
 */
package com.vellazo.assess.activity;

import android.text.TextUtils;
import android.view.View;

import com.vellazo.assess.entity.AccessHistory;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.dialog.DialogFactory;
import com.vellazo.common.progress.ProgressHud;

class CollectClickListener implements View.OnClickListener {

	final AssessLogActivity.AssessLogAdapter adapter;
	private final AccessHistory history;

	CollectClickListener(AssessLogActivity.AssessLogAdapter adapter, AccessHistory history) {
		this.adapter = adapter;
		this.history = history;
	}

	@Override
	public void onClick(View v) {
		LogUtil.logInfo(getClass(), "11111111111111+iv_collect");
		// The confirm dialog's callback receives this listener, so it can reach the activity
		// through the adapter.
		if (TextUtils.isEmpty(adapter.activity.token)) {
			DialogFactory.showConfirmDialog(adapter.activity, "温馨提示",
					"需要登录是否现在登录", new LoginPromptCallback(this), null);
		} else {
			ProgressHud.show(adapter.activity);
			// For an already collected house the HUD shown above is dismissed here. On the
			// deleteRecord branch it is left showing.
			if (adapter.activity.historyDao.hasScnmByName(history.appPglsNm)) {
				ProgressHud.dismiss(adapter.activity);
				adapter.activity.showToast("该房产已收藏");
			} else {
				adapter.activity.deleteRecord(history.appPglsNm);
			}
		}
	}
}
