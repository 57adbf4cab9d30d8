/*
 * Handles the server reply to collecting the assessment shown in AssessResultActivity. On code
 * "200" it stores the returned appMyscNm in memory and in the database, then switches the collect
 * icon to its collected drawable.
 */
package com.vellazo.assess.activity;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.JSONResult;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.assess.util.StringUtils;
import com.vellazo.common.net.HttpCallback;
import com.vellazo.common.dialog.AlertDialogs;
import com.vellazo.common.progress.ProgressHud;

class FavoriteResultCallback extends HttpCallback<String> {
	final AssessResultActivity activity;

	FavoriteResultCallback(AssessResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {

		try {
			// An invalid reply shows the exit dialog and clears the saved token, leaving the
			// history untouched.
			if (!JsonUtils.isValid(result)) {
				AlertDialogs.showExitDialog(activity);
				UserInfo.setToken("", activity);
			} else {
				LogUtil.logDebug(AccessActivity.class, "评估收藏调用成功" + result);
				JSONResult jsonResult = JsonUtils.parseResult(result);
				// A null code throws here, and the catch below only prints the trace, so the
				// screen stays unchanged.
				if (jsonResult.code.equals("200")) {
					String scnm = JsonUtils.getStringValue(jsonResult.data,
							"appMyscNm");
					activity.accessHistory.appPglsScnm = scnm;
					activity.assessHistoryDao.updateScnmByName(
							activity.accessHistory.appPglsNm, scnm);
					ProgressHud.showInfoWithStatus(activity, "收藏成功！");
					// Only the right-hand drawable is given. The null arguments remove any left,
					// top or bottom compound drawable.
					activity.collectView
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									null,
									activity.getResources().getDrawable(
											R.drawable.icon_collect_after),
									null);
				} else {
					if (!StringUtils.isEmpty(jsonResult.message)) {
						activity.showToast(jsonResult.message);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onFailure(String msg) {
		// Failure is only logged, and no HUD or message reaches the user.
		LogUtil.logDebug(SplashActivity.class, "评估收藏调用失败 " + msg);
	}
}
