/*
 * Fetches rims for the drawn box. It reaches the activity through the LoadRimsTask that created
 * it. Each reply first empties the old rims and resets suppressSearch, then parses the new list.
 * An empty list shows a toast and sets searchBlocked, and a non-empty one goes on to
 * loadDrawnRims.
 */
package com.vellazo.assess.activity;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.BMRim;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpClient;

import java.util.List;

/**
 * Fetches rims for the box and either loads them or reports an empty area through hidePanelMsg.
 */
class ParseRimsTask implements Runnable {

	final LoadRimsTask task;
	private final String requestUrl;
	private final List params;
	
	ParseRimsTask(LoadRimsTask task, String requestUrl, List params) {
		this.task = task;
		this.requestUrl = requestUrl;
		this.params = params;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void run() {
		try {
			String body = HttpClient.request(task.activity, requestUrl, params);
			body = JsonUtils.extractData(task.activity, body);
			LogUtil.info(BaiduMapActivity.class, body + "1234");
			if (task.activity.rims != null) {
				// The old list is cleared in place before rims is reassigned, so any holder of the
				// old list object sees it empty.
				task.activity.rims.clear();
			}
			// suppressSearch is reset on every reply, including an empty one, before the list is
			// parsed.
			task.activity.suppressSearch = false;
			task.activity.rims = JsonUtils.parseList(body, BMRim.class);
			if (task.activity.rims.size() < 1) {
				task.activity.showToast("该区域没有小区");
				task.activity.searchBlocked = true;
				task.activity.uiHandler.sendEmptyMessage(BaiduMapActivity.hidePanelMsg);
			} else {
				task.activity.loadDrawnRims();
			}
		} catch(Exception e) {
			task.activity.showToast(task.activity.getResources().getString(R.string.server_error_msg));
			e.printStackTrace();
		}
	}

}
