/*
 * Binds the sliding panel's content each time it opens: it looks up the list, select-all box,
 * total label and loan button, stores them on MyMoneyMapActivity, wires their listeners and
 * attaches the current adapter.
 */
package com.vellazo.assess.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.vellazo.assess.R;
import com.vellazo.assess.view.Panel;
import com.vellazo.assess.view.XListView;

class MyMoneyMapPanelListener implements Panel.PanelListener {
	final MyMoneyMapActivity activity;

	MyMoneyMapPanelListener(MyMoneyMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPanelOpened(Panel panel) {
		View view = panel.getContent();
		// The views are looked up again on every open, so after each open the activity's fields
		// point at the panel's current content.
		activity.listView = (XListView)view.findViewById(R.id.xlv_showMyMoney);
		activity.listView.setXListViewListener(activity);
		activity.listView.setPullLoadEnable(true);
		activity.selectAllBox = (CheckBox)view.findViewById(R.id.iv_allchecked);
		activity.totalView = (TextView)view.findViewById(R.id.tv_totalassets);
		activity.loanButton = (Button)view.findViewById(R.id.btn_package_loan);
		activity.loanButton.setOnClickListener(activity);
		// Before an adapter exists the list is left without one; a later open attaches it.
		if (activity.adapter != null) {
	        activity.listView.setAdapter(activity.adapter);
	        activity.adapter.notifyDataSetChanged();
		}
		activity.selectAllBox.setOnClickListener(new SelectAllListener(this));
	}

	@Override
	public void onPanelClosed(Panel panel) {
	}
}
