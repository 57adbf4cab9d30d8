/*
 * Cancel listener that dismisses the Dialog it was built with and ignores the DialogInterface
 * passed to onCancel.
 */
package com.vellazo.common.dialog;

import android.app.Dialog;
import android.content.DialogInterface;

class DismissOnCancelListener implements DialogInterface.OnCancelListener{
    private final Dialog dialog;

    DismissOnCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.dialog.dismiss();
    }
}
