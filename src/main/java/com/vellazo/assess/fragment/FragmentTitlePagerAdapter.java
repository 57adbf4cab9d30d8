/*
 * Feeds a view pager from two parallel collections: the fragment list gives the page count and
 * each page's fragment, and the titles array gives each tab label by the same index.
 */
package com.vellazo.assess.fragment;

/**
 * Pager adapter that supplies fragments together with their page titles.
 */
public class FragmentTitlePagerAdapter extends android.support.v4.app.FragmentPagerAdapter{
	private java.util.List<android.support.v4.app.Fragment> fragments;
	private String[] titles;

	public FragmentTitlePagerAdapter(android.support.v4.app.FragmentManager fm, java.util.List<android.support.v4.app.Fragment> fragments,String[] titles){
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// titles needs at least as many entries as fragments, or the lookup for a late page throws
		// ArrayIndexOutOfBoundsException.
		return titles[position];
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public android.support.v4.app.Fragment getItem(int arg0) {
		return fragments.get(arg0);
	}

}
