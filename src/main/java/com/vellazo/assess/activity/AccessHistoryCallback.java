/*
 * Handles the reply carrying SearchHistory records for AccessActivity, on the same path as the
 * other AccessActivity callbacks. It parses the envelope, requires code "200", parses the data as
 * a list and posts it to the activity's handler, here as message 5. A failed list parse shows the
 * server-error toast, while other codes and exceptions are dropped after a stack trace.
 */
package com.vellazo.assess.activity;

import android.os.Message;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.JSONResult;
import com.vellazo.assess.entity.SearchHistory;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpCallback;

import java.util.List;

class AccessHistoryCallback extends HttpCallback<String> {
    final AccessActivity activity;

    AccessHistoryCallback(AccessActivity context) {
        activity = context;
    }

    @Override
    public void onSuccess(String result) {
        try {
            LogUtil.d(SearchActivity.class, "调用成功 " + result);
            JSONResult json = JsonUtils.parseResult(result);
            List<SearchHistory> resultList = null;
            if (json.code.equals("200")) {
                try {
                    resultList = JsonUtils.parseList(json.data,
                            SearchHistory.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // resultList stays null only when parseList threw or returned null.
                if (resultList != null) {
                    // 成功
                    Message msg = Message.obtain();
                    // Message 5 carries the list in obj for the activity's handler.
                    msg.what = 5;
                    msg.obj = resultList;
                    activity.handler.sendMessage(msg);
                } else {
                    activity.showToast(activity.getResources().getString(R.string.server_error_msg));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String data) {
        LogUtil.d(SplashActivity.class, "调用失败 " + data);
    }
}
