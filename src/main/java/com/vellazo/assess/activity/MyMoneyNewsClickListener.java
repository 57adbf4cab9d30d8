/*
 * Click handler for a swipe row in MyMoneyActivity's list that passes the row's appMyscView to
 * openAccess and then closes the swiped row.
 */
package com.vellazo.assess.activity;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;

class MyMoneyNewsClickListener implements View.OnClickListener {
  private final int position;
  private final SwipeLayout swipeLayout;
  final MyMoneyActivity.MoneyListAdapter adapter;
  
  MyMoneyNewsClickListener(
          MyMoneyActivity.MoneyListAdapter adapter,
          int position, SwipeLayout layout) {
    this.adapter = adapter;
    this.position = position;
    this.swipeLayout = layout;
  }
  
  @Override
  public void onClick(View v) {
	// position indexes moneyList as it stood when the listener was built.
	adapter.activity.openAccess(adapter.activity.moneyList.get(position).appMyscView);
	swipeLayout.close();
  }
}
