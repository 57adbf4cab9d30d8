/*
 * Handles the version-check reply for HomeFragment. A result code of "200" has its data parsed
 * into VersionInfo, and an UpdateChecker built from that info and the main activity is run through
 * DataManager. Any other code is ignored.
 */
package com.vellazo.assess.fragment;

import com.vellazo.assess.R;
import com.vellazo.assess.util.DataManager;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.assess.entity.JSONResult;
import com.vellazo.assess.entity.VersionInfo;
import com.vellazo.common.net.HttpCallback;
import com.vellazo.common.downloadapk.UpdateChecker;

class VersionCheckCallback extends HttpCallback<String>{
	final HomeFragment homeFragment;

	VersionCheckCallback(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void onSuccess(String Result) {
		try {
			LogUtil.debug(UpdateChecker.class, "调用成功 " + Result);
			JSONResult result = JsonUtils.parseResult(Result);
			// If the parsed result has no code, equals throws, and the catch shows the server
			// error toast as it does for any other parse failure.
			if (result.code.equals("200")) {
				VersionInfo versionInfo = JsonUtils.fromJson(result.data,
						VersionInfo.class);
				DataManager.getInstance().execute(
						new UpdateChecker(homeFragment.mainActivity, false, versionInfo));
			}
		} catch (Exception e) {
			e.printStackTrace();
			homeFragment.showToast(homeFragment.getResources().getString(
					R.string.server_error_msg));
		}
	}

	@Override
	public void onFailure(String Result) {
		// A failed request is only logged, so the user sees nothing.
		LogUtil.debug(UpdateChecker.class, "调用失败 " + Result);
	}
}
