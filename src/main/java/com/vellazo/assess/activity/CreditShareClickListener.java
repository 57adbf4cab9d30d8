/*
 * Click listener that passes the activity's WebView and its four share fields to
 * CreditActivity.callback.share.
 */
package com.vellazo.assess.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 分享点击监听器
 */
final class CreditShareClickListener implements OnClickListener {
	final CreditActivity activity;

	CreditShareClickListener(CreditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With no callback registered the click does nothing; the share fields are read at click
		// time, not when the listener is built.
		if (CreditActivity.callback != null)
			CreditActivity.callback.share(activity.webView,
					activity.shareTitle,
					activity.shareContent, activity.shareUrl,
					activity.shareImage);
	}
}
