/*
 * Applies region lookup results to AddLpxxActivity on the thread whose Looper this Handler was
 * built on. Message 1 carries a city list and message 2 a district list. Each replaces the
 * matching level list and name array, then opens its picker dialog. Message 3 copies the province
 * and city already stored in areaLevelData into addLp and the two text fields.
 */
package com.vellazo.assess.activity;

import android.os.Handler;
import android.os.Message;

import com.vellazo.assess.entity.LevelInfo;

import java.util.List;

/**
 * 处理省市区查询结果
 */
class AddLpxxHandler extends Handler {

    private final AddLpxxActivity activity;

    AddLpxxHandler(AddLpxxActivity addLpxxActivity) {
        this.activity = addLpxxActivity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                List<LevelInfo> levels = (List<LevelInfo>) msg.obj;
                // A null or empty list leaves the previous choices untouched and opens no dialog.
                if (levels != null && levels.size() != 0) {
                    // Clearing first keeps cities from a previously picked province out of the
                    // list.
                    activity.cityLevels.clear();
                    activity.cityLevels.addAll(levels);
                    // One name per level, so a dialog position indexes cityLevels directly.
                    activity.cityNames = new String[levels.size()];
                    for (int i = 0; i < levels.size(); i++) {
                        activity.cityNames[i] = levels.get(i).xtAreaName;
                    }
                    activity.showCityDialog();
                }
                break;
            case 2:
                List<LevelInfo> districts = (List<LevelInfo>) msg.obj;
                if (districts != null && districts.size() != 0) {
                    activity.areaLevels.clear();
                    activity.areaLevels.addAll(districts);
                    activity.areaNames = new String[districts.size()];
                    for (int j = 0; j < districts.size(); j++) {
                        activity.areaNames[j] = districts.get(j).xtAreaName;
                    }
                    activity.showAreaDialog();
                }
                break;
            case 3:
                // Case 3 ignores msg.obj and reads areaLevelData, which AreaLevelCallback sets
                // before sending the message.
                activity.addLp.appLpxxSmc = activity.areaLevelData.cityName;
                activity.addLp.appLpxxSnm = activity.areaLevelData.cityNm;
                activity.addLp.appLpxxSfmc = activity.areaLevelData.provinceName;
                activity.addLp.appLpxxSfnm = activity.areaLevelData.provinceNm;
                activity.etProvince.setText(activity.areaLevelData.provinceName);
                activity.etCity.setText(activity.areaLevelData.cityName);
                break;
        }
    }
}
