/*
 * Opens AccessActivity with this activity's searchHistory passed as the "SearchHistory" extra.
 */
package com.vellazo.assess.activity;

import android.content.Intent;
import android.view.View;

class GoToAccessClickListener implements View.OnClickListener {
	final ApplySuccessActivity activity;

	GoToAccessClickListener(ApplySuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AccessActivity.class);
		intent.putExtra("SearchHistory", activity.searchHistory);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		// Finishing right after the start removes this screen, so Back from AccessActivity does
		// not return to it.
		activity.finish();
	}
}
