package com.vellazo.assess.view;

import android.view.View;

/**
 * A tap on the footer loads more, as a pull past the threshold does. XListView installs it only
 * while pull-load is enabled.
 */
class FooterClickListener implements View.OnClickListener {
	final XListView listView;

	FooterClickListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View view) {
		listView.startLoadMore();
	}
}
