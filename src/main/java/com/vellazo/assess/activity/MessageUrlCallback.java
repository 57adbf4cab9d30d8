/*
 * Looks up the detail URL for a message and opens it. The reply's data field is read, then its url
 * field, and only a non-empty url reaches openDetails. This reply is read without
 * JsonUtils.decode, and a network failure is only logged.
 */
package com.vellazo.assess.activity;

import android.text.TextUtils;
import android.util.Log;

import com.vellazo.assess.R;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpCallback;

class MessageUrlCallback extends HttpCallback<String> {
    final MessageLogActivity activity;

    MessageUrlCallback(MessageLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String msg) {
        Log.e("网络连接失败,请检查网络", msg);
    }

    @Override
    public void onSuccess(String result) {
        try {
            LogUtil.log(getClass(), result);
            String data = JsonUtils.getField(result, "data");
            if (!TextUtils.isEmpty(data)) {
                String url = JsonUtils.getField(data, "url");
                if (!TextUtils.isEmpty(url)) {
                    LogUtil.log(getClass(), url);
                    activity.openDetails(url);
                }
            }
        } catch (Exception e) {
            // Any exception while reading the fields or opening the page shows the server error
            // toast.
            activity.showToast(activity.getResources().getString(R.string.server_error_msg));
            e.printStackTrace();
        }
    }
}
