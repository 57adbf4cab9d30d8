package com.vellazo.common.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vellazo.assess.R;

import java.util.List;

/**
 * One item_alertbutton row per entry of items, in order, so a row's position is its index in
 * items. marked (may be null) adds no rows: items equal to one of its entries are drawn in the
 * destructive colour, the rest in the normal one.
 */
public class AlertViewAdapter extends BaseAdapter {

	private final List<String> items;
	private final List<String> marked;

	public AlertViewAdapter(List<String> items, List<String> marked) {
		this.items = items;
		this.marked = marked;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alertbutton, parent, false);
		}
		TextView tvAlert = (TextView) view.findViewById(R.id.tvAlert);
		String item = items.get(position);
		tvAlert.setText(item);
		int color = marked != null && marked.contains(item) ? R.color.textColor_alert_button_destructive
				: R.color.textColor_alert_button_others;
		tvAlert.setTextColor(parent.getContext().getResources().getColor(color));
		return view;
	}
}
