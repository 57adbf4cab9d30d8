/*
 * Shows the soft keyboard for the given EditText from a TimerTask, so it runs on the Timer's
 * thread once scheduled. The InputMethodManager is looked up from that field's own context.
 */
package com.vellazo.assess.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

/**
 * 弹出软键盘
 */
class EditTextKeyboardTask extends TimerTask {

    private final AddLpxxActivity activity;
    private final EditText editText;

    EditTextKeyboardTask(AddLpxxActivity addLpxxActivity, EditText editText) {
        this.activity = addLpxxActivity;
        this.editText = editText;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, 0);
    }
}
