/*
 * TimerTask that asks the InputMethodManager, taken from phoneEdit's context, to show the soft
 * keyboard for phoneEdit with no flags (0). phoneEdit must already exist when the timer fires.
 */
package com.vellazo.assess.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * 显示键盘
 */
final class ShowKeyboardTask extends TimerTask {
	final LoginActivity activity;

	ShowKeyboardTask(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		// 显示键盘
		InputMethodManager keyboard = (InputMethodManager) activity.phoneEdit
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		keyboard.showSoftInput(activity.phoneEdit, 0);
	}
}
