/*
 * Builds and shows three kinds of centered dialogs on CustomDialog: a list picker, a call prompt,
 * and a single shared exit notice. Each one inflates its own layout, sets the content width to the
 * screen width minus 60 px, shows the dialog, and only then turns on cancel by outside touch. The
 * package's listener classes close the dialogs: a row click reports its position and dismisses,
 * and cancel or the back key dismisses. The exit notice is kept in the static exitDialog field;
 * ExitOnClickListener and ExitOnCancelListener set it back to null after starting MainActivity.
 */
package com.vellazo.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.vellazo.assess.R;
import com.vellazo.assess.util.ActivityHelper;

import java.util.Arrays;
import java.util.List;

public class AlertDialogs {

    /**
     * destructiveStrings supplies the row labels and must be non-null, because Arrays.asList on a
     * null array throws NullPointerException. values is optional; when it is null, the adapter
     * gets a null second list.
     */
    private static void buildListDialog(Context activity, String title, String[] destructiveStrings, String[] values, final ItemSelectListener listener) {
        final Dialog dialog = new CustomDialog(activity, R.style.dialogdialog);
        // Outside-touch cancel is off while the dialog is built and is switched on after show()
        // below, so the shown dialog ends up cancelable by touch.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialoganimationstyle);  //添加动画
        // The view is inflated with no parent, so its size comes from the LayoutParams given to
        // setContentView below.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_alert_list, null);
        TextView tv_alert_list_title = (TextView) view.findViewById(R.id.tv_alert_list_title);//标题
        ListView lv_alert_list_base = (ListView) view.findViewById(R.id.lv_alert_list_base);
        // Only a null title hides the title view. An empty string keeps the view visible.
        if (null == title) {
            tv_alert_list_title.setVisibility(View.GONE);
        } else {
            tv_alert_list_title.setText(title);
        }
        tv_alert_list_title.setText(title);
        List<String> titleList = Arrays.asList(destructiveStrings);
        List<String> valueList = null;
        if (values != null) {
            valueList = Arrays.asList(values);
        }
        lv_alert_list_base.setAdapter(new AlertViewAdapter(titleList, valueList));
        // Example: on a 1080 px wide screen the content is 1020 px wide, and its height wraps the
        // list.
        int width = ActivityHelper.getScreenWidth(activity);
        dialog.setContentView(view, new LinearLayout.LayoutParams(width - 60, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        // A row click passes its position to the listener and then always dismisses the dialog.
        lv_alert_list_base.setOnItemClickListener(new ListItemClickListener(listener, dialog));
        dialog.setOnCancelListener(new DismissOnCancelListener(dialog));
        // The back key dismisses the dialog here. The listener returns false, so the event still
        // reaches CustomDialog.onKeyDown, which ignores back.
        dialog.setOnKeyListener(new DismissOnKeyListener(dialog));
    }

    /**
     * Public entry point; it hands every argument unchanged to buildListDialog.
     */
    public static void showListDialog(Context activity, String title, String[] destructiveStrings, String[] values, final ItemSelectListener listener) {
        buildListDialog(activity, title, destructiveStrings, values, listener);
    }

    /**
     * Shows a title, a message, a phone view and a cancel view. Setup and sizing follow the same
     * order as the list dialog.
     */
    public static void showCallDialog(Context activity, String title, String msge, View.OnClickListener callOnClickListener) {
        final Dialog dialog = new CustomDialog(activity, R.style.dialogdialog);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialoganimationstyle);  //添加动画
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_alert_call, null);
        TextView tv_alert_call_title = (TextView) view.findViewById(R.id.tv_alert_call_title);//标题
        TextView tv_alert_call_message = (TextView) view.findViewById(R.id.tv_alert_call_message);
        TextView tv_alert_call_cancel = (TextView) view.findViewById(R.id.tv_alert_call_cancel);
        TextView tv_alert_call_phone = (TextView) view.findViewById(R.id.tv_alert_call_phone);
        // The caller's listener is attached as is. Tapping the phone view does not close the
        // dialog unless that listener does so.
        tv_alert_call_phone.setOnClickListener(callOnClickListener);
        if (null == title) {
            tv_alert_call_title.setVisibility(View.GONE);
        } else {
            tv_alert_call_title.setText(title);
        }
        tv_alert_call_title.setText(title);
        tv_alert_call_message.setText(msge);
        int width = ActivityHelper.getScreenWidth(activity);
        dialog.setContentView(view, new LinearLayout.LayoutParams(width - 60, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        // The cancel view dismisses the dialog. An outside touch also closes it, through the
        // default cancel.
        tv_alert_call_cancel.setOnClickListener(new DismissOnClickListener(dialog));
    }

    /**
     * Shared across calls so that only one exit notice is shown at a time. It keeps the Context it
     * was first built with until an exit listener sets it back to null, or until that activity is
     * destroyed: the next call then builds it afresh on its own Context.
     */
    static Dialog exitDialog;

    /**
     * Shows the exit notice with fixed title and message text, unless one is already on screen.
     */
    public static void showExitDialog(final Context activity) {

        // A Dialog built with a theme id wraps its Context in a ContextThemeWrapper, so
        // getBaseContext returns the Context that was passed when the stored dialog was created.
        Context owner = exitDialog == null ? null : ((ContextWrapper) exitDialog.getContext()).getBaseContext();
        // The dialog is rebuilt when none exists or when its owning Activity is destroyed. An
        // owner that is not an Activity never counts as destroyed.
        if (exitDialog == null || (owner instanceof Activity && ((Activity) owner).isDestroyed())) {
            exitDialog = new CustomDialog(activity, R.style.dialogdialog);
        }
        // A notice that is already visible makes the call return early, so repeated calls never
        // stack. A dialog rebuilt just above is never showing.
        if (exitDialog != null && exitDialog.isShowing()) {
            return;
        }
        exitDialog.setCanceledOnTouchOutside(false);
        Window window = exitDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialoganimationstyle);  //添加动画
        // The view is inflated from this call's Context, which can differ from the one the reused
        // dialog was built with.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_exit_app, null);
        TextView tv_alert_exit_app_title = (TextView) view.findViewById(R.id.tv_alert_exit_app_title);//标题
        TextView tv_alert_exit_app_message = (TextView) view.findViewById(R.id.tv_alert_exit_app_message);
        TextView tv_alert_exit_app_sure = (TextView) view.findViewById(R.id.tv_alert_exit_app_sure);

        tv_alert_exit_app_title.setText("下线通知");
        tv_alert_exit_app_message.setText("您的账号已在其他地方登录，请重新登录");

        // Same sizing as the other dialogs. Example: a 720 px screen gives 660 px.
        int screenWidth = ActivityHelper.getScreenWidth(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                screenWidth - 60, LinearLayout.LayoutParams.WRAP_CONTENT);
        exitDialog.setContentView(view, layoutParams);
        exitDialog.show();
        exitDialog.setCanceledOnTouchOutside(true);
        // Cancel and the confirm view both run the Exit listeners with this call's Context. They
        // start MainActivity and reset exitDialog.
        exitDialog.setOnCancelListener(new ExitOnCancelListener(activity));
        tv_alert_exit_app_sure.setOnClickListener(new ExitOnClickListener(activity));
    }
}
