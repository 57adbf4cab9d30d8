/*
 * Static helpers that turn each dialog kind into one AlertBuilder call and then show it. Each call
 * passes the title, the message, a cancel-slot label, an array of other button labels, optional
 * values, the Context, a style (Alert or ActionSheet), the listener and a final flag. The helpers
 * differ only in these arguments and in whether setCancelable(true) or a ResultCallback is
 * applied. Only showActionSheet hands the builder back.
 */
package com.vellazo.common.dialog;

import android.content.Context;

public class DialogFactory {

    /**
     * 对话框(有取消和确认);
     */
    public static void showConfirmDialog(Context activity, String title, String msge, ItemSelectListener listener,
                                         ResultCallback callback) {
        // Passes cancel label "取消" plus a single "确定" button.
        new AlertBuilder(title, msge, "取消", new String[]{"确定"}, null, activity, AlertBuilder.DialogStyle.Alert, listener, false)
                .setCancelable(true).setResultCallback(callback).show();

    }

    /**
     * btn1 fills the cancel-slot label and btn2 is the only other button. Unlike
     * showConfirmDialog, setCancelable is not called, so the builder keeps its own default.
     */
    public static void showCustomConfirmDialog(Context activity, String title, String msge, String btn1,
                                               String btn2, ItemSelectListener listener, ResultCallback callback) {
        new AlertBuilder(title, msge, btn1, new String[]{btn2}, null, activity, AlertBuilder.DialogStyle.Alert, listener, false)
                .setResultCallback(callback).show();

    }

    /**
     * 对话框(只有确认);
     */
    public static void showAlertDialog(Context activity, String title, String msge, ItemSelectListener listener) {
        // The cancel slot is null and there is a single button.
        new AlertBuilder(title, msge, null, new String[]{"确定"}, null, activity, AlertBuilder.DialogStyle.Alert, listener, false)
                .show();

    }

    public static void showAlertList(Context activity, String title, String[] items, String[] valueString,
                                     ItemSelectListener listener) {
        // This is the only helper that passes true as the last argument. items are the button
        // labels and valueString is passed alongside them; there is no message and no cancel
        // label.
        new AlertBuilder(title, null, null, items, valueString, activity, AlertBuilder.DialogStyle.Alert, listener, true)
                .setCancelable(true).show();
    }

    /**
     * Returns the builder after show() has run, so the caller can keep a reference to the open
     * sheet.
     */
    public static AlertBuilder showActionSheet(Context activity, String title, String[] destructives,
                                               String[] valueString, ItemSelectListener listener) {
        AlertBuilder alertBuilder = new AlertBuilder(title, null, "取消", destructives, valueString, activity,
                AlertBuilder.DialogStyle.ActionSheet, listener, false).setCancelable(true);
        alertBuilder.show();
        return alertBuilder;
    }

    /**
     * 带取消按钮;
     */
    public static void showActionSheetWithCancel(Context activity, String title, String msge, String btn1,
                                                 ItemSelectListener listener) {
        // The other-buttons array is null, so the only label given is btn1 in the cancel slot.
        new AlertBuilder(title, msge, btn1, null, null, activity, AlertBuilder.DialogStyle.ActionSheet, listener, false)
                .setCancelable(true).show();

    }

}
