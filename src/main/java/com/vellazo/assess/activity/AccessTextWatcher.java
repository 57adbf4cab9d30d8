/*
 * Reacts to each change of the search text by switching the activity between its history list and
 * a live search. Non-empty text hides the history panel and starts one search. Empty text shows
 * and reloads the history and allows searching again.
 */
package com.vellazo.assess.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.vellazo.assess.util.LogUtil;

/**
 * 添加输入框文字监听
 */
class AccessTextWatcher implements TextWatcher {

    private final AccessActivity activity;

    AccessTextWatcher(AccessActivity accessActivity) {
        this.activity = accessActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            LogUtil.debug(AccessActivity.class, "改变后的数据: " + s.toString());
            if (s.toString().length() != 0 && !s.toString().equals("")) {
                activity.searchVisible = false;
                activity.rlSearchHistory.setVisibility(View.GONE);
                // inputEnabled lets only the first non-empty edit search. Typing "a" then "ab"
                // calls searchCommunity once, with "a". Within this watcher, searching is allowed
                // again only when the box is emptied.
                if (activity.inputEnabled) {
                    activity.inputEnabled = false;
                    activity.searchCommunity(s.toString());
                }
            } else {
                activity.searchVisible = true;
                activity.rlSearchHistory.setVisibility(View.VISIBLE);
                activity.loadSearchHistory();
                activity.inputEnabled = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
