/*
 * Shows the deducted-points list inside IntegralDetailActivity. onCreateView only finds the list
 * view, and data arrives through setIntegralList, which builds a new AddIntegerAdapter for each
 * non-empty list. Each row shows the date, the type and the grade with a minus sign, using the
 * same row layout as the added-points list.
 */
package com.vellazo.assess.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.vellazo.assess.R;
import com.vellazo.assess.activity.IntegralDetailActivity;
import com.vellazo.assess.adapter.AFinalAdapter;
import com.vellazo.assess.entity.DetailIntegral;

import java.util.List;

@SuppressLint("ValidFragment")
public class IntegralCutFragment extends Fragment {
	public AddIntegerAdapter adapter;
	private IntegralDetailActivity activity;
	private List<DetailIntegral.IntegralDetail> integralList;
	private ListView listView;
	@Override
	@SuppressLint("NewApi")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.fragment_toappraise, null, false);
		// The cast throws ClassCastException if the fragment is hosted by any other activity.
		activity = (IntegralDetailActivity) getActivity();
		listView = (ListView) view.findViewById(R.id.lv_integer);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@SuppressLint("NewApi")
	public void setIntegralList(List<DetailIntegral.IntegralDetail> integralList) {
		this.integralList = integralList;
		// Null or empty input returns early and leaves any earlier adapter in place; listView
		// comes from onCreateView, so this must be called after the view is created.
		if (this.integralList == null || this.integralList.size() < 1) {
			return;
		}
		// A new adapter is built for each non-empty list instead of refilling the old one.
		adapter = new AddIntegerAdapter(getActivity());
		adapter.addItems(this.integralList);
		listView.setAdapter(adapter);
	}

	/**
	 * 积分明细列表适配器
	 */
	public class AddIntegerAdapter extends AFinalAdapter<DetailIntegral.IntegralDetail> {

		public AddIntegerAdapter(Context context) {
			super(context);
		}

		@SuppressLint("NewApi")
		@Override
		protected View bindView(int position, View convertView, ViewGroup parent) {
			IntegralCutViewHolder holder;
			if (convertView == null) {
				holder = new IntegralCutViewHolder();
				convertView = View.inflate(IntegralCutFragment.this.getActivity(),
						R.layout.integral_item, null);
				holder.dateView = (TextView) convertView
						.findViewById(R.id.tv_data);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.tv_name);
				holder.gradeView = (TextView) convertView
						.findViewById(R.id.tv_grade);
				convertView.setTag(holder);
			} else {
				holder = (IntegralCutViewHolder) convertView.getTag();
			}
			// Unlike the added-points list, rows come from the adapter's own items through
			// getItem.
			DetailIntegral.IntegralDetail item = (DetailIntegral.IntegralDetail) getItem(position);
			holder.dateView.setText(item.addtime);
			holder.nameView.setText(item.type);
			// E.g. grade 5 shows as -5.
			holder.gradeView.setText("-" + item.grade);
			return convertView;
		}

	}

	public class IntegralCutViewHolder {
		TextView dateView;
		TextView nameView;
		TextView gradeView;
	}
}
