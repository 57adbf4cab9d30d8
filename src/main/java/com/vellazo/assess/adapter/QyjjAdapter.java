/*
 * Builds looping ViewPager pages, each showing one city's average price and its change against the
 * previous period. There are 100 virtual pages, mapped onto the real list by modulo. Each page is
 * inflated and filled from its CityAverage, styled by the hour of day and by the sign of the
 * change, added to the container and registered with the QyjjChangeViewPager through addPageView
 * using its base layout. finishUpdate moves the pager off the first or last virtual page without
 * animation. A null or empty list gives a count of zero.
 */
package com.vellazo.assess.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellazo.assess.R;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.assess.util.DateUtils;
import com.vellazo.assess.entity.CityAverage;
import com.vellazo.assess.view.QyjjChangeViewPager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 各城市均价界面展示使用的适配器
 * 
 */
@SuppressLint("ResourceAsColor")
public class QyjjAdapter extends PagerAdapter {
	private final static String TAG = QyjjAdapter.class.getSimpleName();
	private List<CityAverage> cityAverages = null;
	private LayoutInflater inflater;
	private QyjjChangeViewPager viewPager;
	private Context context;

	private final int virtualCount = 100;
	/**
	 * Set once from the list size in the constructor. Later changes to the passed list's size are
	 * not picked up.
	 */
	private int realCount = 0;

	/**
	 * 集合数据 传递数据集合
	 * 
	 * @param context
	 * @param cityAverages
	 * @param viewPager
	 */
	public QyjjAdapter(Context context, List<CityAverage> cityAverages, QyjjChangeViewPager viewPager) {
		inflater = LayoutInflater.from(context);
		if (cityAverages == null) {
			this.cityAverages = new ArrayList<CityAverage>();
		}
		else {
			this.cityAverages = cityAverages;
			realCount = cityAverages.size();
		}
		this.viewPager = viewPager;
		this.context = context;
	}

	@Override
	public int getCount() {
		// Reporting zero pages when there is no data leaves the pager nothing to create, and
		// instantiateItem's position % realCount needs realCount above zero.
		return realCount == 0 ? 0 : virtualCount;
	}

	@Override
	public boolean isViewFromObject(View v, Object obj) {
		return v == obj;
	}

	@Override
	public Object instantiateItem(ViewGroup parent, final int position) {
		// With 5 cities, virtual page 12 gives 12 % 5 = 2, the third city.
		final int realPosition = position % realCount;
		View pageView = inflater.inflate(R.layout.item_qyjj, parent, false);
		LinearLayout baseLayout = (LinearLayout) pageView.findViewById(R.id.llyt_qyjj);
		TextView areaNameView = (TextView) pageView.findViewById(R.id.tv_home_main_areaname);
		TextView priceView = (TextView) pageView.findViewById(R.id.tv_home_main_qyjj);
		// 环比涨幅
		RelativeLayout changeLayout = (RelativeLayout) pageView.findViewById(R.id.rlyt_home_main_hbzf);
		TextView changeView = (TextView) pageView.findViewById(R.id.tv_home_main_hbzf);
		TextView unitView = (TextView) pageView.findViewById(R.id.tv_home_main_dw);

		CityAverage cityAverage = cityAverages.get(realPosition);
		try {
			// 判断当前时间属于白天还是黑夜
			int currentTime = DateUtils.getHourOfDay(new Date());
			// Hours 6 through 17 count as daytime. Only then are the red money icon, black text
			// and red price applied; at other hours the layout's own styling stays.
			if (currentTime >= 6 && currentTime < 18) {
				// 白天
				Drawable money_red = context.getResources().getDrawable(R.drawable.home_money_red);
				areaNameView.setCompoundDrawablesWithIntrinsicBounds(money_red, null, null, null);
				areaNameView.setTextColor(context.getResources().getColor(R.color.black_txt));
				unitView.setTextColor(context.getResources().getColor(R.color.black_txt));
				priceView.setTextColor(Color.RED);
			}
			areaNameView.setText(cityAverage.areacity + "均价");
			priceView.setText(cityAverage.currentPrice);
			// 环比涨幅保留两位小数
			DecimalFormat decimalFormat = new DecimalFormat("###.##");
			// 判断环比涨幅的正负，应用不同的背景
			if (Float.parseFloat(cityAverage.slidingScales) > 0) {
				// A positive change gets the up background and icon; zero and negative both get
				// the down ones.
				changeLayout.setBackgroundResource(R.drawable.hbjj_bg_up);
				Drawable drawable = context.getResources().getDrawable(R.drawable.hbjj_up);
				changeView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			}
			else {
				changeLayout.setBackgroundResource(R.drawable.hbjj_bg_down);
				Drawable drawable = context.getResources().getDrawable(R.drawable.hbjj_down);
				changeView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			}
			// The "###.##" pattern keeps at most two decimals and drops trailing zeros, so 1.50
			// shows as "1.5%" and 3.456 as "3.46%".
			changeView.setText(decimalFormat.format(Float.parseFloat(cityAverage.slidingScales)) + "%");
		}
		catch (NumberFormatException e) {
			// If slidingScales is not numeric, the remaining styling is skipped and the change
			// text stays as inflated. The area name and price already set above are kept.
			e.printStackTrace();
		}

		// The page is added and registered even when parsing failed.
		parent.addView(pageView);
		viewPager.addPageView(baseLayout, realPosition);
		return pageView;
	}

	@Override
	public void destroyItem(ViewGroup parent, int position, Object obj) {
		parent.removeView((View) obj);
	}

	@Override
	public void finishUpdate(ViewGroup parent) {
		// 到达首尾页时跳回中间，实现循环滑动
		int position = viewPager.getCurrentItem();
		LogUtil.d(QyjjAdapter.class, "finish update before, position=" + position);
		// Page 0 jumps to page realCount, which shows the first city because realCount % realCount
		// = 0.
		if (position == 0) {
			position = realCount;
			viewPager.resetCurrentItem(position, false);
		}
		else if (position == virtualCount - 1) {
			// The last virtual page, 99, jumps to page realCount - 1: 4 when there are five
			// cities.
			position = realCount - 1;
			viewPager.resetCurrentItem(position, false);
		}
		LogUtil.d(QyjjAdapter.class, "finish update after, position=" + position);
	}

}
