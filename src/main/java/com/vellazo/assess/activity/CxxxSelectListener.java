/*
 * Applies a pick from a selection dialog: the picked position indexes both orientationNames and
 * RegionProvider's direction list, so both must be in the same order and hold that position. The
 * name is shown in etOrientation, and the direction code and name are stored on accessHistory.
 */
package com.vellazo.assess.activity;

import com.vellazo.assess.regions.RegionProvider;
import com.vellazo.common.dialog.ItemSelectListener;

class CxxxSelectListener implements ItemSelectListener {

	final AccessActivity activity;
	
	CxxxSelectListener(AccessActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemSelected(Object item, int position) {
		activity.etOrientation.setText(activity.orientationNames[position]);
		activity.accessHistory.appPglsCx = RegionProvider.getDirections().get(position).fwCxnm;
		activity.accessHistory.appPglsCxmc = RegionProvider.getDirections().get(position).fwCxmc;
		
		// Only while the area field is still empty is it made focusable and focused with the
		// keyboard, so the user goes straight on to filling it in.
		if (activity.etArea.getText().length() == 0) {
			activity.setFieldFocusable(activity.etArea, true);
			activity.etArea.requestFocus();
			activity.focusAndShowKeyboard(activity.etArea);
		}
	}

}
