/*
 * Parses a region lookup reply into AreaLevelData records and hands the first one to
 * AddLpxxActivity. The record is stored on the activity first. Then message 3 is posted so the
 * activity's handler fills the province and city fields on its own thread.
 */
package com.vellazo.assess.activity;

import android.os.Message;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.AreaLevelData;
import com.vellazo.assess.entity.JSONResult;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpCallback;

import java.util.List;

/**
 * 查询省市区信息
 */
class AreaLevelCallback extends HttpCallback<String> {

    private final AddLpxxActivity activity;

    AreaLevelCallback(AddLpxxActivity addLpxxActivity) {
        this.activity = addLpxxActivity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            LogUtil.info(AddLpxxActivity.class, "调用成功 ch城市 " + response);
            JSONResult jsonResult = JsonUtils.parseResult(response);
            // A reply with any other code is dropped without a toast.
            if (jsonResult.code.equals("200")) {
                List<AreaLevelData> areaLevelDatas = null;
                try {
                    // A parse failure is caught here, so it falls through to the same toast as an
                    // empty result.
                    areaLevelDatas = JsonUtils.parseList(jsonResult.data, AreaLevelData.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (areaLevelDatas != null && !areaLevelDatas.isEmpty()) {
                    // Only element 0 is used. It must be assigned before sending, because handler
                    // case 3 reads activity.areaLevelData rather than message.obj.
                    activity.areaLevelData = areaLevelDatas.get(0);
                    Message message = Message.obtain();
                    message.what = 3;
                    message.obj = areaLevelDatas;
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
