/*
 * Timer task that opens the soft keyboard on MyDataActivity's name field. It runs on the Timer's
 * thread and asks the InputMethodManager from the field's context to show input for that view.
 */
package com.vellazo.assess.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class MyDataShowKeyboardTask extends TimerTask {

    private final MyDataActivity activity;

    MyDataShowKeyboardTask(MyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager inputManager = (InputMethodManager) activity.nameEdit
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(activity.nameEdit, 0);
    }

}
