/*
 * Handles the delete button inside a swiped history row by passing that row's appPglsNm to the
 * activity's onDeleteSuccess, then closing the row.
 */
package com.vellazo.assess.activity;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.vellazo.assess.entity.AccessHistory;

class SwipeDeleteClickListener implements View.OnClickListener {

	private final int position;
	private final SwipeLayout swipeLayout;
	final AssessLogActivity.AssessLogAdapter adapter;

	SwipeDeleteClickListener(AssessLogActivity.AssessLogAdapter adapter, int position,
			SwipeLayout swipeLayout) {
		this.adapter = adapter;
		// The captured position is read against accessHistories at click time, so the list must
		// not have shifted since the row was bound.
		this.position = position;
		this.swipeLayout = swipeLayout;
	}

	@Override
	public void onClick(View v) {
		AccessHistory access = adapter.activity.accessHistories.get(position);
		adapter.activity.onDeleteSuccess(access.appPglsNm);
		swipeLayout.close();
	}
}
