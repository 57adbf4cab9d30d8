/*
 * Handles a page of nearby buildings for ShowMpRimActivity. It stops the loading indicators first,
 * unwraps the reply, caches it and parses it into a BrimMessageList. It then publishes nextpage
 * and lpdata through the activity's fields before signalling loadPageCode, which MpRimHandler
 * answers by replacing or extending the shown list. HTTP failures are ignored, and exceptions here
 * show the server-error toast.
 */
package com.vellazo.assess.activity;

import android.text.TextUtils;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.BrimMessageList;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.common.net.HttpCallback;
import com.vellazo.common.progress.ProgressHud;

/**
 * 分页查询周边楼盘成功
 */

class MpRimPageCallback extends HttpCallback<String> {
    final ShowMpRimActivity activity;

    MpRimPageCallback(ShowMpRimActivity context) {
        activity = context;
    }

    @Override
    public void onFailure(String data) {
    }

    @Override
    public void onSuccess(String data) {
        try {
            // Runs before parsing, so loading stops even when the reply is empty or malformed.
            activity.finishLoading();
            ProgressHud.dismiss(activity);
            String result = JsonUtils.getResultData(activity,data);
            if (!TextUtils.isEmpty(result)) {
                // The unwrapped result is cached under "showMpRim" before it is parsed, so a
                // result that fails to parse is cached too.
                activity.localCache.put(
                        "showMpRim", result);
                BrimMessageList pageList = JsonUtils.parseObject(result,
                        BrimMessageList.class);
                if (pageList != null) {
                    // nextPage is updated even when the page holds no messages. loadPageCode is
                    // sent only when there is at least one.
                    activity.nextPage = pageList.nextpage;
                    activity.messages = pageList.lpdata;
                    if (activity.messages != null && activity.messages.size() >= 1) {
                        activity.handler
                                .sendEmptyMessage(ShowMpRimActivity.loadPageCode);
                    }
                }
            }
        } catch (Exception e) {
            activity.showToast(activity.getResources().getString(
                    R.string.server_error_msg));
            e.printStackTrace();
        }
    }
}
