/*
 * Sets HomeFragment.cityPagerTouched on down or move and clears it on up or cancel; any other
 * action leaves it as it is.
 */
package com.vellazo.assess.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * 此处避免banner和定时任务之间的冲突
 * 
 */
class SecondBannerTouchListener implements View.OnTouchListener {
	final HomeFragment homeFragment;

	SecondBannerTouchListener(HomeFragment homefragment) {
		homeFragment = homefragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// While a finger is down or moving, cityPagerTouched pauses SecondBannerScrollTask.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			// 点击和滑动时处于冲突状态
			homeFragment.cityPagerTouched = true;
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP: // 没有冲突状态，任务顺序执行
			homeFragment.cityPagerTouched = false;
			break;
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the pager still handles the swipe
		// itself.
		return false;
	}
}
