/*
 * Sends the user from the search screen to AddLpxxActivity and finishes SearchActivity, so going
 * back does not land on the search screen again.
 */
package com.vellazo.assess.activity;

import android.content.Intent;
import android.view.View;

class SearchAddClickListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchAddClickListener(SearchActivity context) {
        activity = context;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddLpxxActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

}
