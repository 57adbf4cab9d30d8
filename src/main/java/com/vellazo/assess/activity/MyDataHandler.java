/*
 * Runs MyDataActivity's UI steps that callbacks and background work post to it, keyed by message
 * code. Code 1 takes the raw profile-upload reply. An invalid reply clears the token and shows the
 * exit dialog, a decoded state of "1" confirms success and closes the screen, and any other state
 * shows the reply's message text in the HUD.
 */
package com.vellazo.assess.activity;

import android.os.Handler;
import android.os.Message;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.UserInfo;
import com.vellazo.assess.util.JsonUtils;
import com.vellazo.common.dialog.AlertDialogs;
import com.vellazo.common.progress.ProgressHud;

/**
 * Message codes: 0 closes, 1 carries the upload result in msg.obj, 2 shows progress, 3 shows
 * the exit dialog, and 4 reports an upload that failed.
 */
class MyDataHandler extends Handler {

    private final MyDataActivity activity;

    MyDataHandler(MyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Posted by MyDataCallback when the profile fetch reply fails the validity check.
            case 3:
                AlertDialogs.showExitDialog(activity);
                break;
            case 1:
                ProgressHud.dismiss(activity);
                // msg.obj must be the undecoded String reply; UploadProfileTask sends it that way.
                String result = (String) msg.obj;
                if (!JsonUtils.isValid(result)) {
                    UserInfo.setToken("", activity);
                    AlertDialogs.showExitDialog(activity);
                    return;
                }
                String decodeResult = JsonUtils.decode(activity, result);
                String state = JsonUtils.getField(decodeResult, "state");
                // Only the exact string "1" counts as success; a missing state field goes to the
                // else branch.
                if ("1".equals(state)) {
                    activity.showToast("修改成功");
                    activity.finish();
                } else {
                    String returnMsg = JsonUtils.getField(decodeResult, "message");
                    ProgressHud.showInfoWithStatus(activity, returnMsg);
                }
                break;
            case 2:
                ProgressHud.show(activity);
                break;
            case 0:
                activity.finish();
                break;
            case 4:
                // The upload failed before any reply: the HUD shows the error and goes.
                ProgressHud.showInfoWithStatus(activity,
                        activity.getResources().getString(R.string.server_error_msg));
                break;
        }
    }
}
