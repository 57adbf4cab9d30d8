package com.vellazo.assess.activity;

/**
 * 初始化任务
 */

class SplashInitTask implements Runnable {

    final SplashActivity activity;

    SplashInitTask(SplashActivity context) {
        activity = context;
    }

    /**
     * Only reports the device online. Navigation is in SplashNavigateTask.
     */
    public void run() {
        activity.reportOnline();
    }

}
