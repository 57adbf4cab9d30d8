/*
 * Handles the reply to the current-city request for HomeFragment. A reply with code "200" is
 * parsed into CurrentCityInfo, and its open state, codes, name and coordinates are saved through
 * UserInfo. Its citydata array then replaces homeFragment.cityAverages, and MSG_INIT is posted to
 * the fragment's handler.
 */
package com.vellazo.assess.fragment;

import android.os.Message;

import com.vellazo.assess.R;
import com.vellazo.assess.activity.SplashActivity;
import com.vellazo.assess.entity.CityAverage;
import com.vellazo.assess.entity.CurrentCityInfo;
import com.vellazo.assess.entity.JSONResult;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.net.HttpCallback;

/**
 * 保存后台返回的当前城市信息，并通知首页显示城市均价
 */
class CityInfoCallback extends HttpCallback<String> {
	final HomeFragment homeFragment;

	CityInfoCallback(HomeFragment homefragment) {
		homeFragment = homefragment;
	}

	@Override
	public void onSuccess(String result) {
		try {
			LogUtil.info(SplashActivity.class, "调用成功 " + result);
			JSONResult json = JsonUtils.parseResult(result);
			Message message = Message.obtain();
			// Any other code is dropped without a toast; a null code throws and ends in the catch
			// below.
			if (json.code.equals("200")) { // 调用成功
				CurrentCityInfo info = JsonUtils.parseObject(json.data, CurrentCityInfo.class);
				// The open state is saved only for "1" or "0"; any other value keeps whatever was
				// stored before.
				if (info.currentcitysfkt.equals("1")) { // 已开通
					UserInfo.setCurrentCityState(info.currentcitysfkt, homeFragment.mainActivity);
				} else if (info.currentcitysfkt.equals("0")) { // 未开通
					UserInfo.setCurrentCityState(info.currentcitysfkt, homeFragment.mainActivity);
				}
				// The fragment's own cityCode is saved as the Bd code, separate from the server's
				// citycode saved next.
				UserInfo.setCityBdCode(homeFragment.cityCode, homeFragment.mainActivity);
				UserInfo.setCityCode(info.citycode, homeFragment.mainActivity);
				UserInfo.setCityName(info.cityname, homeFragment.mainActivity);
				UserInfo.setCityJd(info.cityjd, homeFragment.mainActivity);
				UserInfo.setCityWd(info.citywd, homeFragment.mainActivity);
				String cityAverageData = info.citydata;
				// With no citydata the city fields above stay saved, but cityAverages keeps its
				// old list and no MSG_INIT is sent.
				if (cityAverageData == null || cityAverageData.length() == 0)
					return;
				homeFragment.cityAverages = JsonUtils.parseArray(cityAverageData, CityAverage.class);
				// MSG_INIT makes the handler rebuild the city pager on its own thread.
				message.what = HomeFragment.MSG_INIT;
				homeFragment.handler.sendMessage(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			homeFragment.showToast(homeFragment.getResources().getString(R.string.server_error_msg));
		}
	}

	@Override
	public void onFailure(String error) {
		// Failures are only logged; no toast is shown and the home page keeps its current city
		// data.
		LogUtil.info(SplashActivity.class, "调用失败 " + error);
	}

}
