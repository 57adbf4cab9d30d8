/*
 * Leaves the splash screen. The welcome pager opens while the "firstStart" preference is unset or
 * true, and MainActivity opens once WelcomeStartClickListener has stored false.
 */
package com.vellazo.assess.activity;

import android.content.Intent;

import com.vellazo.assess.MainActivity;

/**
 * 定时任务，进行跳转
 */

class SplashNavigateTask implements Runnable {

    final SplashActivity activity;

    SplashNavigateTask(SplashActivity context) {
        activity = context;
    }

    public void run() {
        boolean isFirstStart = activity.prefs.getBoolean("firstStart", true);
        if (isFirstStart) {
            Intent intent = new Intent(activity, WelcomViewPagerActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
        }
        // Finishing removes the splash screen from the back stack in both branches.
        activity.finish();
    }
}
