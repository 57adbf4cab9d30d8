package com.vellazo.common.downloadapk;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.File;

/**
 * Handles results on the looper of the thread that built UpdateChecker. obj is a String for
 * MSG_SHOW_UPDATE and MSG_LATEST_TOAST and a File for MSG_INSTALL; other codes are ignored.
 */
class UpdateHandler extends Handler {


    final UpdateChecker updateChecker;

    UpdateHandler(UpdateChecker updateChecker) {
        this.updateChecker = updateChecker;

    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case UpdateChecker.MSG_SHOW_UPDATE:
                String displayMessage = (String) msg.obj;
                updateChecker.showUpdateDialog(displayMessage);
                break;
            case UpdateChecker.MSG_INSTALL:
                File apkfile = (File) msg.obj;
                updateChecker.installApk(apkfile);
                break;
            case UpdateChecker.MSG_LATEST_TOAST:
                String message = (String) msg.obj;
                Toast.makeText(updateChecker.activity, message, Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
