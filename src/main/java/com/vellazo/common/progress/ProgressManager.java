package com.vellazo.common.progress;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vellazo.assess.R;

/**
 * One SVProgressHUD-style overlay per activity: the layout_svprogresshud container holding the
 * view_svprogressdefault box (loading image, status image, progress bar, message). While shown it
 * is added to the activity's content view and covers it; dismiss takes it off again. The instance
 * is kept as a tag on the activity's decor view, so it lives and goes with that activity.
 * ProgressHud's static calls use the same instance.
 */
public class ProgressManager {

	/**
	 * How long a status message stays before scheduleDismiss takes the HUD away.
	 */
	private static final long DISMISS_DELAY = 1000;

	/**
	 * Null when the Context given to getInstance is not an activity: every call then does nothing.
	 */
	private final Activity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable dismissTask = new Runnable() {
		@Override
		public void run() {
			dismiss();
		}
	};
	private View hudView;
	private ImageView ivBigLoading;
	private ImageView ivSmallLoading;
	private ProgressBar circleProgressBar;
	private TextView tvMsg;

	private ProgressManager(Activity activity) {
		this.activity = activity;
	}

	public static ProgressManager getInstance(Context ctx) {
		Activity activity = findActivity(ctx);
		if (activity == null) {
			return new ProgressManager(null);
		}
		View decorView = activity.getWindow().getDecorView();
		ProgressManager manager = (ProgressManager) decorView.getTag(R.id.sv_outmost_container);
		if (manager == null) {
			manager = new ProgressManager(activity);
			decorView.setTag(R.id.sv_outmost_container, manager);
		}
		return manager;
	}

	/**
	 * The HUD's progress bar (max 100). It shows only once setText or show has put the HUD up.
	 */
	public static ProgressBar getProgressBar(Context ctx) {
		ProgressManager manager = getInstance(ctx);
		if (manager.activity == null) {
			return null;
		}
		manager.buildViews();
		return manager.circleProgressBar;
	}

	/**
	 * Shows msg under the progress bar and puts the HUD up if it is not shown yet.
	 */
	public static void setText(Context ctx, String msg) {
		ProgressManager manager = getInstance(ctx);
		if (manager.activity == null) {
			return;
		}
		manager.buildViews();
		manager.tvMsg.setText(msg);
		manager.tvMsg.setVisibility(View.VISIBLE);
		manager.attach();
	}

	public static void dismiss(Context ctx) {
		getInstance(ctx).dismiss();
	}

	/**
	 * Loading state: the big loading image alone.
	 */
	void show() {
		if (activity == null) {
			return;
		}
		handler.removeCallbacks(dismissTask);
		buildViews();
		ivBigLoading.setVisibility(View.VISIBLE);
		ivSmallLoading.setVisibility(View.GONE);
		circleProgressBar.setVisibility(View.GONE);
		tvMsg.setVisibility(View.GONE);
		attach();
	}

	/**
	 * Info state: the info image and msg. Like SVProgressHUD, it goes away by itself after
	 * DISMISS_DELAY.
	 */
	void showInfoWithStatus(String msg) {
		if (activity == null) {
			return;
		}
		handler.removeCallbacks(dismissTask);
		buildViews();
		ivBigLoading.setVisibility(View.GONE);
		ivSmallLoading.setImageResource(R.drawable.ic_svstatus_info);
		ivSmallLoading.setVisibility(View.VISIBLE);
		circleProgressBar.setVisibility(View.GONE);
		tvMsg.setText(msg);
		tvMsg.setVisibility(View.VISIBLE);
		attach();
		scheduleDismiss();
	}

	/**
	 * Dismisses after DISMISS_DELAY; a later show or dismiss cancels the pending one.
	 */
	void scheduleDismiss() {
		if (activity == null) {
			return;
		}
		handler.removeCallbacks(dismissTask);
		handler.postDelayed(dismissTask, DISMISS_DELAY);
	}

	public void dismiss() {
		handler.removeCallbacks(dismissTask);
		if (hudView != null && hudView.getParent() != null) {
			((ViewGroup) hudView.getParent()).removeView(hudView);
		}
	}

	private void buildViews() {
		if (hudView != null) {
			return;
		}
		LayoutInflater inflater = LayoutInflater.from(activity);
		hudView = inflater.inflate(R.layout.layout_svprogresshud, null, false);
		ViewGroup container = (ViewGroup) hudView.findViewById(R.id.sv_outmost_container);
		View box = inflater.inflate(R.layout.view_svprogressdefault, container, false);
		container.addView(box);
		ivBigLoading = (ImageView) box.findViewById(R.id.ivBigLoading);
		ivSmallLoading = (ImageView) box.findViewById(R.id.ivSmallLoading);
		circleProgressBar = (ProgressBar) box.findViewById(R.id.circleProgressBar);
		tvMsg = (TextView) box.findViewById(R.id.tvMsg);
	}

	private void attach() {
		if (hudView.getParent() == null) {
			ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
			content.addView(hudView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		hudView.bringToFront();
	}

	private static Activity findActivity(Context ctx) {
		while (ctx instanceof ContextWrapper) {
			if (ctx instanceof Activity) {
				return (Activity) ctx;
			}
			ctx = ((ContextWrapper) ctx).getBaseContext();
		}
		return null;
	}
}
