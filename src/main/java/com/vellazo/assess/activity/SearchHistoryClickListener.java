/*
 * Handles a tap on a search-history row. It loads that project's nearby details, then clears and
 * hides the search UI and sends showPanelMsg to show the panel.
 */
package com.vellazo.assess.activity;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.vellazo.assess.entity.SearchHistory;

final class SearchHistoryClickListener implements OnItemClickListener {
	final BaiduMapActivity activity;

	SearchHistoryClickListener(BaiduMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.rimSearchPending = true;
		// The tapped position indexes searchHistories directly, so the list must match the
		// adapter's rows.
		SearchHistory data = activity.searchHistories.get(position);
		activity.loadRimDetail(data.lpNm);
		// autoLocate and rimSearchPending are set around the detail load so the activity treats
		// the result as a search hit.
		activity.autoLocate = true;
		activity.searchEditText.setText("");
		BaiduMapActivity.hideKeyboard(activity, activity.searchEditText);
		activity.showSearchLayout.setVisibility(View.GONE);
		// Pauses the calling thread 100 ms before showPanelMsg is sent.
		SystemClock.sleep(100);
		activity.uiHandler.sendEmptyMessage(BaiduMapActivity.showPanelMsg);
		activity.locationFixed = false;
	}

}
