package com.vellazo.common.dialog;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

/**
 * Posts one message to the main looper. When it is handled on the main thread, it ends the app's
 * process (the main looper itself may not quit).
 */
public class QuitHandler extends Handler {
    /**
     * 完全退出应用程序
     */
    public static void quitMainLooper() {
        QuitHandler quitHandler = new QuitHandler(Looper.getMainLooper());
        quitHandler.sendMessage(quitHandler.obtainMessage());
    }

    public QuitHandler(Looper looper) {
        super(looper);
    }

    @SuppressLint("NewApi")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Process.killProcess(Process.myPid());
    }
}
