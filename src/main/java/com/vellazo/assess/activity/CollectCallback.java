/*
 * Handles the server reply to a collect request made for one house name from the history list, and
 * dismisses the progress HUD in both the failure and success callbacks.
 */
package com.vellazo.assess.activity;

import android.text.TextUtils;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.AppMyscInfo;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.common.net.HttpCallback;
import com.vellazo.common.progress.ProgressHud;

class CollectCallback extends HttpCallback<String> {

	private final String houseName;
	final AssessLogActivity activity;

	CollectCallback(AssessLogActivity activity, String houseName) {
		this.activity = activity;
		this.houseName = houseName;
	}

	@Override
	public void onFailure(String message) {
		ProgressHud.dismiss(activity);
	}

	@Override
	public void onSuccess(String response) {
		ProgressHud.dismiss(activity);

		try {
			// An invalid reply sends message 0 to the activity's handler and blanks the stored
			// token.
			if (!JsonUtils.isValid(response)) {
				activity.handler.sendEmptyMessage(0);
				UserInfo.setToken("", activity);
			} else {
				String result = JsonUtils.extractData(activity, response);
				// An empty data field or a null parse result ends quietly once the HUD is gone.
				// Only a parsed AppMyscInfo records its appMyscNm against houseName.
				if (!TextUtils.isEmpty(result)) {
					AppMyscInfo info = JsonUtils.parseObject(result,
							AppMyscInfo.class);
					if (info != null) {
						ProgressHud.showInfoWithStatus(activity, "收藏成功");
						activity.updateHistory(houseName, info.appMyscNm);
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
