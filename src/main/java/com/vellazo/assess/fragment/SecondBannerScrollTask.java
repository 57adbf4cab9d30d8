package com.vellazo.assess.fragment;

import java.util.TimerTask;

class SecondBannerScrollTask extends TimerTask {
	final HomeFragment homeFragment;

	SecondBannerScrollTask(HomeFragment homefragment) {
		homeFragment = homefragment;
	}

	@Override
	public void run() {
		if (!homeFragment.cityChanged) {
			// The index wraps modulo 100 and is posted as message 3. Ticks are skipped while the
			// city pager is touched.
			homeFragment.scrollState = (homeFragment.scrollState + 1) % 100;
			homeFragment.handler.sendEmptyMessage(3);
		}
	}
}
