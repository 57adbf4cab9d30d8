package com.vellazo.common.downloadapk;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.File;

/**
 * Handles results on the looper of the thread that built UpdateChecker. Cases 1, 2 and 3 mirror
 * MSG_SHOW_UPDATE, MSG_INSTALL and MSG_LATEST_TOAST. obj is a String for 1 and 3 and a File for 2;
 * other codes are ignored.
 */
class UpdateHandler extends Handler {


    final UpdateChecker updateChecker;

    UpdateHandler(UpdateChecker updateChecker) {
        this.updateChecker = updateChecker;

    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                String displayMessage = (String) msg.obj;
                updateChecker.showUpdateDialog(displayMessage);
                break;
            case 2:
                File apkfile = (File) msg.obj;
                updateChecker.installApk(apkfile);
                break;
            case 3:
                String message = (String) msg.obj;
                Toast.makeText(updateChecker.activity, message, Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
