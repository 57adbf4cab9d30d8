/*
 * Applies the select-all checkbox to every row: each entry's appMyscView.isChecked takes the box's
 * current state, the list redraws and the checked total is recomputed. A null or empty moneyList
 * does nothing.
 */
package com.vellazo.assess.activity;

import android.util.Log;
import android.view.View;

class SelectAllClickListener implements View.OnClickListener {

    final MyMoneyActivity activity;

    SelectAllClickListener(MyMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.e("111111111", "点击了" + activity.allCheckedBox.isChecked());
        if (activity.moneyList == null || activity.moneyList.size() < 1)
            return;

        for (int i = 0; i < activity.moneyList.size(); i++) {
            activity.moneyList.get(i).appMyscView.isChecked = activity.allCheckedBox.isChecked();
        }

        activity.adapter.notifyDataSetChanged();

        activity.updateCheckedTotal();
    }

}
