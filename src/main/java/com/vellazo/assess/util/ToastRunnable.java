package com.vellazo.assess.util;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

class ToastRunnable implements Runnable {

    private final Context context;
    private final String message;

    ToastRunnable(final Context context, final String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        Looper.loop();
    }

}
