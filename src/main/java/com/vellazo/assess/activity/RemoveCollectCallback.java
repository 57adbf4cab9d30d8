/*
 * Handles the reply to removing the collect entry identified by collectId, and closes the progress
 * HUD on both outcomes. If the JSON status is not a success, it shows the exit dialog and empties
 * the stored token. Otherwise, if there is a non-empty data part, it shows a status message and
 * sets collectView's right-hand drawable to icon_collect. It then clears collectId in
 * assessHistoryDao and nulls appPglsScnm.
 */
package com.vellazo.assess.activity;

import android.text.TextUtils;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.dialog.AlertDialogs;
import com.vellazo.common.net.HttpCallback;
import com.vellazo.common.progress.ProgressHud;

class RemoveCollectCallback extends HttpCallback<String> {

	final AssessResultActivity activity;
	private final String collectId;
	
	RemoveCollectCallback(AssessResultActivity activity, String collectId) {
		this.activity = activity;
		this.collectId = collectId;
	}
	
	@Override
	public void onFailure(String response) {
		ProgressHud.dismiss(activity);
	}

	@Override
	public void onSuccess(String response) {
		try {
			// Dismissing first closes the HUD on every success path, including the exit dialog.
			ProgressHud.dismiss(activity);
			boolean success = JsonUtils.isSuccess(response);
			if (!success) {
				AlertDialogs.showExitDialog(activity);
				UserInfo.setToken("", activity);
			} else {
				String result = JsonUtils.extractData(activity, response);
				if (!TextUtils.isEmpty(result)) {
					LogUtil.info(getClass(), result);
					ProgressHud.showInfoWithStatus(activity, "移除成功");
					activity.collectView.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R.drawable.icon_collect), null);
					activity.assessHistoryDao.clearScnmByScnm(collectId);
					// Local state changes only after the server returned a non-empty data part, so
					// an empty reply leaves the item marked as collected.
					activity.accessHistory.appPglsScnm = null;
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

}
