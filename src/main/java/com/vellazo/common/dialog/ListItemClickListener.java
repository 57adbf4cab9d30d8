/*
 * Row-click handler for list dialogs. It passes the clicked position, with null as the object, to
 * the optional listener and then closes the dialog.
 */
package com.vellazo.common.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    private final ItemSelectListener listener;
    private final Dialog dialog;

    ListItemClickListener(ItemSelectListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    @SuppressLint("NewApi")
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(null!=listener){
            listener.onItemSelected(null, position);
        }
        // This runs even when no listener was given, so every row click closes the dialog.
        dialog.dismiss();
    }
}
