/*
 * Pops up the soft keyboard for the activity's edtSearch field from a TimerTask, so it runs on the
 * Timer's thread whenever the caller schedules it.
 */
package com.vellazo.assess.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * 显示搜索框软键盘
 */
class AccessKeyboardTask extends TimerTask {

    private final AccessActivity activity;

    AccessKeyboardTask(AccessActivity accessActivity) {
        this.activity = accessActivity;
    }

    @Override
    public void run() {
        // The InputMethodManager is looked up from the field's own context, and flag 0 asks for a
        // plain show with no extra flags.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.edtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(activity.edtSearch, 0);
    }
}
