/*
 * Loads the user's profile into MyDataActivity. An invalid reply clears the stored token and posts
 * message 3 to the activity's handler. A valid one is decoded and parsed into a UserInfo that goes
 * to fillUserInfo. An empty decode or a null parse is dropped with no message, and a network
 * failure does nothing.
 */
package com.vellazo.assess.activity;

import android.text.TextUtils;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpCallback;

class MyDataCallback extends HttpCallback<String> {

    private final MyDataActivity activity;

    MyDataCallback(MyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            if (!JsonUtils.isValid(result)) {
                activity.handler.sendEmptyMessage(3);
                UserInfo.setToken("", activity);
            } else {
                LogUtil.log(MyDataActivity.class, result);
                String msg = JsonUtils.decode(activity, result);
                if (!TextUtils.isEmpty(msg)) {
                    UserInfo info = JsonUtils.fromJson(msg, UserInfo.class);
                    if (info != null) {
                        activity.fillUserInfo(info);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including one thrown inside fillUserInfo, shows the server error
            // toast.
            activity.showToast(activity.getResources().getString(R.string.server_error_msg));
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String msg) {
    }
}
