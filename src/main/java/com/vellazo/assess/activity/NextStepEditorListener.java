/*
 * Listens for the keyboard's Next action on the field it is attached to and answers by opening the
 * orientation dialog.
 */
package com.vellazo.assess.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.vellazo.assess.util.LogUtil;

/**
 * 软键盘下一步按钮监听
 */
class NextStepEditorListener implements TextView.OnEditorActionListener {

    private final AccessActivity activity;

    NextStepEditorListener(AccessActivity accessActivity) {
        this.activity = accessActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean isHandler = false;
        // Only the action id is checked. The KeyEvent can be null for editor actions and is never
        // read. Other actions, such as Done, return false and get the default editor handling.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            LogUtil.info(AccessActivity.class, "户号信息 选择下一步 " + actionId);
            isHandler = true;
            activity.showOrientationDialog();
        }
        return isHandler; // 返回true，保留软键盘。false，隐藏软键盘
    }
}
