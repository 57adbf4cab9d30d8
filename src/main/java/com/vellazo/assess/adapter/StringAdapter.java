/*
 * Shows each String item as the text of one row. list_item1 is inflated only when no recycled view
 * is supplied, and its TextView is cached in a holder kept as the view's tag.
 */
package com.vellazo.assess.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellazo.assess.R;

public class StringAdapter extends AFinalAdapter<String> {
	public StringAdapter(Context context) {
		super(context);
	}

	private class StringViewHolder {
		TextView contentView;
	}

	@Override
	protected View bindView(int position, View convertView, ViewGroup parent) {
		StringViewHolder vh;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item1, null);
			vh = new StringViewHolder();
			vh.contentView = (TextView) convertView.findViewById(R.id.tv_list_item1_content);
			convertView.setTag(vh);
		}
		else {
			vh = (StringViewHolder) convertView.getTag();
		}
		String content = getItems().get(position);
		// The text is set on every bind because a recycled row still holds the text of the item it
		// showed before.
		vh.contentView.setText(content);
		return convertView;
	}
}
