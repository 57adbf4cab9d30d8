/*
 * Dialog subclass whose only change is in onKeyDown: the back key returns false without calling
 * super, and every other key goes to Dialog's own handling.
 */
package com.vellazo.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

public class CustomDialog extends Dialog{
    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    protected CustomDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CustomDialog(Context context) {
        super(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is neither consumed nor passed to Dialog's default handling in this method.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
