/*
 * Treats Enter on the field it is attached to as submit: on key-down it hides the soft keyboard
 * and calls submitAssessment.
 */
package com.vellazo.assess.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 点击软键盘上的回车时隐藏键盘并提交
 */
class EnterKeyListener implements View.OnKeyListener {

    private final AccessActivity activity;

    EnterKeyListener(AccessActivity accessActivity) {
        this.activity = accessActivity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean isHandler = false;
        // Only ACTION_DOWN is consumed, so one press submits once. The matching key-up and every
        // other key return false and pass on to the view.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            isHandler = true;
            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The hide is skipped when the input method is not active.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            activity.submitAssessment();
        }
        return isHandler;
    }
}
