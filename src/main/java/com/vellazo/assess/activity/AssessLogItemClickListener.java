/*
 * Opens AssessResultActivity for the assessment history behind the tapped row.
 */
package com.vellazo.assess.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.vellazo.assess.entity.AccessHistory;

class AssessLogItemClickListener implements AdapterView.OnItemClickListener {
	final AssessLogActivity activity;

	AssessLogItemClickListener(AssessLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row position indexes accessHistories directly, so rows and list entries must line up
		// one to one.
		AccessHistory access = activity.accessHistories.get(position);
		Intent intent = new Intent(activity, AssessResultActivity.class);
		intent.putExtra("AccessHistory", access);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}
