package com.vellazo.assess.view;

import android.view.ViewTreeObserver;

/**
 * Reads the header content's height once it has been laid out: that height is how far the header
 * must be pulled before a release refreshes. It then removes itself, so the height is taken once.
 */
class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final XListView listView;

	HeaderLayoutListener(XListView listView) {
		this.listView = listView;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		listView.headerHeight = listView.headerContent.getHeight();
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
