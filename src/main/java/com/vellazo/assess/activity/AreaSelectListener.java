/*
 * Records the picked city into addLp by index into cityLevels and shows its name. It then requests
 * that city's sub-regions with the "area" level, the string LevelInfoCallback turns into message
 * 2.
 */
package com.vellazo.assess.activity;

import com.vellazo.common.dialog.ItemSelectListener;

/**
 * 选择市
 */
class AreaSelectListener implements ItemSelectListener {

    private final AddLpxxActivity activity;

    AreaSelectListener(AddLpxxActivity addLpxxActivity) {
        this.activity = addLpxxActivity;
    }

    @Override
    public void onItemSelected(Object object, int which) {
        activity.addLp.appLpxxSmc = activity.cityLevels.get(which).xtAreaName;
        activity.addLp.appLpxxSnm = activity.cityLevels.get(which).xtAreaNm;
        activity.etCity.setText(activity.addLp.appLpxxSmc);
        activity.queryRegions(activity.addLp.appLpxxSnm, "area");
    }
}
