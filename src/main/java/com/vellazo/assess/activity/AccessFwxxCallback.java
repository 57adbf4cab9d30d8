/*
 * Handles the reply that lists Fwxx records for AccessActivity. A "200" envelope whose data parses
 * as a list is posted to the activity's handler as message 1, with the list in obj. A parse
 * failure shows the server-error toast. Non-200 codes and exceptions produce nothing visible, and
 * onFailure only logs.
 */
package com.vellazo.assess.activity;

import android.os.Message;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.Fwxx;
import com.vellazo.assess.entity.JSONResult;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpCallback;

import java.util.List;

class AccessFwxxCallback extends HttpCallback<String> {
    final AccessActivity activity;

    AccessFwxxCallback(AccessActivity context) {
        activity = context;
    }

    @Override
    public void onSuccess(String result) {
        try {
            LogUtil.d(AccessActivity.class, "调用成功 " + result);
            JSONResult json = JsonUtils.parseResult(result);
            List<Fwxx> resultList = null;
            if (json.code.equals("200")) {
                try {
                    resultList = JsonUtils.parseList(json.data, Fwxx.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An empty list is still non-null and is sent; only a failed parse reaches the
                // toast.
                if (resultList != null) {
                    // 成功
                    Message msg = Message.obtain();
                    // The handler tells this reply apart from the assessment reply (2) and the
                    // history reply (5) by this code.
                    msg.what = 1;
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
