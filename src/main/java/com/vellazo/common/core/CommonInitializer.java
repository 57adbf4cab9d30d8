package com.vellazo.common.core;

import android.content.Context;

/**
 * Started by the application when it is created.
 */
public class CommonInitializer {

	private static final CommonInitializer INSTANCE = new CommonInitializer();

	private CommonInitializer() {
	}

	public static CommonInitializer getInstance() {
		return INSTANCE;
	}

	/**
	 * The shared code needs nothing prepared here: what it reads (the server setting, the download
	 * directory) it reads through TheApplication.instance when first used.
	 */
	public void init(Context context) {
	}
}
