/*
 * Runnable that shows a short toast with a custom layout, run on the UI thread from
 * BaseActivity.showToast.
 */
package com.vellazo.assess;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class ToastRunnable implements Runnable {
	final BaseActivity activity;
	private final String message;

	ToastRunnable(BaseActivity activity, String message) {

		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		// makeText only supplies the duration and context; its default view is replaced by the
		// inflated toast layout below.
		Toast toast = Toast.makeText(activity.getApplicationContext(), message,
				Toast.LENGTH_SHORT);

		LayoutInflater inflate = LayoutInflater.from(activity);
		// Inflated without a parent, since the toast view has none.
		View toastRoot = inflate.inflate(R.layout.toast, null);
		TextView msg = (TextView) toastRoot.findViewById(R.id.tv_toast);
		msg.setText(message);
		toast.setView(toastRoot);
		// Bottom-centered, raised by 100 pixels.
		toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
		toast.show();
	}
}
