/*
 * Turns the reply to a Lpxx lookup into an object and posts it to AccessActivity's handler as
 * message 0. Two toasts separate the failures. A bad data payload shows json_parse_error, while
 * any other exception during handling shows server_error_msg.
 */
package com.vellazo.assess.activity;

import android.os.Message;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.JSONResult;
import com.vellazo.assess.entity.Lpxx;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpCallback;

/**
 * 返回小区基本信息 回调
 */
class LpxxCallback extends HttpCallback<String> {

    private final AccessActivity activity;

    LpxxCallback(AccessActivity accessActivity) {
        this.activity = accessActivity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            LogUtil.info(AccessActivity.class, "调用成功 " + response);
            JSONResult jsonResult = JsonUtils.parseResult(response);
            // A reply with any other code shows nothing.
            if (jsonResult.code.equals("200")) {
                Lpxx lpxx;
                try {
                    lpxx = JsonUtils.parseObject(jsonResult.data, Lpxx.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Setting null on a parse error routes it to the json_parse_error toast below
                    // rather than the outer catch.
                    lpxx = null;
                }
                if (lpxx != null) {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = lpxx;
                    activity.handler.sendMessage(message);
                } else {
                    activity.showToast(activity.getResources().getString(R.string.json_parse_error));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showToast(activity.getResources().getString(R.string.server_error_msg));
        }
    }

    @Override
    public void onFailure(String msg) {
        LogUtil.info(SplashActivity.class, "调用失败 " + msg);
    }
}
