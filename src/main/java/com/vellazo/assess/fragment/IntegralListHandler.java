/*
 * Runs on the main thread after IntegralAddCallback stores detail and sends message 0. It splits
 * detail.detaillist by opttype into the earned list and the pending list, then binds a new adapter
 * over the earned list. It also pushes the totals to the hosting IntegralDetailActivity and hands
 * the pending list to the second page.
 */
package com.vellazo.assess.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.vellazo.assess.activity.IntegralDetailActivity;
import com.vellazo.assess.entity.DetailIntegral;

import java.util.ArrayList;

class IntegralListHandler extends Handler {
	final IntegralAddFragment integralFragment;

	IntegralListHandler(IntegralAddFragment integralFragment) {
		this.integralFragment = integralFragment;
	}

	@Override
	@SuppressLint("NewApi")
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// Both lists are rebuilt on every message, so a repeated load replaces the old entries
			// rather than adding to them. Entries whose opttype is neither "01" nor "02" are
			// dropped.
			integralFragment.integralList = new ArrayList<DetailIntegral.IntegralDetail>();
			integralFragment.pendingList = new ArrayList<DetailIntegral.IntegralDetail>();
			for (DetailIntegral.IntegralDetail detail : integralFragment.detail.detaillist) {
				if ("01".equals(detail.opttype)) {
					integralFragment.integralList.add(detail);
				} else if ("02".equals(detail.opttype)) {
					integralFragment.pendingList.add(detail);
				}
			}
			integralFragment.adapter = integralFragment.new AddIntegerAdapter(integralFragment
					.getActivity());
			integralFragment.adapter.setData(integralFragment.integralList);
			integralFragment.listView.setAdapter(integralFragment.adapter);
			// The cast assumes the host is IntegralDetailActivity; under any other activity it
			// throws ClassCastException.
			IntegralDetailActivity detailActivity = (IntegralDetailActivity) integralFragment
					.getActivity();
			detailActivity
					.setIntegralInfo(integralFragment.detail.mygradeCount + "", integralFragment.detail.myLevel
							+ "");
			// Index 1 of the activity's fragments must hold an IntegralCutFragment.
			IntegralCutFragment fragment = (IntegralCutFragment) detailActivity.fragments.get(1);
			fragment.setIntegralList(integralFragment.pendingList);
			break;
		default:
			break;
		}
	}
}
