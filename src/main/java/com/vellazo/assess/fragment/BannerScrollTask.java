/*
 * Timer tick that advances the home banner index modulo 100 and posts MSG_SCROLL, skipping the
 * tick while bannerTouched is set.
 */
package com.vellazo.assess.fragment;

import java.util.TimerTask;

class BannerScrollTask extends TimerTask {
	final HomeFragment homeFragment;

	BannerScrollTask(HomeFragment homefragment) {
		homeFragment = homefragment;
	}

	@Override
	public void run() {
		if (!homeFragment.bannerTouched) {
			homeFragment.currentPage = (homeFragment.currentPage + 1) % 100;
			homeFragment.handler.sendEmptyMessage(HomeFragment.MSG_SCROLL);
		}
	}
}
