/*
 * Loads point detail for IntegralAddFragment. A reply whose state is "0" shows its message and
 * stops. Otherwise the data payload is parsed into DetailIntegral and stored on the fragment, and
 * message 0 is sent so IntegralListHandler builds the lists on the main thread.
 */
package com.vellazo.assess.fragment;

import android.text.TextUtils;

import com.vellazo.assess.entity.DetailIntegral;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.common.net.HttpCallback;
import com.vellazo.common.progress.ProgressHud;

class IntegralAddCallback extends HttpCallback<String> {
	final IntegralAddFragment integralFragment;

	IntegralAddCallback(IntegralAddFragment integralFragment) {
		this.integralFragment = integralFragment;
	}

	@Override
	public void onFailure(String Result) {
	}

	@Override
	public void onSuccess(String Result) {

		try {
			// Only the exact string "0" is treated as a refusal; any other state value goes on to
			// payload extraction.
			if ("0".equals(JsonUtils.getString(Result, "state"))) {
				ProgressHud.showInfoWithStatus(integralFragment.getActivity(), JsonUtils.getString(Result,
						"message"));
				return;
			}
			String data = JsonUtils.extractData(integralFragment.getActivity(), Result);
			if (!TextUtils.isEmpty(data)) {
				integralFragment.detail = JsonUtils.fromJson(data, DetailIntegral.class);
				// Message 0 is sent only when there is at least one entry, because the handler
				// iterates detail.detaillist.
				if (integralFragment.detail != null && integralFragment.detail.detaillist.size() >= 1) {
					integralFragment.handler.sendEmptyMessage(0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
