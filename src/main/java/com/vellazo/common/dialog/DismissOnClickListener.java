/*
 * Click listener that dismisses the Dialog it was built with, whichever view was clicked.
 */
package com.vellazo.common.dialog;

import android.app.Dialog;
import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
    private final Dialog dialog;

    DismissOnClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
