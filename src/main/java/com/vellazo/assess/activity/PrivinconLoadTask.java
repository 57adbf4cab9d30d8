/*
 * Runnable that fetches the region list for MyMoneyMapActivity through HttpClient.request, parses
 * it into PrivinconInfo items in privinconList and then has addMarkers draw them on the UI thread.
 * An invalid token posts handler message 5, which shows the exit dialog, and clears the saved
 * token; any exception shows the server error toast.
 */
package com.vellazo.assess.activity;

import android.text.TextUtils;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.PrivinconInfo;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpClient;

import java.util.List;

class PrivinconLoadTask implements Runnable {
	private final String apiName;
	private final List params;
	final MyMoneyMapActivity activity;

	PrivinconLoadTask(MyMoneyMapActivity activity, String apiName, List params) {
		this.activity = activity;
		this.apiName = apiName;
		this.params = params;
	}
	
	@Override
	public void run() {
		try {
			String result = HttpClient.request(activity, apiName, params);
			if (!JsonUtils.isTokenValid(result)) {
			    activity.handler.sendEmptyMessage(5);
			    UserInfo.setToken("", activity);
			} else {
	            LogUtil.debug(getClass(), result);
	            String res = JsonUtils.extractData(activity, result);
	            // An empty data part leaves privinconList unchanged and draws nothing.
	            if (!TextUtils.isEmpty(res)) {
	                LogUtil.debug(getClass(), res);
	                // privinconList is assigned on this thread and read by addMarkers on the UI
	                // thread only after the post below.
	                activity.privinconList = JsonUtils.parseList(res, PrivinconInfo.class);
	                if (activity.privinconList != null) {
	                    // This runs on DataManager's thread: the markers' views are made on the main thread.
	                    activity.runOnUiThread(new Runnable() {
	                        @Override
	                        public void run() {
	                            activity.addMarkers();
	                        }
	                    });
	                }
	            }
			}
		} catch (Exception e) {
		    activity.showToast(activity.getResources().getString(R.string.server_error_msg));
			e.printStackTrace();
		}
	}
}
