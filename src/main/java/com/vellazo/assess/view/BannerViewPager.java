package com.vellazo.assess.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class BannerViewPager extends ViewPager {

	private static final String logTag = "MyJazzyViewPager";
	/**
	 * Keyed by page position. Adding a view at a taken position replaces it, and a position never
	 * added yields null.
	 */
	private HashMap<Integer, View> pageViews = new LinkedHashMap<Integer, View>();
	private View currentView, nextView;
	private static final float halfScale = .5f;
	private float scale;
	private float translationX;

	public BannerViewPager(Context context) {
		super(context);
	}

	public BannerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		// tiny offsets are treated as no offset for the page transform only
		float transformOffset = isNearZero(positionOffset) ? 0 : positionOffset;

		currentView = getPageView(position);
		nextView = getPageView(position + 1);

		// Runs before super.onPageScrolled, with offsets under 0.0001 snapped to 0 for the
		// transform only.
		transformPage(currentView, nextView, transformOffset, positionOffsetPixels);

		super.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	public void addPageView(View v, int position) {
		pageViews.put(position, v);
	}

	public View getPageView(int position) {
		return pageViews.get(position);
	}

	/**
	 * Moves to item once the pager has finished its current update; BannerAdapter calls it from
	 * finishUpdate, inside the pager's own populate pass, to jump from an end page back to the middle.
	 */
	public void resetCurrentItem(final int item, final boolean smoothScroll) {
		post(new Runnable() {
			@Override
			public void run() {
				setCurrentItem(item, smoothScroll);
			}
		});
	}

	private boolean isNearZero(float f) {
		return Math.abs(f) < 0.0001;
	}

	
	protected void transformPage(View currentView, View nextView,
			float positionOffset, int positionOffsetPixels) {

		if (nextView != null) {
			// grow the incoming page from half size while keeping it behind the current page
			scale = halfScale + positionOffset * halfScale;
			// Width 1080, margin 20 and 540 px scrolled give -1080 - 20 + 540 = -560.
			translationX = -getWidth() - getPageMargin() + positionOffsetPixels;

			com.nineoldandroids.view.ViewHelper.setScaleX(nextView, scale);
			com.nineoldandroids.view.ViewHelper.setScaleY(nextView, scale);
			com.nineoldandroids.view.ViewHelper.setTranslationX(nextView, translationX);
		}

		// The current page is drawn above the next page, which stays behind it.
		if (currentView != null)
			currentView.bringToFront();
	}
}
