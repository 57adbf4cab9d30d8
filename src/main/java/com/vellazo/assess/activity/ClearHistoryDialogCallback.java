/*
 * Answers the clear-history confirmation. Position -1 does nothing, and any other position calls
 * clearHistories and then reloads the list.
 */
package com.vellazo.assess.activity;

import com.vellazo.common.dialog.ItemSelectListener;

class ClearHistoryDialogCallback implements ItemSelectListener {
	final AssessLogActivity activity;

	ClearHistoryDialogCallback(AssessLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(Object data, int position) {
		if (position == -1) {
			return;
		}

		activity.historyDao.clearHistories();
		activity.loadHistories();
	}
}
