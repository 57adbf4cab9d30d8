/*
 * Drives SearchActivity from the search box. An empty box brings back the history view, and any
 * text hides the history and runs a search with the full text.
 */
package com.vellazo.assess.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.vellazo.assess.util.LogUtil;

/**------------------------------ 输入框 监听 ------------------------------------------*/

class SearchTextWatcher implements TextWatcher {

    final SearchActivity activity;

    SearchTextWatcher(SearchActivity context) {
        activity = context;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Recorded before each edit so afterTextChanged can measure how long the edit took.
        activity.lastTextChangeTime = System.currentTimeMillis();
    }

    @Override
    public void afterTextChanged(Editable s) {
        LogUtil.i(SearchActivity.class, "改变后的数据: " + s.toString());
        if (s.toString().length() == 0 || s.toString().equals("")) {
            // 输入为空时显示历史记录
            activity.firstLoad = true;
            activity.emptyLayout.setVisibility(View.GONE);
            activity.showLayout.setVisibility(View.VISIBLE);
            activity.historyLayout.setVisibility(View.VISIBLE);
            // firstLoad is set before loadHistory runs, and it is cleared again once text is
            // typed.
            activity.loadHistory();
        } else {
            // Time between this edit's before and after callbacks; for example, 1000 ms then 1003
            // ms gives 3.
            activity.lastSearchTime = System.currentTimeMillis() - activity.lastTextChangeTime;
            LogUtil.d(SearchActivity.class, " resultTime " + activity.lastSearchTime + " beforeTime = " + activity.lastTextChangeTime);
            activity.firstLoad = false;
            activity.historyLayout.setVisibility(View.GONE);
            // A search runs on every change that leaves text, with no delay between keystrokes.
            activity.searchHouses(s.toString());
        }
    }

}
