/*
 * Runnable that fetches one page of the money-map list through HttpClient.request for
 * MyMoneyMapActivity. It stores the parsed datamap in moneyList and nextPage in nextPageIndex,
 * then posts message 1 so MyMoneyMapHandler merges the page into checkableList; an invalid token
 * posts message 5 and clears the saved token instead.
 */
package com.vellazo.assess.activity;

import android.text.TextUtils;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.MyMoneyMapData;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpClient;

import java.util.List;

class MyMoneyMapDataLoadTask implements Runnable {
	private final String apiName;
	private final List params;
	final MyMoneyMapActivity activity;

	MyMoneyMapDataLoadTask(MyMoneyMapActivity activity, String apiName, List params) {
		this.activity = activity;
		this.apiName = apiName;
		this.params = params;
	}
	
	@Override
	public void run() {
		try {
            // Message 4 goes out before the request, so MyMoneyMapHandler ends the list's loading
            // state while the request runs.
            activity.handler.sendEmptyMessage(4);
			String result = HttpClient.request(activity, apiName, params);
            if (!JsonUtils.isTokenValid(result)) {
                activity.handler.sendEmptyMessage(5);
                UserInfo.setToken("", activity);
            } else {
    			LogUtil.debug(getClass(), result);
    			String res = JsonUtils.extractData(activity, result);
    			if (!TextUtils.isEmpty(res)) {
    				LogUtil.debug(getClass(), res);
    				MyMoneyMapData data = JsonUtils.parseObject(res, MyMoneyMapData.class);
    				if (data != null) {
    					activity.moneyList = data.datamap;

    					activity.nextPageIndex = data.nextPage;
    					// An empty page still replaces moneyList but posts nothing, so
    					// checkableList and the adapter keep their earlier rows.
    					if (activity.moneyList.size() >= 1) {
    						activity.handler.sendEmptyMessage(1);
    					}
    				}
    			}
            }
		} catch (Exception e) {
		    // Any exception, from the request or from parsing, ends here with the server error
		    // text as a toast.
		    activity.showToast(activity.getResources().getString(R.string.server_error_msg));
			e.printStackTrace();
		}
	}
}
