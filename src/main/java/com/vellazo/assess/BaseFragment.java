/*
 * Base fragment giving subclasses a network check, a short toast, a loading dialog and reuse of a
 * cached root view. A subclass that stores its inflated layout in rootView gets that same view
 * back on later onCreateView calls instead of a new inflation.
 */
package com.vellazo.assess;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

@SuppressLint("NewApi")
public class BaseFragment extends Fragment {

	/**
	 * 判断网络连接状态
	 * 
	 * @return true 网络已连接，false 网络无法连接
	 */
	public static boolean isNetworkAvailable(Context context) {
		// The context parameter is unused; the service comes from TheApplication.instance.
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

	protected View rootView;
	/**
	 * Set by showProgressDialog and nulled by dismissProgressDialog; a second show overwrites the
	 * reference.
	 */
	private AlertDialog progressDialog;

	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	public void showToast(String msg) {
		// Uses the application context, so it works even when the fragment is detached.
		Toast.makeText(TheApplication.instance, msg, Toast.LENGTH_SHORT).show();
	}

	protected void showProgressDialog(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context,
				R.style.dialog);
		builder.setView(View.inflate(context, R.layout.pbar_bg, null));
		progressDialog = builder.show();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A cached view is detached from its old parent first, since a view cannot be added to a
		// second parent; without a cached view, the platform default applies.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
			return rootView;
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
