/*
 * Handles taps on SearchActivity's history rows. A row whose lpName is the clear-history label
 * asks for confirmation, and any other row opens AccessActivity with that record as a Serializable
 * extra. In both cases the keyboard is hidden first.
 */
package com.vellazo.assess.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


import java.io.Serializable;

/**---------------------------------- 历史记录的点击事件 ------------------------------------*/

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {

    final SearchActivity activity;

    SearchResultItemClickListener(SearchActivity context) {
        activity = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.hideKeyboard(activity.searchEdit);
        // Every row needs a non-null lpName, or this comparison throws.
        if (activity.historyList.get(position).lpName.equals("清空历史搜索记录")) {
            // 清除历史
            activity.confirmClearHistory();
        } else {
            // 其他则去估值页面
            Intent intent = new Intent(activity, AccessActivity.class);
            intent.putExtra("SearchHistory", (Serializable) activity.historyList.get(position));
            // If AccessActivity is already in the task, the screens above it are closed.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }

    }
}
