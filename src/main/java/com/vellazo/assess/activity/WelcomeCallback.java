package com.vellazo.assess.activity;

import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpCallback;

/**
 * HTTP callback for the welcome pager that only logs the reply; neither success nor failure
 * changes any state or shows anything to the user.
 */
class WelcomeCallback extends HttpCallback<String> {
    final WelcomViewPagerActivity activity;

    WelcomeCallback(WelcomViewPagerActivity context) {
        activity = context;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil
                .d(WelcomViewPagerActivity.class,
                        "调用成功 " + result);
    }

    @Override
    public void onFailure(String data) {
        LogUtil
                .d(WelcomViewPagerActivity.class,
                        "调用成功 " + data);
    }
}
