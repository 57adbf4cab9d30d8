/*
 * Base activity for the app's screens, built on the JPush instrumented activity. Each onCreate
 * registers the activity with AppLifecycle, hides the soft keyboard, warns when offline and
 * rebuilds the shared static BitmapUtils. onDestroy dismisses the ProgressManager overlay and
 * unregisters the activity. Subclasses get toast and loading-dialog helpers, tap-to-hide-keyboard,
 * and opt-in double-back-to-exit by overriding shouldDoubleTapExit.
 */
package com.vellazo.assess;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import cn.jpush.android.api.InstrumentedActivity;

import com.lidroid.xutils.BitmapUtils;
import com.vellazo.assess.util.ActivityHelper;
import com.vellazo.assess.util.AppLifecycle;
import com.vellazo.common.progress.ProgressHud;
import com.vellazo.common.progress.ProgressManager;

public class BaseActivity extends InstrumentedActivity {

	public static final String TAG = BaseActivity.class.getSimpleName();
	/**
	 * Shared by every activity; each onCreate replaces it with a freshly configured instance, so
	 * displayImage uses whichever activity was created last.
	 */
	public static BitmapUtils bitmapUtils;
	/**
	 * Static so the two-second back-press window carries across activity instances.
	 */
	private static long lastBackPressTime;

	/**
	 * 判断网络连接状态
	 * 
	 * @return true 网络已连接，false 网络无法连接
	 */
	public static boolean isNetworkAvailable(Context context) {
		// The context argument is ignored; this reads TheApplication.instance, so it relies on
		// TheApplication.onCreate having run first.
		ConnectivityManager connectivity = (ConnectivityManager) TheApplication.instance
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null && info.isConnected()) {
				if (info.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Shows a ProgressHud warning and schedules its dismissal only when no connection is active;
	 * it does nothing when online.
	 */
	public static void checkNetworkConnected(Context ctx) {
		if (!isNetworkAvailable(ctx)) {
			ProgressHud.showInfoWithStatus(ctx, "联网失败，请保持网络畅通");
			ProgressHud.scheduleDismiss(ctx);
		}
	}

	public void showToast(final String msg) {
		// Posted through runOnUiThread so callers on background threads can also show the custom
		// toast.
		runOnUiThread(new ToastRunnable(this, msg));
	}

	ProgressDialog progressDialog;

	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			// Cleared after dismissing so a repeated call skips the already closed dialog.
			progressDialog = null;
		}
	}

	AlertDialog loadingDialog;

	/**
	 * Each call shows a new dialog and overwrites loadingDialog, so dismissLoadingDialog only
	 * closes the most recently shown one.
	 */
	@SuppressLint("NewApi")
	protected void showProgressDialog(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.dialog);
		builder.setView(View.inflate(context, R.layout.pbar_bg, null));
		loadingDialog = builder.show();
	}

	public void dismissLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLifecycle.addActivity(this);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Network check and image setup run after AppLifecycle registration, on every activity
		// creation.
		ActivityHelper.init(this);
		checkNetworkConnected(this);
		initBitmapUtils();
	}

	public void displayImage(View v, String imgUrl) {
		bitmapUtils.display(v, imgUrl);
	}

	@Override
	protected void onDestroy() {
		ProgressManager.getInstance(this).dismiss();
		AppLifecycle.removeActivity(this);
		super.onDestroy();
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// On a touch-down while a focused view has a window, the keyboard is hidden and the hide
		// result is returned as the event's handled flag, so super is skipped.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null
					&& getCurrentFocus().getWindowToken() != null) {
				InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				return manager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(), 0);
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Example: with lastBackPressTime 0, a back press at 10000 ms shows the hint and records
		// 10000; another at 11500 ms is 1500 ms later, within 2000, so the app exits. With the
		// flag on, non-back keys return false without reaching super.
		if (shouldDoubleTapExit()) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				long curTime = System.currentTimeMillis();
				if (curTime - lastBackPressTime > 2000) {
					showToast("再按一次退出程序");
					lastBackPressTime = curTime;
					return true;
				} else {
					AppLifecycle.exitApp();
				}
			}
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Hook for subclasses; the default leaves key handling to the platform.
	 */
	protected boolean shouldDoubleTapExit() {
		return false;
	}

	private void initBitmapUtils() {
		bitmapUtils = new BitmapUtils(getApplicationContext());
		// Connect timeout in milliseconds, 20 seconds.
		bitmapUtils.configDefaultConnectTimeout(20000);
		bitmapUtils.configDefaultLoadingImage(R.drawable.icon_loading_default);
		bitmapUtils
				.configDefaultLoadFailedImage(R.drawable.icon_loading_default);
		// RGB_565 uses two bytes per pixel and drops alpha.
		bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
		bitmapUtils.configDiskCacheEnabled(false);
		// Pool size scales with cores, e.g. 4 cores give 4 * 2 + 1 = 9 threads.
		bitmapUtils.configThreadPoolSize(Runtime.getRuntime()
				.availableProcessors() * 2 + 1);
	}

}
