/*
 * Click handler on NewHousesDetailsActivity that opens SearchActivity and finishes the current
 * screen, so going back does not return to it.
 */
package com.vellazo.assess.activity;

import android.content.Intent;
import android.view.View;

class SearchNavListener implements View.OnClickListener {
	final NewHousesDetailsActivity activity;

	SearchNavListener(NewHousesDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SearchActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
