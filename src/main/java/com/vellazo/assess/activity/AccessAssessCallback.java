/*
 * Handles the reply to the assessment request for AccessActivity. onSuccess parses the envelope,
 * and only when its code is "200" does it turn the data into one AccessHistory and hand it to the
 * activity's handler as message 2. A body that fails to parse shows the server-error toast. Any
 * other code, and any exception, ends with no message and no toast, and onFailure only logs.
 */
package com.vellazo.assess.activity;

import android.os.Message;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.AccessHistory;
import com.vellazo.assess.entity.JSONResult;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpCallback;

class AccessAssessCallback extends HttpCallback<String> {
    final AccessActivity activity;

    AccessAssessCallback(AccessActivity context) {
        activity = context;
    }

    @Override
    public void onSuccess(String result) {
        try {
            LogUtil.d(AccessActivity.class, "开始评估调用成功" + result);
            JSONResult json = JsonUtils.parseResult(result);
            AccessHistory resultHistory = null;
            // A null code throws here and is swallowed by the outer catch, so the user sees
            // nothing.
            if (json.code.equals("200")) {
                try {
                    resultHistory = JsonUtils.parseObject(json.data,
                            AccessHistory.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Null means parseObject threw or returned nothing, so the user gets the
                // server-error toast instead of a result.
                if (resultHistory != null) {
                    // 成功
                    Message msg = Message.obtain();
                    msg.what = 2;
                    msg.obj = resultHistory;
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
        LogUtil.d(SplashActivity.class, "开始评估调用失败" + data);
    }
}
