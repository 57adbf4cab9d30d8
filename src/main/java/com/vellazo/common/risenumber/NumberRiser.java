/*
 * The contract for a view that counts up to a set value: the chaining setters configure it, and
 * start() runs the animation.
 */
package com.vellazo.common.risenumber;

public interface NumberRiser {

	public RiseNumberTextView setFloatValueKeepDecimals(float endValue, boolean keepDecimals);

	public RiseNumberTextView setFloatValue(float endValue);

	public RiseNumberTextView setIntValue(int endValue);

	public RiseNumberTextView setDuration(long duration);

	public void setOnEnd(RiseNumberTextView.OnEnd onEnd);

	public void start();

}
