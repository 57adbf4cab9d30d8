/*
 * Handles the reply to a report request from SyReportActivity. The token is checked before
 * anything else, and an invalid one shows the exit dialog and clears the stored token. With a
 * valid token, code "200" opens SyReportSuccessActivity with the assessment and the name and phone
 * given at construction, then finishes this screen. Any other code shows the server's message when
 * it has one.
 */
package com.vellazo.assess.activity;

import android.content.Intent;

import com.vellazo.assess.entity.JSONResult;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.assess.util.StringUtils;
import com.vellazo.common.dialog.AlertDialogs;
import com.vellazo.common.net.HttpCallback;

/**
 * 索要报告的回调
 */

class SyReportCallback extends HttpCallback<String> {
    final SyReportActivity activity;
    /**
     * Held so that the success screen gets the same contact details the request was sent with.
     */
    private final String username;
    private final String userPhone;

    SyReportCallback(SyReportActivity context, String username, String userPhone) {
        activity = context;
        this.username = username;
        this.userPhone = userPhone;
    }

    @Override
    public void onSuccess(String result) {
        try {
            if (!JsonUtils.checkToken(result)) {
                AlertDialogs
                        .showExitDialog(activity);
                UserInfo.setToken("", activity);
            } else {
                LogUtil.d(SyReportActivity.class, "索要报告调用成功" + result);
                JSONResult json = JsonUtils.parseResult(result);
                if (json.code.equals("200")) {
                    Intent intent = new Intent(activity, SyReportSuccessActivity.class);
                    intent.putExtra("AccessHistory", activity.accessHistory);
                    intent.putExtra("username", username);
                    intent.putExtra("userphone", userPhone);
                    // If SyReportSuccessActivity is already in the task, the screens above it
                    // close.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // When the message is empty or missing, the user gets no feedback.
                    if (!StringUtils.isEmpty((CharSequence) json.message)) {
                        activity.showToast(json.message);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String data) {
        LogUtil.d(SyReportActivity.class, "索要报告调用失败 " + data);
    }
}
