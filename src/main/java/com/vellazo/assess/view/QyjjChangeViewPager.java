package com.vellazo.assess.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home screen's city-average pager. It pages like BannerViewPager, growing the incoming page
 * behind the current one, and its adapter jumps back from the ends of the virtual page range with
 * resetCurrentItem.
 */
public class QyjjChangeViewPager extends BannerViewPager {

	public QyjjChangeViewPager(Context context) {
		super(context);
	}

	public QyjjChangeViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
