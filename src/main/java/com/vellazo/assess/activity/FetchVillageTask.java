/*
 * Routes one village response by mode. When markerSelected or autoLocate is set, only the first
 * parsed BMVillageBrief is kept, as villageBrief. Otherwise the parsed list replaces rimHistories.
 * The raw body is logged before its data part is extracted, and any exception shows the
 * server-error toast.
 */
package com.vellazo.assess.activity;

import android.os.Message;
import android.text.TextUtils;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.BMVillageBrief;
import com.vellazo.assess.entity.SearchHistory;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpClient;

import java.util.List;

/**
 * Posts either one village brief (message 100) or a rim list (102, or hidePanelMsg when empty). The choice
 * depends on markerSelected or autoLocate.
 */
class FetchVillageTask implements Runnable {

	final BaiduMapActivity activity;
	private final String requestUrl;
	private final List params;
	
	FetchVillageTask(BaiduMapActivity activity, String requestUrl, List params) {
		this.activity = activity;
		this.requestUrl = requestUrl;
		this.params = params;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void run() {
		try {
			String body = HttpClient.request(activity, requestUrl, params);
			LogUtil.info(BaiduMapActivity.class, body);
			body = JsonUtils.extractData(activity, body);
			if (!TextUtils.isEmpty(body)) {
				if (activity.markerSelected || activity.autoLocate) {
					// markerSelected is cleared on every such response but autoLocate is left
					// unchanged here, so auto-locate mode keeps taking this branch.
					activity.markerSelected = false;
					List<BMVillageBrief> villageBriefs = JsonUtils.parseList(body, BMVillageBrief.class);
					// An empty or null brief list posts nothing, so the panel stays as it was.
					if (villageBriefs != null && villageBriefs.size() >= 1) {
						activity.villageBrief = villageBriefs.get(0);
						activity.uiHandler.sendEmptyMessage(100);
					}
				} else {
					if (activity.rimHistories != null) {
						// The old list is cleared in place before rimHistories is reassigned, so
						// anything still holding the old list object sees it empty.
						activity.rimHistories.clear();
					}
					activity.rimHistories = JsonUtils.parseList(body, SearchHistory.class);
					// A null parse result fails this test and falls to the else branch, which
					// still posts 102.
					if (activity.rimHistories != null && activity.rimHistories.size() < 1) {
						activity.uiHandler.sendEmptyMessage(BaiduMapActivity.hidePanelMsg);
					} else {
						Message message = Message.obtain();
						message.what = 102;
						activity.uiHandler.sendMessage(message);
					}
				}
			}
		} catch(Exception e) {
			activity.showToast(activity.getResources().getString(R.string.server_error_msg));
			e.printStackTrace();
		}
	}

}
