/*
 * Feeds a banner ViewPager with pages titled from news items, reporting a fixed number of virtual
 * pages that map onto the real items by modulo so the user can keep swiping. Each page is
 * inflated, given a BannerClickListener for its news item, added to the container and registered
 * with the BannerViewPager through addPageView. After each update, finishUpdate moves the pager
 * off the first or last virtual page to a page showing the same item, without animation.
 */
package com.vellazo.assess.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellazo.assess.R;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.assess.entity.News;
import com.vellazo.assess.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {
	private final static String TAG = BannerAdapter.class.getSimpleName();

	private List<News> newsList = null;
	private LayoutInflater inflater;
	private BannerViewPager viewPager;
	Context context;

	/**
	 * Swiping runs over 100 virtual pages laid over 3 real ones. realCount is fixed at 3 rather
	 * than taken from the list, so newsList needs at least three items for position % realCount to
	 * index it.
	 */
	private final int virtualCount = 100;
	private final int realCount = 3;

	public BannerAdapter(Context context, List<News> newsList, BannerViewPager viewPager) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		if (newsList == null) {
			this.newsList = new ArrayList<News>();
		}
		else {
			this.newsList = newsList;
		}
		this.viewPager = viewPager;
	}

	@Override
	public int getCount() {
		return virtualCount;
	}

	@Override
	public boolean isViewFromObject(View v, Object obj) {
		// instantiateItem returns the page view itself as the key, so identity comparison
		// identifies the page.
		return v == obj;
	}

	@Override
	public Object instantiateItem(ViewGroup parent, final int position) {
		// Virtual page 7 gives 7 % 3 = 1, the second news item.
		final int realPosition = position % realCount;
		View pageView = inflater.inflate(R.layout.item_banner, parent, false);
		TextView title = (TextView) pageView.findViewById(R.id.tv_banner_title);
		final News news = newsList.get(realPosition);
		title.setText(news.title);
		pageView.setOnClickListener(new BannerClickListener(this, news));
		parent.addView(pageView);
		viewPager.addPageView(title, realPosition);
		return pageView;
	}

	@Override
	public void destroyItem(ViewGroup parent, int position, Object obj) {
		// obj is the page view returned by instantiateItem.
		parent.removeView((View) obj);
	}

	@Override
	public void finishUpdate(ViewGroup parent) {
		// 到达首尾页时跳回中间，实现循环滑动
		int position = viewPager.getCurrentItem();
		LogUtil.d(BannerAdapter.class, "finish update before, position=" + position);
		// Page 0 jumps to page realCount, which shows the same item because 3 % 3 = 0. The last
		// page jumps to the page after realCount that shows its item: 99 % 3 = 0 gives page 3.
		if (position == 0) {
			position = realCount;
			viewPager.resetCurrentItem(position, false);
		}
		else if (position == virtualCount - 1) {
			position = realCount + (virtualCount - 1) % realCount;
			viewPager.resetCurrentItem(position, false);
		}
		LogUtil.d(BannerAdapter.class, "finish update after, position=" + position);
	}

}
