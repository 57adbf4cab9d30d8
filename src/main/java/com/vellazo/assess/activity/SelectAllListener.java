/*
 * Sets every row of checkableList to the select-all box's state, not a toggle, then refreshes the
 * adapter and the selected total.
 */
package com.vellazo.assess.activity;

import android.view.View;

class SelectAllListener implements View.OnClickListener {
	final MyMoneyMapPanelListener parent;

	SelectAllListener(MyMoneyMapPanelListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
	    // With a null or empty list it returns early, so adapter and total are left as they are.
	    if (parent.activity.checkableList == null || parent.activity.checkableList.size() < 1) {
	        return;
	    }
		for (int i = 0; i < parent.activity.checkableList.size(); i++) {
		    parent.activity.checkableList.get(i).appMyscView.isChecked = parent.activity.selectAllBox.isChecked();
		}
		parent.activity.adapter.notifyDataSetChanged();
		parent.activity.updateSelectedTotal();
	}
}
