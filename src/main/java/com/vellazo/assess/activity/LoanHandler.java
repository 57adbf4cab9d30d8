/*
 * Applies LoanCallback's results on the handler's thread. what=0 shows or appends a page of loans,
 * what=1 ends the pull-to-load state, and what=2 shows the exit dialog.
 */
package com.vellazo.assess.activity;

import android.os.Handler;
import android.os.Message;

import com.vellazo.common.dialog.AlertDialogs;
import com.vellazo.common.progress.ProgressHud;

class LoanHandler extends Handler {
    final LoanActivity activity;

    LoanHandler(LoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // On the first page, loanList becomes the same list object as loans. Later pages
                // are appended to it, and the existing adapter is notified.
                if (activity.firstPage) {
                    activity.loanList = activity.loans;
                    activity.showLoans();
                } else {
                    activity.loanList.addAll(activity.loans);
                    activity.adapter.notifyDataSetChanged();
                }
                ProgressHud.dismiss(activity);
                break;
            case 1:// 停止加载动画
                // The loading flag makes repeated what=1 messages harmless; onLoadComplete runs
                // once per load.
                if (activity.loading) {
                    activity.onLoadComplete();
                    activity.loading = false;
                }
                break;
            case 2:// 重新登陆
                AlertDialogs.showExitDialog(activity);
                break;
        }
    }
}
