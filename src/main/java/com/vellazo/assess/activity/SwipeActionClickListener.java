/*
 * Handles the action button inside a swiped history row: it opens the detail for that row's
 * history, then closes the swipe layout.
 */
package com.vellazo.assess.activity;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.vellazo.assess.entity.AccessHistory;

class SwipeActionClickListener implements View.OnClickListener {

	final AssessLogActivity.AssessLogAdapter adapter;
	private final int position;
	private final SwipeLayout swipeLayout;

	SwipeActionClickListener(AssessLogActivity.AssessLogAdapter adapter, int position,
			SwipeLayout swipeLayout) {
		this.adapter = adapter;
		// The position is fixed when the listener is built, so it must still match accessHistories
		// when the button is clicked.
		this.position = position;
		this.swipeLayout = swipeLayout;
	}

	@Override
	public void onClick(View v) {
		AccessHistory ac = adapter.activity.accessHistories.get(position);
		adapter.activity.openAccessDetail(ac);
		swipeLayout.close();
	}
}
