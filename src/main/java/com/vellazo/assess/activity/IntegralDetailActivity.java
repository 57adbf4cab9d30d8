/*
 * Shows the user's points in two swipeable tabs, income and expenditure, each backed by its own
 * fragment in a ViewPager. initViews binds the views and title, then initPagerAndTabs creates both
 * fragments, wraps them with the tab titles in FragmentTitlePagerAdapter and links
 * PagerSlidingTabStrip to the pager. The title's explain action opens IntegralStateActivity, and
 * setIntegralInfo fills the current points and level text.
 */
package com.vellazo.assess.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.DetailIntegral;
import com.vellazo.assess.fragment.FragmentTitlePagerAdapter;
import com.vellazo.assess.fragment.IntegralAddFragment;
import com.vellazo.assess.fragment.IntegralCutFragment;
import com.vellazo.assess.view.PagerSlidingTabStrip;
import com.vellazo.assess.view.TitleWidget;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailActivity extends FragmentActivity implements
		TitleWidget.ExplainListener {

	private TitleWidget titleWidget;
	private TextView currentIntegerView;
	private TextView levelView;

	private PagerSlidingTabStrip tabStrip;
	/**
	 * Titles pair with fragments by index: 0 is IntegralAddFragment and 1 is IntegralCutFragment.
	 */
	private final String[] tabTitles = { "积分收入", "积分支出" };
	public ViewPager viewPager;
	public List<Fragment> fragments = new ArrayList<Fragment>();
	private Fragment addFragment;
	private Fragment cutFragment;
	public List<DetailIntegral.IntegralDetail> addDetails;
	public List<DetailIntegral.IntegralDetail> cutDetails;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral_detail);
		initViews();
		initPagerAndTabs();
	}

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		titleWidget = (TitleWidget) findViewById(R.id.title);
		currentIntegerView = (TextView) findViewById(R.id.tv_now_integer);
		levelView = (TextView) findViewById(R.id.tv_level);
		titleWidget.setTitle("个人积分");
		titleWidget.setExplainListener(this);
	}

	private void initPagerAndTabs() {
		// Each fragment is created only if it does not already exist, then both are appended to
		// fragments in title order.
		if (addFragment == null) {
			addFragment = new IntegralAddFragment();
		}
		if (cutFragment == null) {
			cutFragment = new IntegralCutFragment();
		}
		fragments.add(addFragment);
		fragments.add(cutFragment);

		viewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments,
				tabTitles));
		viewPager.setCurrentItem(0);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		// The strip is linked after the adapter is set, since it builds its tabs from the pager's
		// adapter.
		tabStrip.setViewPager(viewPager);
	}

	@Override
	public void onExplain(View view) {
		startActivity(new Intent(IntegralDetailActivity.this,
				IntegralStateActivity.class));
	}

	/**
	 * s1 goes to the current-points text and s2 to the level text; this only works after onCreate
	 * has bound the views.
	 */
	public void setIntegralInfo(String s1, String s2) {
		currentIntegerView.setText(s1);
		levelView.setText(s2);
	}
}
