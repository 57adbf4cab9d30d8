/*
 * Final step of the region picker: stores the district at index which of areaLevels into addLp and
 * shows its name, with no further query.
 */
package com.vellazo.assess.activity;

import com.vellazo.common.dialog.ItemSelectListener;

/**
 * 选择区
 */
class DistrictSelectListener implements ItemSelectListener {

    private final AddLpxxActivity activity;

    DistrictSelectListener(AddLpxxActivity addLpxxActivity) {
        this.activity = addLpxxActivity;
    }

    @Override
    public void onItemSelected(Object object, int which) {
        activity.addLp.appLpxxQmc = activity.areaLevels.get(which).xtAreaName;
        activity.addLp.appLpxxQnm = activity.areaLevels.get(which).xtAreaNm;
        activity.etArea.setText(activity.addLp.appLpxxQmc);
    }
}
