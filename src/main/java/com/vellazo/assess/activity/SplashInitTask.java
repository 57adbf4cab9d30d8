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
     * Only sets up the bitmap utilities. Navigation is in SplashNavigateTask.
     */
    public void run() {
        activity.initBitmapUtils();
    }

}
