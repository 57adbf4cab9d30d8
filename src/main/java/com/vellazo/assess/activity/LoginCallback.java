/*
 * Handles the reply to both requests LoginActivity sends, and the activity's isLogin flag tells
 * them apart. When it is false, only a status notice is shown. When it is true, the reply is
 * decoded into a UserInfo; on success the token, code, phone and urUserNm are stored and the
 * screen closes. Any exception dismisses the HUD and shows the server error text.
 */
package com.vellazo.assess.activity;

import android.text.TextUtils;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.common.net.HttpCallback;
import com.vellazo.common.progress.ProgressHud;

class LoginCallback extends HttpCallback<String> {

    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            if (activity.isLogin) {
                String decodeResult = JsonUtils.decode(activity, result);
                // An empty decode result, or a JSON parse that yields null, closes the HUD and
                // shows no message.
                if (TextUtils.isEmpty(decodeResult)) {
                    ProgressHud.dismiss(activity);
                } else {
                    UserInfo userInfo = JsonUtils.fromJson(decodeResult, UserInfo.class);
                    if (userInfo == null) {
                        ProgressHud.dismiss(activity);
                    } else if ("0".equals(userInfo.isSuccess)) {
                        ProgressHud.dismiss(activity);
                        ProgressHud.showInfoWithStatus(activity, "验证码有误");
                    } else {
                        UserInfo.setToken(userInfo.token, activity);
                        // The code and phone stored here come from the activity's own fields, the
                        // values it sent, not from the reply.
                        UserInfo.setUserVcode(activity.code, activity);
                        UserInfo.setUserMobile(activity.phone, activity);
                        UserInfo.setUserNm(userInfo.urUserNm, activity);
                        activity.showToast("登录成功");
                        ProgressHud.dismiss(activity);
                        activity.finish();
                    }
                }
            } else {
                ProgressHud.showInfoWithStatus(activity, "短信发送成功");
            }
        } catch (Exception e) {
            ProgressHud.dismiss(activity);
            activity.showToast(activity.getResources().getString(R.string.server_error_msg));
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String msg) {
        ProgressHud.dismiss(activity);
    }
}
