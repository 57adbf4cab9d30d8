/*
 * Shows search results on SearchActivity: for message 0 it replaces historyList and the adapter's
 * rows with the list in msg.obj, or switches to the empty layout and hides the keyboard when the
 * list is null or empty.
 */
package com.vellazo.assess.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

class SearchResultHandler extends Handler {
	final SearchActivity activity;

	SearchResultHandler(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				// While firstLoad is set, results are ignored and the current rows stay.
				if (!activity.firstLoad) {
					activity.historyList.clear();
					activity.searchAdapter.clear();
					List list = (List) msg.obj;
					if (list == null || (list != null && list.isEmpty())) {
						activity.showLayout.setVisibility(View.GONE);
						activity.emptyLayout.setVisibility(View.VISIBLE);
						activity.hideKeyboard(activity.searchEdit);
					} else {
						activity.emptyLayout.setVisibility(View.GONE);
						activity.showLayout.setVisibility(View.VISIBLE);
						activity.historyList.addAll(list);
						activity.searchAdapter.addItems(activity.historyList);
					}
				}
				break;

			default:
				break;
		}
	}
}
