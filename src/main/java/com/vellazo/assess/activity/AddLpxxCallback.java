/*
 * Handles the server reply to submitting addLp. A reply whose code is "200" opens
 * AddLpxxSuccessActivity with addLp attached and closes the form. Any other code, a parse error or
 * a failure only produces log output.
 */
package com.vellazo.assess.activity;

import android.content.Intent;

import com.vellazo.assess.entity.JSONResult;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpCallback;

/**
 * 新增楼盘信息 回调
 */
class AddLpxxCallback extends HttpCallback<String> {

    private final AddLpxxActivity activity;

    AddLpxxCallback(AddLpxxActivity addLpxxActivity) {
        this.activity = addLpxxActivity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            LogUtil.info(AddLpxxActivity.class, "调用成功 " + response);
            JSONResult jsonResult = JsonUtils.parseResult(response);
            if (jsonResult.code.equals("200")) {
                Intent intent = new Intent(activity, AddLpxxSuccessActivity.class);
                // addLp travels under the key "AddLp".
                intent.putExtra("AddLp", activity.addLp);
                activity.startActivity(intent);
                // finish() takes the form off the back stack, so Back from the success screen does
                // not return to it.
                activity.finish();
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
