/*
 * Title-bar city-name click handler that starts MoreSelectCityActivity through the home fragment,
 * with its mainActivity as the intent context and no extras in the intent.
 */
package com.vellazo.assess.fragment;

import android.content.Intent;
import android.view.View;

import com.vellazo.assess.activity.MoreSelectCityActivity;
import com.vellazo.assess.view.TitleWidget;

/**
 * 跳转到城市选择页面
 */
class CitySelectListener implements TitleWidget.CityNameListener {
	final HomeFragment homeFragment;

	CitySelectListener(HomeFragment homefragment) {
		homeFragment = homefragment;
	}

	@Override
	public void onCityNameClick(View v) {
		Intent log = new Intent(homeFragment.mainActivity, MoreSelectCityActivity.class);
		homeFragment.startActivity(log);
	}
}
