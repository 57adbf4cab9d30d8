/*
 * Restarts location lookup when retry is tapped: locationState is set to 1 before the client
 * starts, and the view is then refreshed to show that state.
 */
package com.vellazo.assess.activity;

import android.view.View;

class CityRetryClickListener implements View.OnClickListener {

    final MoreSelectCityActivity activity;

    CityRetryClickListener(MoreSelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.locationState = 1;
        activity.locationClient.start();
        activity.updateLocationView();
    }
}
