/*
 * Key listener that dismisses its stored Dialog for back-key events, both down and up since the
 * action is not checked. It returns false so it never consumes the key.
 */
package com.vellazo.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

class DismissOnKeyListener implements DialogInterface.OnKeyListener{
    private final Dialog dialog;

    DismissOnKeyListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            this.dialog.dismiss();
        }
        return false;
    }
}
