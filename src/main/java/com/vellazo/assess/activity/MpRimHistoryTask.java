/*
 * Fetches search suggestions for ShowMpRimActivity. It calls the named interface with the given
 * params, strips the envelope with getResultData and parses the rest as SearchHistory records. It
 * posts them as message 0, which MpRimHandler shows only while the search box still has text. An
 * empty result posts nothing, and any exception shows the server-error toast.
 */
package com.vellazo.assess.activity;

import android.os.Message;
import android.text.TextUtils;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.SearchHistory;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.common.net.HttpHelper;

import java.util.List;

class MpRimHistoryTask implements Runnable {
    private final String interfaceName;
    private final List params;
    final ShowMpRimActivity activity;

    MpRimHistoryTask(ShowMpRimActivity context, String interfaceName, List params) {
        activity = context;
        this.interfaceName = interfaceName;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            String result = HttpHelper.request(activity,
                    interfaceName, params);
            result = JsonUtils.getResultData(activity,result);
            if (!TextUtils.isEmpty(result)) {
                List<SearchHistory> histories = JsonUtils.parseList(result,
                        SearchHistory.class);
                // A null parse result is dropped silently, unlike an exception, which shows the
                // toast.
                if (histories != null) {
                    Message message = Message.obtain();
                    message.obj = histories;
                    message.what = 0;
                    activity.handler.sendMessage(message);
                }
            }
        } catch (Exception e) {
            activity.showToast(activity.getResources().getString(
                    R.string.server_error_msg));
            e.printStackTrace();
        }
    }
}
