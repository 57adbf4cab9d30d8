/*
 * Handles taps on the search history list. The row labelled 清空历史搜索记录 opens the clear-history
 * dialog, and any other row reopens AccessActivity with that record.
 */
package com.vellazo.assess.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.vellazo.assess.entity.SearchHistory;

/**
 * 搜索记录项点击
 */
class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener {

    private final AccessActivity activity;

    SearchHistoryItemClickListener(AccessActivity accessActivity) {
        this.activity = accessActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            SearchHistory searchHistory = activity.searchHistories.get(position);
            if (searchHistory.lpName.equals("清空历史搜索记录")) {
                activity.showClearHistoryDialog();
            } else {
                // A new AccessActivity is started with the record under the "SearchHistory" key.
                // The search panel on this screen is then hidden and the keyboard dismissed.
                Intent intent = new Intent(activity, AccessActivity.class);
                intent.putExtra("SearchHistory", searchHistory);
                activity.startActivity(intent);
                activity.rlSearchPanel.setVisibility(View.GONE);
                activity.hideKeyboard(activity.etArea);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
