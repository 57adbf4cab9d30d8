/*
 * Click listener that opens NewHousesDetailsActivity for the activity's current project.
 */
package com.vellazo.assess.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class HouseDetailsClickListener implements OnClickListener {
	final HouseDetailsActivity activity;

	HouseDetailsClickListener(HouseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, NewHousesDetailsActivity.class);
		// The project code is passed under the "lpnm" extra, and the target activity must read
		// that same key.
		intent.putExtra("lpnm", activity.projectCode);
		activity.startActivity(intent);
	}

}
