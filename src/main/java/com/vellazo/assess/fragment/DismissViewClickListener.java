/*
 * Click handler that removes the banner image from its container, records the home fragment's
 * class name as a page visit, and then starts the location client. The fragment's mainActivity and
 * locationClient must already be set when the click arrives.
 */
package com.vellazo.assess.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vellazo.assess.util.PageVisitTracker;

class DismissViewClickListener implements View.OnClickListener {

	final HomeFragment homeFragment;
	private final FrameLayout container;
	private final ImageView bannerImage;

	DismissViewClickListener(HomeFragment homeFragment, FrameLayout container,
			ImageView bannerImage) {
		this.homeFragment = homeFragment;
		this.container = container;
		this.bannerImage = bannerImage;
	}

	@Override
	public void onClick(View v) {
		container.removeView(bannerImage);
		PageVisitTracker.recordPage(homeFragment.mainActivity.getApplicationContext(), homeFragment.getClass().getName());
		homeFragment.locationClient.start();
	}
}
