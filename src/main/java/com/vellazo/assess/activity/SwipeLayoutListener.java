/*
 * Swipe listener for history rows, built on SimpleSwipeListener; its single override, b, has an
 * empty body.
 */
package com.vellazo.assess.activity;

import com.daimajia.swipe.SwipeLayout;

class SwipeLayoutListener extends com.daimajia.swipe.SimpleSwipeListener {
	final AssessLogActivity.AssessLogAdapter adapter;

	SwipeLayoutListener(AssessLogActivity.AssessLogAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void b(SwipeLayout layout) {

	}
}
