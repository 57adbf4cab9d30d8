package com.vellazo.common.config;

import android.content.Context;
import android.os.Environment;

import com.vellazo.assess.TheApplication;

import java.io.File;

/**
 * Where the shared code keeps its files. Read only after the application has started.
 */
public class AppConfig {

	/**
	 * Directory of the downloaded update APK: the app's external download directory, or its cache
	 * directory when external storage is not available.
	 */
	public static final String DOWNLOAD_DIR = downloadDir(TheApplication.instance);

	private static String downloadDir(Context context) {
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		if (dir == null) {
			dir = context.getCacheDir();
		}
		return dir.getAbsolutePath();
	}
}
