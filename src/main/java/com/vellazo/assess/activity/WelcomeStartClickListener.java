package com.vellazo.assess.activity;

import android.content.Intent;
import android.view.View;

import com.vellazo.assess.MainActivity;

/**
 * Ends the welcome pager. It stores firstStart = false so that SplashNavigateTask goes straight to
 * MainActivity on later launches, then opens MainActivity and closes the pager.
 */
class WelcomeStartClickListener implements View.OnClickListener {
    final WelcomViewPagerActivity activity;

    WelcomeStartClickListener(WelcomViewPagerActivity context) {
        activity = context;
    }

    @Override
    public void onClick(View v) {
        activity.prefsEditor = activity.phonePrefs
                .edit();
        activity.prefsEditor.putBoolean("firstStart", false);
        // commit writes synchronously, so the flag is saved before the next screen starts.
        activity.prefsEditor.commit();// 提交修改
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
