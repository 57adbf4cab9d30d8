/*
 * Renders search-history rows in a list, reusing inflated rows through a view holder stored as
 * each view's tag. An entry whose lpName equals the fixed text "清空历史搜索记录" is drawn as the
 * clear-all row with its content block hidden. Any other entry shows its name and its address
 * after the "小区地址:" prefix.
 */
package com.vellazo.assess.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.SearchHistory;

/**
 * 查询页面的listView适配器
 */
public class SearchAdapter extends AFinalAdapter<SearchHistory> {
	public SearchAdapter(Context context) {
		super(context);
	}

	private class SearchViewHolder {
		TextView titleView;
		TextView addressView;
		LinearLayout clearAllLayout;
		LinearLayout contentLayout;
	}

	@Override
	protected View bindView(int position, View convertView, ViewGroup parent) {
		SearchViewHolder vh;
		// The holder is built once per inflated row and recovered through getTag when a row is
		// recycled, so findViewById runs only on inflation.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_search, null);
			vh = new SearchViewHolder();
			vh.titleView = (TextView) convertView.findViewById(R.id.tv_search_item);
			vh.addressView = (TextView) convertView.findViewById(R.id.tv_search_lpdz);
			vh.clearAllLayout = (LinearLayout) convertView.findViewById(R.id.llyt_search_clearall);
			vh.contentLayout = (LinearLayout) convertView.findViewById(R.id.llyt_search_item_content);
			convertView.setTag(vh);
		}
		else {
			vh = (SearchViewHolder) convertView.getTag();
		}
		SearchHistory search = getItems().get(position);
		// Both branches set the visibility of both layouts, because a recycled row may last have
		// been drawn as the other kind.
		if (!search.lpName.equals("清空历史搜索记录")) {
			vh.contentLayout.setVisibility(View.VISIBLE);
			vh.clearAllLayout.setVisibility(View.GONE);
			vh.titleView.setText(search.lpName);
			vh.addressView.setText("小区地址:" + search.address);
		}
		else {
			vh.contentLayout.setVisibility(View.GONE);
			vh.clearAllLayout.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
}
