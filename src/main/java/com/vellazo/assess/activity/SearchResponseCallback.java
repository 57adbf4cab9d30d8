/*
 * Handles the reply to a house search in SearchActivity. The data of a "200" envelope is parsed as
 * SearchHistory records and posted to the activity's handler as message 0, with the list in obj.
 * Here the server-error toast comes from the parse exception itself, so a null result without an
 * exception posts nothing. Other codes and outer exceptions are dropped after logging.
 */
package com.vellazo.assess.activity;

import android.os.Message;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.JSONResult;
import com.vellazo.assess.entity.SearchHistory;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpCallback;

import java.util.List;

/**
 * 查询房屋结束
 */
class SearchResponseCallback extends HttpCallback<String> {
    final SearchActivity activity;

    SearchResponseCallback(SearchActivity context) {
        activity = context;
    }

    @Override
    public void onSuccess(String result) {
        try {
            LogUtil.d(SearchActivity.class, "调用成功 " + result);
            JSONResult json = JsonUtils.parseResult(result);
            // A missing code throws here and is caught below.
            if (json.code.equals("200")) {
                List<SearchHistory> resultList = null;
                try {
                    resultList = JsonUtils.parseList(json.data, SearchHistory.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.showToast(activity.getResources().getString(R.string.server_error_msg));
                }
                if (resultList != null) {
                    // 成功
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = resultList;
                    activity.handler.sendMessage(msg);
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
