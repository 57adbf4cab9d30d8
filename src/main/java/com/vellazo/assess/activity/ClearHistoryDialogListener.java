/*
 * Acts on the clear-history confirmation in SearchActivity. Any real selection wipes the history
 * store and reloads the list, while position -1 leaves both untouched.
 */
package com.vellazo.assess.activity;

import com.vellazo.common.dialog.ItemSelectListener;

class ClearHistoryDialogListener implements ItemSelectListener {
    final SearchActivity activity;


    ClearHistoryDialogListener(SearchActivity context) {
        activity = context;
    }

    @Override
    public void onItemSelected(Object item, int position) {
        if (position != -1) {
            // 清除历史记录
            activity.historyDao.clearAll();
            activity.loadHistory();
        }
    }
}
