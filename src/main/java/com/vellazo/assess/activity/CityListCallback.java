/*
 * Receives the open-city list reply for MoreSelectCityActivity and reports the result to the
 * activity's handler. Message 0 follows a good parse, and message 1 follows a failure.
 */
package com.vellazo.assess.activity;

import com.vellazo.assess.entity.JSONResult;
import com.vellazo.assess.entity.OpenCityInfo;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpCallback;

class CityListCallback extends HttpCallback<String> {

    final MoreSelectCityActivity activity;

    CityListCallback(MoreSelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.info(MoreSelectCityActivity.class, "调用成功 " + result);
        JSONResult jsonResult = JsonUtils.parseResult(result);
        // Only code "200" parses the list. Any other code, or a list that fails to parse, sends 1 to
        // show the failure state.
        if (jsonResult.code.equals("200")) {
            try {
                // openCities and openCityNames are set before message 0 is sent, so both are in
                // place when the handler reads them.
                activity.openCities = JsonUtils.parseList(jsonResult.data, OpenCityInfo.class);
                activity.openCityNames = activity.toCityNames(activity.openCities);
                activity.handler.sendEmptyMessage(0);
            } catch (Exception e) {
                e.printStackTrace();
                // Nulls the list so a parse that failed partway, for example inside toCityNames,
                // leaves no half-built result behind.
                activity.openCities = null;
                activity.handler.sendEmptyMessage(1);
            }
        } else {
            activity.handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onFailure(String msg) {
        LogUtil.info(SplashActivity.class, "调用失败 " + msg);
        // A network failure takes the same path as a bad reply, message 1.
        activity.handler.sendEmptyMessage(1);
    }
}
