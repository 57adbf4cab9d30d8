/*
 * Applies message-log results on the handler's thread: 100 shows the latest page, 1 ends the
 * loading state and 2 closes the progress HUD.
 */
package com.vellazo.assess.activity;

import android.os.Handler;
import android.os.Message;

import com.vellazo.common.progress.ProgressHud;

class MessageLogHandler extends Handler {

    final MessageLogActivity activity;

    MessageLogHandler(MessageLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                // The adapter is created lazily, once, when the first page arrives.
                if (activity.adapter == null) {
                    activity.adapter = activity.new MessageAdapter();
                }

                // A refresh replaces messageList with the new page and reattaches the adapter. A
                // load-more appends the page and only notifies the adapter, so the current scroll
                // position is kept.
                if (activity.refreshing) {
                    activity.messageList = activity.messages;
                    activity.listView.setAdapter(activity.adapter);
                } else {
                    activity.messageList.addAll(activity.messages);
                    activity.adapter.notifyDataSetChanged();
                }
                break;
            case 1:
                // The loading flag makes finishLoading run only once per load.
                if (activity.loading) {
                    activity.finishLoading();
                    activity.loading = false;
                }
                break;
            case 2:
                ProgressHud.dismiss(activity);
                break;
        }
    }
}
