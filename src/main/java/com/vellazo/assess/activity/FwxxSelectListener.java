/*
 * Handles a pick from the room list. When the picked entry is the "其他" name, the code locks the
 * room field for manual entry. Otherwise it copies the picked house's number, name, orientation
 * and area into accessHistory and the form fields.
 */
package com.vellazo.assess.activity;

import com.vellazo.assess.entity.Fwxx;
import com.vellazo.common.dialog.ItemSelectListener;

class FwxxSelectListener implements ItemSelectListener {
	final AccessActivity activity;

	FwxxSelectListener(AccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(Object data, int position) {
		// Cancels any queued what=1 message on the activity handler before the selection is
		// applied.
		activity.handler.removeMessages(1);
		// roomNames and houses must be indexed in step, because the same position is used in both
		// lists.
		if (activity.roomNames[position].equals("其他")) {
			activity.roomLocked = true;
			activity.setRoomNoArrowState(activity.roomLocked);
			activity.focusAndShowKeyboard(activity.etRoomNo);
		} else {
			activity.accessHistory.appPglsFhnm = activity.houses
					.get(position).fwFwxxNm;
			activity.accessHistory.appPglsMc = activity.houses
					.get(position).fwFwxxFhmc;
			activity.etRoomNo.setText(activity.houses
					.get(position).fwFwxxFhmc);
			String cx = activity.houses.get(position).fwFwxxCxmc;
			activity.accessHistory.appPglsCx = activity.houses
					.get(position).fwFwxxCx;
			activity.etOrientation.setText(cx);
			// An area that is null, empty or "0" is treated as missing, so the user is sent to
			// type it; any other value fills the field.
			if (activity.houses.get(position).fwFwxxJzmj == null
					|| activity.houses.get(position).fwFwxxJzmj
							.equals("")
					|| activity.houses.get(position).fwFwxxJzmj
							.equals("0")) {
				activity.focusAndShowKeyboard(activity.etArea);
			} else {
				activity.etArea.setText(activity.houses
						.get(position).fwFwxxJzmj);
			}
		}
	}
}
