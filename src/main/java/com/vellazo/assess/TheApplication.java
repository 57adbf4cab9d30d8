/*
 * Application entry point that publishes itself as a static instance, then initializes the Baidu
 * map SDK, JPush with the build debug flag, and the shared common module. It also holds the
 * current tab number that MainActivity writes.
 */
package com.vellazo.assess;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.vellazo.common.core.CommonInitializer;

public class TheApplication extends Application {
	public static TheApplication instance = null;
	private CommonInitializer commonInitializer;
	/**
	 * Written by MainActivity on each tab highlight; 0 until a tab is chosen.
	 */
	public static int currentTab = 0;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the SDK calls because activities and fragments read instance for system
		// services and toasts.
		instance = this;
		SDKInitializer.initialize(getApplicationContext());
		//JPush
		JPushInterface.setDebugMode(BuildFlags.DEBUG);
		JPushInterface.init(this);
		// Common
		commonInitializer = CommonInitializer.getInstance();
		commonInitializer.init(getApplicationContext());
		
	}
}
