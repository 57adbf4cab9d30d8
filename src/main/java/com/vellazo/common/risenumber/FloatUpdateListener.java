/*
 * Redraws the owning number view on every frame of its float animation, formatting the animated
 * value with thousands grouping and either two decimals or none. When the animation fraction
 * reaches 1, it returns the view to idle and fires the view's end callback.
 */
package com.vellazo.common.risenumber;

import android.animation.ValueAnimator;

class FloatUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	final RiseNumberTextView textView;

	FloatUpdateListener(RiseNumberTextView textView) {
		this.textView = textView;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		if (this.textView.keepDecimals) {
			// The shared format uses FLOOR rounding, so it truncates: 12.349 shows as "12.34".
			this.textView
					.setText(""
							+ NumberFormats.getFormat("###,###,###,###,##0.00").format(
									Double.parseDouble(animation.getAnimatedValue().toString())));
			if (animation.getAnimatedValue().toString().equalsIgnoreCase(this.textView.endValue + "")) {
				this.textView.setText(NumberFormats.getFormat("###,###,###,###,##0.00").format(
						Double.parseDouble(this.textView.endValue + "")));
			}
		} else {
			// Whole numbers only, rounded down like the decimal form: 1234.567 shows as "1,234".
			this.textView
					.setText(""
							+ NumberFormats.getFormat("###,###,###,###,##0").format(
									Double.parseDouble(animation.getAnimatedValue().toString())));
			if (animation.getAnimatedValue().toString().equalsIgnoreCase(this.textView.endValue + "")) {
				this.textView.setText(NumberFormats.getFormat("###,###,###,###,##0").format(
						Double.parseDouble(this.textView.endValue + "")));
			}
		}
		// A fraction of 1 marks the final frame, and resetting the state lets start() run again.
		if (animation.getAnimatedFraction() >= 1) {
			textView.state = RiseNumberTextView.STATE_IDLE;
			if (textView.onEnd != null) {
				textView.onEnd.onEnd();
			}
		}
	}
}
