/*
 * Copies the city pager's selected page into HomeFragment.cityPage, so the next tick of
 * SecondBannerScrollTask advances from where a swipe left off; scroll progress and state events
 * are ignored.
 */
package com.vellazo.assess.fragment;

import android.support.v4.view.ViewPager;

/**
 * 二手房城市均价的循环
 */
class SecondBannerPageChangeListener implements ViewPager.OnPageChangeListener {
	final HomeFragment homeFragment;

	SecondBannerPageChangeListener(HomeFragment homefragment) {
		homeFragment = homefragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		homeFragment.cityPage = position;
	}

}
