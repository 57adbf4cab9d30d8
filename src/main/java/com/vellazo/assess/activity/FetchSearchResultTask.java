/*
 * Requests results for the search box and posts them as message 0, with the parsed list in obj.
 * MapMessageHandler then puts that list into searchHistories and the search adapter, but only
 * while the search text is still non-blank.
 */
package com.vellazo.assess.activity;

import android.os.Message;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.SearchHistory;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.common.net.HttpClient;

import java.util.List;

class FetchSearchResultTask implements Runnable {

	final BaiduMapActivity activity;
	private final String requestUrl;
	private final List params;
	
	FetchSearchResultTask(BaiduMapActivity activity, String requestUrl, List params) {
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
			// Only null is rejected here, so an empty data string still reaches parseList.
			if (body != null) {
				List<SearchHistory> searchHistories = JsonUtils.parseList(body, SearchHistory.class);
				if (searchHistories != null) {
					Message message = Message.obtain();
					message.what = 0;
					message.obj = searchHistories;
					activity.uiHandler.sendMessage(message);
				}
			}
		}catch(Exception e) {
			activity.showToast(activity.getResources().getString(R.string.server_error_msg));
			e.printStackTrace();
		}
	}

}
