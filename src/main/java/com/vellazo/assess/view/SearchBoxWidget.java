package com.vellazo.assess.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.vellazo.assess.R;

/**
 * A search box: its layout holds the edt_search field, which the hosting screen looks up and
 * listens to.
 */
public class SearchBoxWidget extends LinearLayout {

	public SearchBoxWidget(Context context) {
		super(context);
		init(context);
	}

	public SearchBoxWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.search_box, this, true);
	}
}
