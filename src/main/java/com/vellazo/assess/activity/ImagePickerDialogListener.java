/*
 * Maps a choice in the photo-source dialog to an action on MyDataActivity. Index 0 takes a photo,
 * 1 picks an image and -1 does nothing; any other index only shows a toast.
 */
package com.vellazo.assess.activity;

import com.vellazo.common.dialog.ItemSelectListener;

class ImagePickerDialogListener implements ItemSelectListener {

    final MyDataActivity activity;

    ImagePickerDialogListener(MyDataActivity activity) {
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
            case -1:
                break;
            default:
                activity.showToast("拍照");
                break;
        }
    }
}
