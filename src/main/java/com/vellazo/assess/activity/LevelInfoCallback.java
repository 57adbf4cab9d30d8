/*
 * Parses a region list reply into LevelInfo items and posts them to AddLpxxActivity's handler,
 * choosing the message by the level requested. A "city" request becomes message 1 and an "area"
 * request becomes message 2. The handler turns these into the city or district picker.
 */
package com.vellazo.assess.activity;

import android.os.Message;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.JSONResult;
import com.vellazo.assess.entity.LevelInfo;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpCallback;

import java.util.List;

/**
 * 省市区
 */
class LevelInfoCallback extends HttpCallback<String> {

    private final AddLpxxActivity activity;
    private final String levelType;

    LevelInfoCallback(AddLpxxActivity addLpxxActivity, String levelType) {
        this.activity = addLpxxActivity;
        this.levelType = levelType;
    }

    @Override
    public void onSuccess(String response) {
        try {
            LogUtil.info(AddLpxxActivity.class, "调用成功 ch城市 " + response);
            JSONResult jsonResult = JsonUtils.parseResult(response);
            // Replies with any other code are dropped without notice.
            if (jsonResult.code.equals("200")) {
                List<LevelInfo> levels = null;
                // Any other levelType leaves what at 0.
                int what = 0;
                if (levelType.equals("city")) {
                    what = 1;
                } else if (levelType.equals("area")) {
                    what = 2;
                }
                try {
                    levels = JsonUtils.parseList(jsonResult.data, LevelInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An empty list is still posted here, and the handler skips it. Only a failed
                // parse, which leaves levels null, shows the server error toast.
                if (levels != null) {
                    Message message = Message.obtain();
                    message.what = what;
                    message.obj = levels;
                    activity.handler.sendMessage(message);
                } else {
                    activity.showToast(activity.getResources().getString(R.string.server_error_msg));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String msg) {
        LogUtil.info(SplashActivity.class, "调用失败 " + msg);
    }
}
