/*
 * Saves the tapped open city as the user's chosen city and closes the picker. The click index
 * reads activity.openCities directly, so the list rows must line up one to one with that list.
 */
package com.vellazo.assess.activity;

import android.view.View;
import android.widget.AdapterView;

import com.vellazo.assess.entity.OpenCityInfo;
import com.vellazo.assess.entity.PhoneBaseInfo;

class CityItemClickListener implements AdapterView.OnItemClickListener {

    final MoreSelectCityActivity activity;

    CityItemClickListener(MoreSelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int index, long id) {
        OpenCityInfo info = activity.openCities.get(index);
        PhoneBaseInfo.setUserSelectorCity(info.xtAreaname, activity);
        PhoneBaseInfo.setUserSelectorCityCode(info.xtAreaCode, activity);
        // Sets the change flag to "1" after the city name and code are written.
        PhoneBaseInfo.setUserIsChange("1", activity);
        activity.finish();
    }
}
