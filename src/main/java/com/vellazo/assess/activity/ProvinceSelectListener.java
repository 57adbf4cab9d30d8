/*
 * First step of the region picker: stores the province at index which of provinces into addLp and
 * shows its name. It then queries that province's cities with the "city" level, which
 * LevelInfoCallback maps to message 1.
 */
package com.vellazo.assess.activity;

import com.vellazo.common.dialog.ItemSelectListener;

/**
 * 选择省
 */
class ProvinceSelectListener implements ItemSelectListener {

    private final AddLpxxActivity activity;

    ProvinceSelectListener(AddLpxxActivity addLpxxActivity) {
        this.activity = addLpxxActivity;
    }

    @Override
    public void onItemSelected(Object object, int which) {
        activity.addLp.appLpxxSfmc = activity.provinces.get(which).XT_AREA_NAME;
        activity.addLp.appLpxxSfnm = activity.provinces.get(which).XT_AREA_CODE;
        activity.etProvince.setText(activity.addLp.appLpxxSfmc);
        activity.queryRegions(activity.addLp.appLpxxSfnm, "city");
    }
}
