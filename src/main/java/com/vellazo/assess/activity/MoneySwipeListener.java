/*
 * Swipe listener tied to one MoneyListAdapter; its only override, b, has an empty body, so that
 * event has no effect here.
 */
package com.vellazo.assess.activity;

import com.daimajia.swipe.SwipeLayout;

class MoneySwipeListener extends com.daimajia.swipe.SimpleSwipeListener {

    final MyMoneyActivity.MoneyListAdapter adapter;

    MoneySwipeListener(MyMoneyActivity.MoneyListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void b(SwipeLayout layout) {
    }
}
