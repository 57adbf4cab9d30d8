/*
 * Pages through a fixed list of ready-made views, using each view itself as its page key and
 * adding it to or removing it from the pager by position. A null list gives zero pages.
 */
package com.vellazo.assess.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewListAdapter extends PagerAdapter {
	private List<View> views;

	public ViewListAdapter(List<View> views) {
		if (views == null) {
			this.views = new ArrayList<View>();
		}
		else {
			this.views = views;
		}
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View v, Object obj) {
		return v == obj;
	}

	@Override
	public Object instantiateItem(View v, int position) {
		((ViewPager) v).addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(View v, int position, Object obj) {
		((ViewPager) v).removeView(views.get(position));
	}
}
