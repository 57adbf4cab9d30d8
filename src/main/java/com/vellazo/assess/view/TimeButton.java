package com.vellazo.assess.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * A send-code button that counts down after each tap. The screen's own click listener runs
 * first and sets the texts, backgrounds and duration; the countdown then starts, and the button
 * stays disabled showing "N" + countdown text until it ends and shows the idle text again. No
 * countdown starts before a duration has been set.
 */
public class TimeButton extends Button implements View.OnClickListener {

	private View.OnClickListener clickListener;
	private String countdownText, idleText;
	private int countdownBackground, idleBackground;
	private long duration;
	private CountDownTimer timer;

	public TimeButton(Context context) {
		super(context);
		super.setOnClickListener(this);
	}

	public TimeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnClickListener(this);
	}

	/**
	 * Keeps the screen's listener; the button stays its own listener so a tap also starts the
	 * countdown.
	 */
	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}

	/**
	 * @param text shown after the remaining seconds while counting down, e.g. "59秒后重新获取"
	 * @param background drawable resource shown while counting down
	 */
	public TimeButton setCountdownText(String text, int background) {
		countdownText = text;
		countdownBackground = background;
		return this;
	}

	/**
	 * @param text shown once the countdown has ended
	 * @param background drawable resource shown once the countdown has ended
	 */
	public TimeButton setIdleText(String text, int background) {
		idleText = text;
		idleBackground = background;
		return this;
	}

	public TimeButton setDuration(long millis) {
		duration = millis;
		return this;
	}

	/**
	 * True while no countdown is running.
	 */
	public boolean isTimerFinished() {
		return timer == null;
	}

	/**
	 * Ends a running countdown at once and shows the idle state.
	 */
	public void stopCountdown() {
		if (timer != null) {
			timer.cancel();
			showIdle();
		}
	}

	@Override
	public void onClick(View view) {
		if (clickListener != null) {
			clickListener.onClick(view);
		}
		if (timer == null && duration > 0) {
			startCountdown();
		}
	}

	private void startCountdown() {
		setEnabled(false);
		if (countdownBackground != 0) {
			setBackgroundResource(countdownBackground);
		}
		setText(duration / 1000 + countdownText);
		timer = new CountDownTimer(duration, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Rounded up, so the first tick of a 60 s countdown still reads 60.
				setText((millisUntilFinished + 999) / 1000 + countdownText);
			}

			@Override
			public void onFinish() {
				showIdle();
			}
		};
		timer.start();
	}

	private void showIdle() {
		timer = null;
		setText(idleText);
		if (idleBackground != 0) {
			setBackgroundResource(idleBackground);
		}
		setEnabled(true);
	}
}
