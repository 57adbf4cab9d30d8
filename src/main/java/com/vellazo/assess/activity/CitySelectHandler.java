/*
 * Applies city-list results on the handler's thread for MoreSelectCityActivity. Message 0 hides
 * the loading layout and lists openCityNames, and message 1 hides the progress bar and shows the
 * load-failed text.
 */
package com.vellazo.assess.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.vellazo.assess.adapter.StringAdapter;

class CitySelectHandler extends Handler {

    final MoreSelectCityActivity activity;

    CitySelectHandler(MoreSelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.openCityLayout.setVisibility(View.GONE);
                StringAdapter adapter = new StringAdapter(activity);
                activity.cityListView.setAdapter(adapter);
                // openCityNames must already be filled by the sender; the adapter is attached
                // first and the items are added after.
                adapter.addItems(activity.openCityNames);
                break;
            case 1:
                activity.openCityProgress.setVisibility(View.GONE);
                activity.openCityMsgText.setText("加载失败");
                break;
        }
    }
}
