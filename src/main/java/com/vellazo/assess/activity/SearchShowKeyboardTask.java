/*
 * TimerTask that asks the input method service to show the soft keyboard for SearchActivity's
 * search field once the timer fires.
 */
package com.vellazo.assess.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * 显示软键盘任务
 */

class SearchShowKeyboardTask extends TimerTask {
    final SearchActivity activity;

    SearchShowKeyboardTask(SearchActivity context) {
        activity = context;
    }

    public void run() {
        InputMethodManager inputManager =
                (InputMethodManager) activity.searchEdit.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for the keyboard with no extra show options.
        inputManager.showSoftInput(activity.searchEdit, 0);
    }
}
