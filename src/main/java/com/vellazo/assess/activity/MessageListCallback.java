/*
 * Handles one page of the message log for MessageLogActivity. Success and failure both post 1 and
 * 2 to end the load state and close the HUD. A good reply is then decoded, nextPage is saved and
 * listdata is parsed into activity.messages, and message 100 is sent to show the page.
 */
package com.vellazo.assess.activity;

import android.text.TextUtils;
import android.util.Log;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.MessageInfo;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpCallback;

class MessageListCallback extends HttpCallback<String> {
    final MessageLogActivity activity;

    MessageListCallback(MessageLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String msg) {
        Log.e("网络连接失败,请检查网络", msg);
        activity.handler.sendEmptyMessage(1);
        activity.handler.sendEmptyMessage(2);
    }

    @Override
    public void onSuccess(String result) {
        try {
            // Posted before parsing, so the loading state ends even if decoding or parsing throws
            // below.
            activity.handler.sendEmptyMessage(1);
            activity.handler.sendEmptyMessage(2);

            String msg = JsonUtils.decode(activity, result);
            if (!TextUtils.isEmpty(msg)) {
                LogUtil.log(getClass(), msg);
                String listData = JsonUtils.getField(msg, "listdata");
                if (!TextUtils.isEmpty(listData)) {
                    activity.nextPage = JsonUtils.getField(msg, "nextPage");
                    // An empty nextPage stops parsing even when listdata has entries, so that page
                    // is never shown.
                    if (!TextUtils.isEmpty(activity.nextPage) ) {
                        LogUtil.log(getClass(), listData);
                        // messages holds only this page; the handler decides whether it replaces
                        // or extends messageList.
                        activity.messages = JsonUtils
                                .parseList(listData, MessageInfo.class);
                        // Message 100 goes out only for a non-empty list.
                        if (activity.messages != null && activity.messages.size() >= 1) {
                            activity.handler.sendEmptyMessage(100);
                        }
                    }
                }
            }
        } catch (Exception e) {
            activity.showToast(activity.getResources().getString(R.string.server_error_msg));
            e.printStackTrace();
        }
    }
}
