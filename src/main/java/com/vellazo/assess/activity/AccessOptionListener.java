/*
 * Acts on a pick from AccessActivity's floor list. The last entry sets both lock flags, updates
 * the room input state and puts focus and the keyboard on the floor field; any other entry fills
 * that field and fetches the floor's data.
 */
package com.vellazo.assess.activity;

import com.vellazo.common.dialog.ItemSelectListener;

class AccessOptionListener implements ItemSelectListener {

    final AccessActivity activity;

    AccessOptionListener(AccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(Object item, int which) {
        // Drops any queued what-0 message on the activity handler first, so it cannot run after
        // this pick.
        activity.handler.removeMessages(0);
        // The last entry switches to manual floor input
        if (which == activity.floorNames.length - 1) {
            activity.floorLocked = true;
            activity.roomLocked = true;
            activity.setRoomInputState(activity.floorLocked);
            activity.focusAndShowKeyboard(activity.etFloor);
        } else {
            activity.etFloor.setText(activity.floorNames[which]);
            // The chosen name is stored on accessHistory as well as in the field before
            // fetchFloorInfo is called.
            activity.accessHistory.appPglsLc = activity.floorNames[which];

            activity.fetchFloorInfo();
        }
    }
}
