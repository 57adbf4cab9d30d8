/*
 * Handles the shop-token response. A failed status clears the token and asks ShopHandler for the
 * exit dialog. A success with a gradeMallUrl opens that URL in the credit page. A success without
 * the URL finishes the activity.
 */
package com.vellazo.assess.activity;

import android.text.TextUtils;

import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.common.net.HttpCallback;
import com.vellazo.common.progress.ProgressHud;

class ShopTokenCallback extends HttpCallback<String> {
	final IntegerShopActivity activity;

	ShopTokenCallback(IntegerShopActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFinish(String s) {

	}

	@Override
	public void onSuccess(String response) {
		try {
			ProgressHud.dismiss(activity);
			String data = JsonUtils.extractData(activity, response);
			// The payload is extracted before the status check but is used only on success.
			if (!JsonUtils.isSuccess(response)) {
				activity.handler.sendEmptyMessage(0);
				UserInfo.setToken("", activity);
			} else {
				// A success with an empty payload does nothing further, leaving the activity open
				// with the HUD already dismissed.
				if (!TextUtils.isEmpty(data)) {
					String url = JsonUtils.getJsonValue(data,
							"gradeMallUrl");
					if (!TextUtils.isEmpty(url)) {
						activity.openCredit(url);
					} else {
						activity.finish();
					}
				}
			}
		} catch (Exception e) {
			ProgressHud.dismiss(activity);
			e.printStackTrace();
		}
	}
}
