/*
 * Clears the stored search history when the confirmation dialog reports a choice, then reloads the
 * list so the screen shows the emptied history.
 */
package com.vellazo.assess.activity;

import com.vellazo.common.dialog.ItemSelectListener;

/**
 * 清空历史搜索记录弹窗监听
 */
class ClearSearchHistoryListener implements ItemSelectListener {

    private final AccessActivity activity;

    ClearSearchHistoryListener(AccessActivity accessActivity) {
        this.activity = accessActivity;
    }

    @Override
    public void onItemSelected(Object item, int position) {
        // Position -1 is taken as dismissal, and any other position clears.
        if (position != -1) {
            try {
                activity.searchHistoryDao.clearAll();
                activity.loadSearchHistory();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
