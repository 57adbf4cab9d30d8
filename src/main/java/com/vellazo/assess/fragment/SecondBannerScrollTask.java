package com.vellazo.assess.fragment;

import java.util.TimerTask;

class SecondBannerScrollTask extends TimerTask {
	final HomeFragment homeFragment;

	SecondBannerScrollTask(HomeFragment homefragment) {
		homeFragment = homefragment;
	}

	@Override
	public void run() {
		if (!homeFragment.cityPagerTouched) {
			// The index wraps modulo 100 and is posted as MSG_CITY_SCROLL. Ticks are skipped while the
			// city pager is touched.
			homeFragment.cityPage = (homeFragment.cityPage + 1) % 100;
			homeFragment.handler.sendEmptyMessage(HomeFragment.MSG_CITY_SCROLL);
		}
	}
}
