/*
 * When the exit notice is cancelled, it starts MainActivity with extra "num" set to 4 from the
 * stored Context. It then dismisses the dialog and clears AlertDialogs.exitDialog, so the next
 * showExitDialog builds a fresh one.
 */
package com.vellazo.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.vellazo.assess.MainActivity;

class ExitOnCancelListener implements DialogInterface.OnCancelListener {
    private final Context context;


    ExitOnCancelListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("num", 4);
        context.startActivity(intent);
        AlertDialogs.exitDialog.dismiss();
        AlertDialogs.exitDialog = null;
    }
}
