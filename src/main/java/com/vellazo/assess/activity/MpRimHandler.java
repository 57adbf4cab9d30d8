/*
 * Receives results from ShowMpRimActivity's tasks and callbacks and applies them to the activity's
 * lists and adapters. Search suggestions come from MpRimHistoryTask. MpRimPageCallback fills
 * activity.messages and then signals a page, and MpRimMessageTask sets activity.currentMessage and
 * then signals a single message. For those last two, the handler reads the data from the shared
 * fields, not from the message.
 */
package com.vellazo.assess.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.vellazo.assess.entity.SearchHistory;

import java.util.List;

class MpRimHandler extends Handler {
    final ShowMpRimActivity activity;

    MpRimHandler(ShowMpRimActivity context) {
        activity = context;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void handleMessage(Message msg) {
        // what 0 carries search suggestions, loadPageCode a page of messages and 100 a single message.
        switch (msg.what) {
            case 0:
                // 查询成功
                if (!TextUtils.isEmpty(activity.searchEdit.getText().toString()
                        .trim())) {
                    activity.searchHistories.clear();
                    List<SearchHistory> histories = (List<SearchHistory>) msg.obj;
                    activity.searchHistories.addAll(histories);
                    activity.searchAdapter.clear();
                    activity.searchAdapter
                            .addItems(activity.searchHistories);
                    activity.allowSearch = true;
                }

                break;
            case ShowMpRimActivity.loadPageCode:
                if (activity.needReload) {
                    // A reload makes brimMessages the same list object as messages and installs a
                    // new adapter; later pages are appended to that list.
                    activity.brimMessages = activity.messages;
                    activity.listAdapter = activity.new BrimMessageAdapter();
                    activity.listView.setAdapter(activity.listAdapter);
                    activity.needReload = false;
                } else {
                    activity.brimMessages.addAll(activity.messages);
                    activity.listAdapter.notifyDataSetChanged();
                }
                break;
            case 100:
                // Appends whatever currentMessage holds at the moment this runs.
                activity.brimMessages.add(activity.currentMessage);
                activity.listAdapter.notifyDataSetChanged();
                break;
        }
    }
}
