/*
 * Service that downloads an APK from the URL in its start intent, shows download progress in a
 * notification, and reports the result to DownloadHandler. onStartCommand reads the "strUrl" and
 * "TitleID" extras, picks the target file only when external storage is mounted, and posts a 0/100
 * progress notification that opens MainActivity. It then runs DownloadTask on DataManager's
 * executor. DownloadTask prepares the directory and file and calls downloadFile, which streams the
 * body into the file and updates the shared notification builder. The task sends NOTIFY_ID on
 * success and FAILED_CODE otherwise; success needs the byte count to equal Content-Length and the
 * archive to match this app's package name and signatures.
 */
package com.vellazo.common.downloadapk;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.app.Notification;

import com.vellazo.assess.MainActivity;
import com.vellazo.assess.R;
import com.vellazo.assess.util.DataManager;
import com.vellazo.assess.util.LogUtil;
import com.vellazo.common.config.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public class UpdateAPKServer extends Service {
    /**
     * Serves both as the notification id and as the success message code.
     */
    public static final int NOTIFY_ID = 0;
    public static final int FAILED_CODE = 1;
    NotificationManager notificationManager;
    Notification.Builder builder;
    Intent intent;
    PendingIntent pendingIntent;
    /**
     * String resource id whose text, plus ".apk", names the saved file.
     */
    private int titleId = 0;
    /**
     * Stays null until onStartCommand finds mounted storage. run() then dereferences it, and its
     * catch turns the resulting exception into FAILED_CODE.
     */
    private File saveDir = null;

    File apkFile = null;

    /**
     * The handler is created while the service object is constructed, so messages are handled on
     * that thread's looper.
     */
    private Handler handler = new DownloadHandler(this);

    class DownloadTask implements Runnable {
        /**
         * The message is obtained when the task is constructed. Each path through run() sends it
         * exactly once, with what set to the outcome.
         */
        private Message message = handler.obtainMessage();
        private String url = "";

        public DownloadTask(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            // Starts as the success code and is overwritten only on failure.
            message.what = NOTIFY_ID;
            try {
                if (!saveDir.exists()) {
                    saveDir.mkdirs();
                }
                // An existing file is kept here. downloadFile later opens it with append false,
                // which truncates the old contents.
                if (!apkFile.exists()) {
                    apkFile.createNewFile();
                }
                boolean isComplete = downloadFile(url, apkFile);// 下载Apk
                if (isComplete) {// 下载完毕
                    handler.sendMessage(message);
                } else {// 失败情况
                    message.what = FAILED_CODE;
                    handler.sendMessage(message);
                }
            } catch (Exception e) {
                message.what = FAILED_CODE;
                handler.sendMessage(message);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 地址
        String url = intent.getStringExtra("strUrl");
        // 名称
        titleId = intent.getIntExtra("TitleID", 0);
        // If storage is not mounted, saveDir and apkFile keep their previous values, which are
        // null on the first start.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // 获取缓存路径
            saveDir = new File(AppConfig.DOWNLOAD_DIR);
            // A missing "TitleID" extra gives 0, and getString(0) throws
            // Resources.NotFoundException.
            apkFile = new File(saveDir.getPath(),
                    getResources().getString(titleId) + ".apk");
        }
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The builder is a field because downloadFile later updates its progress and text on the
        // worker thread.
        builder = new Notification.Builder(this);
        builder.setSmallIcon(R.drawable.ic_launcher);
        this.intent = new Intent(this, MainActivity.class);
        pendingIntent = PendingIntent.getActivity(this, 0,
                this.intent, 0);

        // 设置通知属性
        builder.setTicker("开始下载");
        builder.setContentTitle("正在下载");
        builder.setContentIntent(pendingIntent);
        // 设置进条度
        builder.setProgress(100, 0, false);

        // Every later notify call uses the same id, so each update replaces this notification.
        notificationManager.notify(NOTIFY_ID, builder.build());
        // 启动新线程下载软件
        DataManager.getInstance().execute(new DownloadTask(url));
        // If the process is killed, the system restarts the service and redelivers this intent.
        return START_REDELIVER_INTENT;
    }

    /**
     * 从服务器下载最新Apk
     */
    public boolean downloadFile(String sourceUrl, File target) {
        URL url;
        InputStream inputStream = null;
        FileOutputStream outputSteam = null;
        HttpURLConnection conn = null;
        long curLen = 0;
        long totalLen = 0;
        boolean isCompleted = false;
        try {
            url = new URL(sourceUrl);
            conn = (HttpURLConnection) url.openConnection();

            conn.setRequestProperty("User-Agent", "PacificHttpClient");
            // Connect timeout is 100 s and read timeout is 20 s.
            conn.setConnectTimeout(100 * 1000);
            conn.setReadTimeout(20 * 1000);

            // getContentLength returns -1 when the header is absent; curLen starts at 0 and never
            // equals -1, so such a download always counts as incomplete.
            totalLen = conn.getContentLength();
            // 请求错误，抛出异常
            int curCode =  conn.getResponseCode();
            // Only 404 is rejected here. For other error statuses, getInputStream throws
            // IOException, which lands in the same catch.
            if (curCode == 404) {
                throw new Exception("fail!");
            }

            inputStream = conn.getInputStream();
            // append false overwrites any earlier partial download.
            outputSteam = new FileOutputStream(target, false);
            byte[] buffer = new byte[4096];
            int readSize = 0;
            int downLoadCount = 0;
            while ((readSize = inputStream.read(buffer)) > 0) {
                outputSteam.write(buffer, 0, readSize);
                // curLen is a long, so 100 * curLen does not overflow for large files.
                curLen += readSize;
                // 控制通知栏进度条更新次数，避免更新过于频繁。
                if (downLoadCount == 0
                        || (int) (100 * curLen / totalLen) - 1 > downLoadCount) {
                    // Reached on the first chunk, then whenever the percentage exceeds count + 1.
                    // For a 1,000,000-byte file the first update shows 0% and sets count to 1; the
                    // next comes at 3% (3 - 1 > 1), then roughly once per point, for at most about
                    // 100 notifications.
                    downLoadCount++;
                    builder.setProgress(100, (int) (100 * curLen / totalLen), false);

                    LogUtil.d(UpdateAPKServer.class,
                            "downLoadCount = " + downLoadCount + " 百分比 ="
                                    + (int) (100 * curLen / totalLen));

                    // Example: 420,000 of 1,000,000 bytes gives the text "42%".
                    builder.setContentText((curLen * 100 / totalLen) + "%");
                    notificationManager.notify(NOTIFY_ID, builder.build());
                }
            }

        } catch (Exception e) {
        } finally {
            // The connection is disconnected before the streams are closed; an IOException from
            // closing is only printed.
            try {
                if (conn != null) {
                    conn.disconnect();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputSteam != null) {
                    outputSteam.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // This also runs after an exception. Example: a download cut at 600,000 of 1,000,000 bytes
        // returns false without parsing the archive; a full 1,000,000 bytes then needs the
        // signature check to pass.
        isCompleted = (curLen == totalLen) && hasMatchingSignature(target);
        LogUtil.d(UpdateAPKServer.class, "isComplete = " + isCompleted);
        return isCompleted;
    }

    /**
     * Parses the downloaded archive with GET_SIGNATURES and returns true only when its package
     * name equals this app's and its signature array equals the installed one, element by element
     * and in order. An unparseable archive, missing signatures or any exception gives false.
     */
    private boolean hasMatchingSignature(File apkFile) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
                return false;
            }
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return getPackageName().equals(archiveInfo.packageName)
                    && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (Exception e) {
            return false;
        }
    }
}
