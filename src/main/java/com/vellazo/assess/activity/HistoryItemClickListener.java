/*
 * Opens an assessment for the tapped row of activity.rimHistories, using the row index as the list
 * index.
 */
package com.vellazo.assess.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.vellazo.assess.entity.SearchHistory;

/**
 * 历史记录点击事件监听器
 */
final class HistoryItemClickListener implements OnItemClickListener {
	final BaiduMapActivity activity;

	HistoryItemClickListener(BaiduMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> lv, View v, int i, long l) {
		// Taps are ignored while no history list has been loaded.
		if (activity.rimHistories == null)
			return;
		SearchHistory item = activity.rimHistories.get(i);
		activity.openAccess(item);
	}
}
