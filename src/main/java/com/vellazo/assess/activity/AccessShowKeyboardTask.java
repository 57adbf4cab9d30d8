/*
 * TimerTask that asks the input method service to show the soft keyboard for the given EditText
 * once the timer fires.
 */
package com.vellazo.assess.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

/**
 * 显示软键盘任务
 */
class AccessShowKeyboardTask extends TimerTask {
    final AccessActivity activity;
    private final EditText input;

    AccessShowKeyboardTask(AccessActivity context, EditText input) {
        activity = context;
        this.input = input;
    }

    public void run() {
        InputMethodManager inputManager = (InputMethodManager) input
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for the keyboard with no extra show options.
        inputManager.showSoftInput(input, 0);
    }
}
