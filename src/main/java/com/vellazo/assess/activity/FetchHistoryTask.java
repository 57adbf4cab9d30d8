/*
 * Requests the rim history list and parses the response's data part into rimHistories. When
 * parsing yields a non-null list, it posts message 102 so MapMessageHandler resets the selection
 * and refreshes the rim list. An empty data part posts nothing, and an exception shows the
 * server-error toast.
 */
package com.vellazo.assess.activity;

import android.os.Message;
import android.text.TextUtils;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.SearchHistory;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.common.net.HttpClient;

import java.util.List;

class FetchHistoryTask implements Runnable {

	final BaiduMapActivity activity;
	private final String requestUrl;
	private final List params;
	
	FetchHistoryTask(BaiduMapActivity activity, String requestUrl, List params) {
		this.activity = activity;
		this.requestUrl = requestUrl;
		this.params = params;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void run() {
		try {
			String body = HttpClient.request(activity, requestUrl, params);
			body = JsonUtils.extractData(activity, body);
			if (!TextUtils.isEmpty(body)) {
				activity.rimHistories = JsonUtils.parseList(body, SearchHistory.class);
				if (activity.rimHistories != null) {
					Message message = Message.obtain();
					// 102 is the same code FetchVillageTask posts for a rim list; the handler
					// reads only the code, so the list travels through rimHistories, not the
					// message.
					message.what = 102;
					activity.uiHandler.sendMessage(message);
				}
			}
		}catch(Exception e) {
			activity.showToast(activity.getResources().getString(R.string.server_error_msg));
			e.printStackTrace();
		}
	}

}
