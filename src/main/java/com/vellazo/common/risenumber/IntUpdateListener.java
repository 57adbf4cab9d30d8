/*
 * The integer counterpart of the float listener. On each frame it parses the animated Integer,
 * logs it and shows it with thousands grouping and no decimals. On the final frame it sets the
 * view to idle and calls the view's end callback.
 */
package com.vellazo.common.risenumber;

import android.animation.ValueAnimator;

import com.vellazo.assess.util.LogUtil;

class IntUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final RiseNumberTextView textView;

	IntUpdateListener(RiseNumberTextView textView) {
		this.textView = textView;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// Logs the same formatted value that is then displayed, once per frame.
		LogUtil.log(
				RiseNumberTextView.class,
				NumberFormats.getFormat("###,###,###,###,###").format(
						Integer.parseInt(animation.getAnimatedValue().toString())));
		this.textView.setText(""
				+ NumberFormats.getFormat("###,###,###,###,###").format(
						Integer.parseInt(animation.getAnimatedValue().toString())));
		if (animation.getAnimatedValue().toString().equalsIgnoreCase(this.textView.endValue + "")) {
			this.textView.setText(NumberFormats.getFormat("###,###,###,###,###").format(
					Integer.parseInt(this.textView.endValue + "")));
		}
		this.textView.setText(NumberFormats.getFormat("###,###,###,###,###").format(
				Integer.parseInt(animation.getAnimatedValue().toString())));
		// A fraction of 1 marks the final frame, after which start() is accepted again.
		if (animation.getAnimatedFraction() >= 1) {
			textView.state = RiseNumberTextView.STATE_IDLE;
			if (textView.onEnd != null) {
				textView.onEnd.onEnd();
			}
		}
	}
}
