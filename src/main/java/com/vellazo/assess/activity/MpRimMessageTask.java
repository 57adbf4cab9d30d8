/*
 * Fetches a single nearby message for ShowMpRimActivity and passes it on through the shared
 * currentMessage field. The reply is unwrapped with getResultData and parsed as one BrimMessage.
 * Only a non-null result sends message 100, which MpRimHandler handles by appending currentMessage
 * to the list. Exceptions show the server-error toast.
 */
package com.vellazo.assess.activity;

import android.text.TextUtils;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.BrimMessageList;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.common.net.HttpHelper;

import java.util.List;

class MpRimMessageTask implements Runnable {
    private final String interfaceName;
    private final List params;
    final ShowMpRimActivity activity;

    MpRimMessageTask(ShowMpRimActivity context, String interfaceName, List params) {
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
                // currentMessage must be set before the signal goes out, because the handler reads
                // the field rather than the message.
                activity.currentMessage = JsonUtils.parseObject(result,
                        BrimMessageList.BrimMessage.class);
                if (activity.currentMessage != null) {
                    activity.handler
                            .sendEmptyMessage(100);
                }
            }
        } catch (Exception e) {
            activity.showToast(activity.getResources().getString(
                    R.string.server_error_msg));
            e.printStackTrace();
        }
    }
}
