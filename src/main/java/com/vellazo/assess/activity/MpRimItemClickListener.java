/*
 * Starts a nearby-building search from a tapped suggestion. When the network is up, it empties the
 * message list, takes the suggestion's lpName as the search word, requests page "1", and hides the
 * suggestion panel and the keyboard. Without a network the tap does nothing.
 */
package com.vellazo.assess.activity;

import android.view.View;
import android.widget.AdapterView;

import com.vellazo.assess.entity.SearchHistory;

/**
 * 搜索结果点击事件
 */

class MpRimItemClickListener implements AdapterView.OnItemClickListener {
    final ShowMpRimActivity activity;

    MpRimItemClickListener(ShowMpRimActivity context) {
        activity = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (ShowMpRimActivity.isNetworkAvailable(activity)) {
            activity.brimMessages.clear();
            // position indexes searchHistories, which MpRimHandler fills in the same order as the
            // adapter.
            SearchHistory searchHistory = activity.searchHistories.get(position);
            activity.searchWord = searchHistory.lpName;
            activity.loadBrimMessages(activity.requestAction, "1");
            activity.showSearchLayout.setVisibility(View.GONE);
            activity.hideKeyboard();
        }
    }
}
