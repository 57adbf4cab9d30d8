/*
 * Maps a choice in the photo dialog when a photo already exists. Indices 0 and 1 take or pick a
 * photo, 2 opens PhoneShowDialert to view the current one, -1 does nothing, and anything else
 * shows a toast.
 */
package com.vellazo.assess.activity;

import android.content.Intent;

import com.vellazo.common.dialog.ItemSelectListener;

class ImagePreviewDialogListener implements ItemSelectListener {

    final MyDataActivity activity;

    ImagePreviewDialogListener(MyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(Object parent, int which) {
        switch (which) {
            case 0:
                activity.takePhoto();
                break;
            case 1:
                activity.pickImage();
                break;
            case 2:
                Intent intent = new Intent(activity, PhoneShowDialert.class);
                // photoPath is read when the entry is tapped, so the viewer gets whatever path the
                // activity holds at that moment.
                intent.putExtra("picpath", activity.photoPath);
                activity.startActivity(intent);
                break;
            case -1:
                break;
            default:
                activity.showToast("拍照");
                break;
        }
    }
}
