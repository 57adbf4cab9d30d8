/*
 * Runnable that posts to the house-data URL and waits for the response. It extracts the data
 * payload and parses it into HouseData. It then hands the result to the activity's handler as a
 * what=1 message, which HouseDataHandler turns into the chart and list.
 */
package com.vellazo.assess.activity;

import android.os.Message;
import android.text.TextUtils;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.HouseData;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpClient;

import java.util.List;

class HouseDataFetchTask implements Runnable {
	final HouseDetailsActivity activity;
	private final String url;
	private final List params;

	HouseDataFetchTask(HouseDetailsActivity activity, String url, List params) {
		this.activity = activity;
		this.url = url;
		this.params = params;
	}

	@Override
	public void run() {
		try {
			String response = HttpClient.post(activity, url, params);
			LogUtil.log(getClass(), response);
			String data = JsonUtils.extractData(activity, response);

			// An empty payload or a null parse result ends the task silently, with no message and
			// no toast.
			if (!TextUtils.isEmpty(data)) {
				LogUtil.log(getClass(), data);
				HouseData recentInfo = JsonUtils.parseObject(data,
						HouseData.class);
				if (recentInfo != null) {
					Message msg = Message.obtain();
					msg.obj = recentInfo;
					// The what value 1 must match the case in HouseDataHandler.handleMessage.
					msg.what = 1;
					activity.handler.sendMessage(msg);
				}
			}
		} catch (Exception e) {
			// Any failure, whether network, extraction or parsing, shows the server-error toast.
			activity.showToast(activity.getResources().getString(
					R.string.server_error_msg));
			e.printStackTrace();
		}
	}
}
