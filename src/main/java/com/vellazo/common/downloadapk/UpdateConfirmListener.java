/*
 * Handles the update dialog's choice: only position -1 starts UpdateAPKServer, passing the
 * checker's downloadUrl as "strUrl" and R.string.app_name as "TitleID". Every other position is
 * ignored.
 */
package com.vellazo.common.downloadapk;

import android.content.Intent;

import com.vellazo.assess.R;
import com.vellazo.common.dialog.ItemSelectListener;

class UpdateConfirmListener implements ItemSelectListener {
    final UpdateChecker updateChecker;

    UpdateConfirmListener(UpdateChecker updateChecker) {
        this.updateChecker = updateChecker;
    }

    @Override
    public void onItemSelected(Object object, int pos) {
        switch (pos) {
            case -1:
                // 启动Apk下载服务
                Intent intent = new Intent(updateChecker.activity, UpdateAPKServer.class);
                intent.putExtra("strUrl", updateChecker.downloadUrl);
                // A resource id, not text. The service resolves it to name the APK file, matching
                // the path UpdateChecker checks.
                intent.putExtra("TitleID", R.string.app_name);
                updateChecker.activity.startService(intent);
                break;
        }

    }
}
