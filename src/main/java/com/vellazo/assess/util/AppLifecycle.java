/*
 * Keeps a static list of open activities: add skips one already listed, remove drops one, and
 * exitApp finishes each listed activity that is not already finishing. All three methods lock on
 * the class, so the list is used by one thread at a time.
 */
package com.vellazo.assess.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的界面登记表：BaseActivity 创建时登记、销毁时注销，退出程序时关闭所有登记的界面
 */
public class AppLifecycle {

	private static final List<Activity> activities = new ArrayList<Activity>();

	private AppLifecycle() {
	}

	public static synchronized void addActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	public static synchronized void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/** 退出程序：关闭所有登记的界面 */
	public static synchronized void exitApp() {
		// 先复制再清空，界面 onDestroy 里的 removeActivity 不会影响遍历
		List<Activity> open = new ArrayList<Activity>(activities);
		activities.clear();
		for (Activity activity : open) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
