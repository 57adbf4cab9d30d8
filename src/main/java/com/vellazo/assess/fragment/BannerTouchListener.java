package com.vellazo.assess.fragment;

import android.view.MotionEvent;
import android.view.View;

class BannerTouchListener implements View.OnTouchListener {
	final HomeFragment homeFragment;

	BannerTouchListener(HomeFragment homefragment) {
		homeFragment = homefragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// While a finger is down or moving, the banner timer is paused; ACTION_UP or ACTION_CANCEL
		// resumes it.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: // 该处的判断解决banner和定时任务之间的冲突
		case MotionEvent.ACTION_MOVE:
			homeFragment.bannerTouched = true;
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			homeFragment.bannerTouched = false;
			break;
		default:
			break;
		}
		// Returning false lets the pager still handle the swipe.
		return false;
	}
}
