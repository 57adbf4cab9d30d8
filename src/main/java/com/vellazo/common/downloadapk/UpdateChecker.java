/*
 * Runnable that compares the installed versionCode with versionInfo.versionCode and picks one
 * outcome, passing it to UpdateHandler as a message. If the server version is newer, it reads the
 * remote Content-Length. It then either installs an APK already in DOWNLOAD_DIR whose length and
 * signatures match, or shows an update dialog built from the version details. Otherwise it deletes
 * any leftover APK and, when showToast is set, reports that the app is current. Confirming the
 * dialog makes UpdateConfirmListener start UpdateAPKServer with downloadUrl, which is why that
 * field and activity are package-visible.
 */
package com.vellazo.common.downloadapk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.vellazo.assess.R;
import com.vellazo.assess.entity.VersionInfo;
import com.vellazo.assess.util.DeviceUtils;
import com.vellazo.assess.util.FileSizeUtils;
import com.vellazo.common.config.AppConfig;
import com.vellazo.common.dialog.DialogFactory;
import com.vellazo.common.progress.ProgressHud;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

public class UpdateChecker implements Runnable {
    /**
     * Set in checkUpdate and later read by UpdateConfirmListener; null until checkUpdate runs.
     */
    String downloadUrl;
    Activity activity;
    private VersionInfo versionInfo;
    /**
     * Also decides whether run() shows and dismisses the ProgressHud.
     */
    private boolean showToast = false;
    /**
     * UpdateHandler uses Handler's default constructor, so it binds to the looper of the thread
     * that creates this checker. Creating it on a thread without a looper throws RuntimeException.
     */
    private Handler handler = new UpdateHandler(this);


    static final int MSG_SHOW_UPDATE = 1;
    static final int MSG_INSTALL = 2;
    static final int MSG_LATEST_TOAST = 3;


    public UpdateChecker(Activity context, boolean showToast, VersionInfo versionInfo) {
        this.activity = context;
        this.showToast = showToast;
        this.versionInfo = versionInfo;
    }

    @Override
    public void run() {
        // Without a network connection nothing happens, not even the toast.
        if (!DeviceUtils.isNetworkConnected(activity)) {
            return;
        }
        if (showToast) {
            ProgressHud.show(activity);
        }
        checkUpdate();
        if (showToast) {
            ProgressHud.dismiss(activity);
        }
    }

    /**
     * 开始检测
     */
    private synchronized void checkUpdate() {
        // Sent at most once. It is never sent when an exception occurs, or when the app is current
        // and showToast is false.
        Message message = Message.obtain();
        try {
            downloadUrl = versionInfo.url;

            // This matches the file UpdateAPKServer writes, because UpdateConfirmListener passes
            // R.string.app_name as "TitleID".
            File apkFile = new File(AppConfig.DOWNLOAD_DIR, activity.getResources().getString(R.string.app_name) + ".apk");
            // A failed lookup gives -1, so any non-negative server code counts as newer.
            int vCode = getCurrentVersionCode();
            // Example: installed 12 with server "13" takes the update branch, while "12" takes the
            // latest branch. A non-numeric code throws NumberFormatException, which the catch
            // below only prints.
            if (vCode < Integer.parseInt(versionInfo.versionCode)) {
                long contentLength = fetchContentLength(downloadUrl);
                // A previous download is reused without asking when it has the same length and
                // signatures. With a remote length of -1, no file can match and the dialog is
                // shown.
                if (apkFile.exists() && apkFile.length() == contentLength && hasMatchingSignature(apkFile)) {
                    message.obj = apkFile;
                    message.what = MSG_INSTALL;
                    handler.sendMessage(message);
                } else {
                    // The size shown in the dialog comes from the Content-Length just fetched.
                    message.obj = buildUpdateMessage(versionInfo.version, versionInfo.description, contentLength);
                    message.what = MSG_SHOW_UPDATE;
                    handler.sendMessage(message);
                }
            } else {
                if (this.showToast) {
                    message.obj = "当前为最新版本";
                    message.what = MSG_LATEST_TOAST;
                    handler.sendMessage(message);
                }
                // Once the app is current, any APK left from an earlier update is removed.
                deleteFile(apkFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the dialog text as newline-separated lines, with one leading and one trailing
     * newline, ending with the raw description.
     */
    private String buildUpdateMessage(String versionName, String description, long fileSize) {
        StringBuilder builder = new StringBuilder();
        builder.append("\n");
        builder.append("最新版本:" + versionName);
        builder.append("\n");
        builder.append("新版本大小:" + FileSizeUtils.formatFileSize(fileSize));
        builder.append("\n");
        builder.append("更新内容");
        builder.append("\n");
        builder.append("欢迎升级" + activity.getResources().getString(R.string.app_name) + " " + versionName + ",本次修复内容如下:");
        builder.append("\n");
        builder.append(description);
        builder.append("\n");
        return builder.toString();
    }

    /**
     * 获取当前apk版本号
     */

    public int getCurrentVersionCode() {
        // Stays -1 if the package lookup throws.
        int versionCode = -1;
        try {
            versionCode = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * The result of delete() is ignored.
     */
    private void deleteFile(File file) {
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Same check as UpdateAPKServer: the archive must carry this app's package name and an equal
     * signature array, and any failure gives false.
     */
    private boolean hasMatchingSignature(File apkFile) {
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
                return false;
            }
            PackageInfo installedInfo = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            return activity.getPackageName().equals(archiveInfo.packageName)
                    && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Reading the header sends the request; the status code is not checked. The result is 0 on a
     * malformed URL or IOException, and -1 when the header is absent.
     */
    private long fetchContentLength(String url) {
        long totalLen = 0;
        try {
            URL sourceUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) sourceUrl.openConnection();
            conn.setRequestProperty("User-Agent", "PacificHttpClient");
            // The timeouts are the same as in UpdateAPKServer.downloadFile.
            conn.setConnectTimeout(100 * 1000);
            conn.setReadTimeout(20 * 1000);
            totalLen = conn.getContentLength();
            conn.disconnect();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return totalLen;
    }


    /**
     * 安装APK
     *
     * @param apkfile
     */
    void installApk(File apkfile) {
        // NEW_TASK lets the installer run as its own task.
        Intent intent = new Intent();
        // 执行动作
        // 执行的数据类型
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    /**
     * 版本更新提示
     */
    protected void showUpdateDialog(String msg) {
        try {
            // The dialog is skipped while the activity is finishing, and any exception is only
            // printed.
            if (!activity.isFinishing()) {


                // The labels map to btn1 and btn2 of showCustomConfirmDialog.
                // UpdateConfirmListener acts only on position -1, and no ResultCallback is given.
                DialogFactory.showCustomConfirmDialog(activity, "版本更新", msg, "立即下载", "以后再说", new UpdateConfirmListener(this), null);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
