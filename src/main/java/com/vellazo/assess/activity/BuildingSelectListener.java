/*
 * Reacts to a building choice in AccessActivity's picker. The last entry in the picker opens the
 * building field for typing. Any other entry fills the building name, id and floor count from
 * activity.buildings, then builds the floor choices and opens the floor dialog.
 */
package com.vellazo.assess.activity;

import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.dialog.ItemSelectListener;

/**
 * 选择楼号后的回调
 */

class BuildingSelectListener implements ItemSelectListener {
    final AccessActivity activity;

    BuildingSelectListener(AccessActivity context) {
        activity = context;
    }

    @Override
    public void onItemSelected(Object o, int position) {
        LogUtil.d(AccessActivity.class, "position = " + position);
        // Pending message 0 is dropped and all fields are cleared first, so nothing from the
        // previous choice is left over.
        activity.handler.removeMessages(0);
        activity.clearEditTexts();
        // The last entry in buildingNames has no matching building record, and every other
        // position must index activity.buildings directly.
        if (position == activity.buildingNames.length - 1) {
            // 其他
            activity.buildingLocked = true;
            activity.floorLocked = true;
            activity.roomLocked = true;
            activity.setBuildingInputState(activity.buildingLocked);
            activity.etBuilding.setHint(AccessActivity.HINT_BUILDING);
            activity.focusAndShowKeyboard(activity.etBuilding);
        } else {
            activity.accessHistory.appPglsLdnm = activity.buildings.get(position).ldnm;
            activity.etBuilding.setText(activity.buildings.get(position).ldmc);
            activity.etTotalFloors.setText(activity.buildings.get(position).ldcs);

            String ldcs = activity.buildings.get(position).ldcs;
            if (ldcs != null && !ldcs.equals("")) {
                // A non-numeric floor count throws NumberFormatException out of this listener.
                int floorCount = Integer.parseInt(ldcs);
                // One slot per floor plus a trailing "其他" entry; for example, ldcs "3" gives ["1",
                // "2", "3", "其他"].
                activity.floorNames = new String[floorCount + 1];
                for (int i = 0; i < floorCount; i++) {
                    activity.floorNames[i] = (i + 1) + "";
                }
                activity.floorNames[floorCount] = "其他";
                activity.showFloorDialog();
            } else {
                // With no floor count the floor dialog can't be built, so the fields get the same
                // input state as the last picker entry, but with no hint and no keyboard.
                activity.buildingLocked = true;
                activity.floorLocked = true;
                activity.roomLocked = true;
                activity.setBuildingInputState(activity.buildingLocked);
            }

        }
    }
}
