package com.vellazo.common.downloadapk;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Ends a download of UpdateAPKServer on the service's main thread. NOTIFY_ID (0) means apkFile is
 * complete: the progress notification goes and the installer opens on it. FAILED_CODE (1) takes
 * the notification away and says the download failed. Either way the service stops.
 */
class DownloadHandler extends Handler {

	final UpdateAPKServer service;

	DownloadHandler(UpdateAPKServer service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case UpdateAPKServer.NOTIFY_ID:
			service.notificationManager.cancel(UpdateAPKServer.NOTIFY_ID);
			// Same install intent as UpdateChecker.installApk; a Service needs NEW_TASK to start it.
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.fromFile(service.apkFile), "application/vnd.android.package-archive");
			service.startActivity(intent);
			service.stopSelf();
			break;
		case UpdateAPKServer.FAILED_CODE:
			service.notificationManager.cancel(UpdateAPKServer.NOTIFY_ID);
			Toast.makeText(service, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
			service.stopSelf();
			break;
		}
	}
}
