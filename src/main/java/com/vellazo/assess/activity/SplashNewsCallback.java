/*
 * Caches the news list fetched during splash in CacheStore under "NewsList".
 */
package com.vellazo.assess.activity;

import com.vellazo.assess.entity.JSONResult;
import com.vellazo.assess.util.CacheStore;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpCallback;

/**
 * 缓存资讯列表的回调
 */
class SplashNewsCallback extends HttpCallback<String> {
    final SplashActivity activity;

    SplashNewsCallback(SplashActivity context) {
        activity = context;
    }

    @Override
    public void onSuccess(String result) {
        try {
            LogUtil.d(SplashActivity.class, "调用成功 " + result);
            JSONResult json = JsonUtils.parseResult(result);
            CacheStore cacheUtil = CacheStore
                    .get(activity);
            // Stores the envelope's data without checking its code, for 30 × 60 × 1000 = 1,800,000
            // ms. Any exception, including a parse failure, leaves the cache as it was.
            cacheUtil.put("NewsList", json.data,
                    30 * 60 * 1000);// 缓存30分钟
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String data) {
        LogUtil.d(SplashActivity.class, "调用失败 " + data);
    }

}
