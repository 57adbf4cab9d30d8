/*
 * Switches MyMoneyActivity's totals display between two copies of the same header as the list
 * scrolls. When the first visible row is 1 or more, the floating headerView is shown and the
 * activity's collectText, totalValueText and totalMoneyLayout fields are pointed at its views. At
 * row 0 it is hidden and the fields point back at headerLayout. The swap happens before showTotals
 * is called.
 */
package com.vellazo.assess.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellazo.assess.R;

class MoneyScrollListener implements AbsListView.OnScrollListener {

    final MyMoneyActivity activity;

    MoneyScrollListener(MyMoneyActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll state changes are not used; all work happens in onScroll.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Example: with row 3 at the top this branch runs, and scrolling back to row 0 takes the
        // else branch.
        if (firstVisibleItem >= 1) {
            activity.headerView.setVisibility(View.VISIBLE);
            // The views are looked up again on every callback, and the shared activity fields are
            // reassigned each time.
            activity.collectText = (TextView) activity.headerView.findViewById(R.id.tv_collect1);
            activity.totalValueText = (TextView) activity.headerView.findViewById(R.id.tv_total_value);
            activity.totalMoneyLayout = (LinearLayout) activity.headerView.findViewById(R.id.llyt_total_money);
            // While isRefreshing is set, the total and collect views stay hidden in whichever
            // header is active.
            if (activity.isRefreshing) {
                activity.totalMoneyLayout.setVisibility(View.GONE);
                activity.collectText.setVisibility(View.GONE);
            } else {
                activity.totalMoneyLayout.setVisibility(View.VISIBLE);
                activity.collectText.setVisibility(View.VISIBLE);
            }
        } else {
            activity.headerView.setVisibility(View.GONE);
            activity.collectText = (TextView) activity.headerLayout.findViewById(R.id.tv_collect1);
            activity.totalValueText = (TextView) activity.headerLayout.findViewById(R.id.tv_total_value);
            activity.totalMoneyLayout = (LinearLayout) activity.headerLayout.findViewById(R.id.llyt_total_money);
            if (activity.isRefreshing) {
                activity.totalMoneyLayout.setVisibility(View.GONE);
                activity.collectText.setVisibility(View.GONE);
            } else {
                activity.totalMoneyLayout.setVisibility(View.VISIBLE);
                activity.collectText.setVisibility(View.VISIBLE);
            }
        }
        // showTotals runs on every scroll callback, not only when the header switches.
        activity.showTotals();
    }
}
