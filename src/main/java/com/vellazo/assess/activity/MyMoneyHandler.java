/*
 * Shows the exit dialog for message 0, the code MyMoneyActivity's callbacks post after a reply
 * fails the validity check; every other code is ignored.
 */
package com.vellazo.assess.activity;

import android.os.Handler;
import android.os.Message;

import com.vellazo.common.dialog.AlertDialogs;

class MyMoneyHandler extends Handler {

    final MyMoneyActivity activity;

    MyMoneyHandler(MyMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                AlertDialogs.showExitDialog(activity);
                break;
        }
    }

}
