/*
 * When the exit notice's confirm view is tapped, it starts MainActivity with extra "num" set to 4.
 * It then dismisses AlertDialogs.exitDialog and sets it to null, so a later showExitDialog builds
 * it again.
 */
package com.vellazo.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.vellazo.assess.MainActivity;

class ExitOnClickListener implements View.OnClickListener {

    private final Context context;


    ExitOnClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("num", 4);
        context.startActivity(intent);
        AlertDialogs.exitDialog.dismiss();
        AlertDialogs.exitDialog = null;
    }
}
