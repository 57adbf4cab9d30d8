/*
 * Drives a demo progress bar. Each message raises activity.progress by 5, and while the bar is
 * below its max it shows the new value and schedules the next message 500 ms later. With a max of
 * 100, starting from 0, the 20th message sets 100, and the 21st finds the bar full, dismisses it
 * and resets the bar to 0.
 */
package com.vellazo.assess.activity;

import android.os.Handler;
import android.os.Message;

import com.vellazo.common.progress.ProgressManager;

class ProgressDemoHandler extends Handler {

    final SvProgressDemoActivity activity;

    ProgressDemoHandler(SvProgressDemoActivity context) {
        activity = context;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.progress += 5;
        // The check reads the bar's progress before this step's value is applied.
        if (ProgressManager.getProgressBar(activity).getMax() != ProgressManager
                .getProgressBar(activity).getProgress()) {
            // 进度递增
            ProgressManager.getProgressBar(activity).setProgress(activity.progress);
            ProgressManager.setText(activity, "进度 " + activity.progress
                    + "%");
            activity.progressHandler.sendEmptyMessageDelayed(0, 500);
        } else {
            ProgressManager.dismiss(activity);
            ProgressManager.getProgressBar(activity)
                    .setProgress(0);
        }
    }

}
