/*
 * Enables the send-code button only while the phone field holds a valid mobile number and the
 * button's countdown has finished, re-checking on every text change.
 */
package com.vellazo.assess.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.vellazo.assess.R;
import com.vellazo.assess.util.PhoneUtil;

/**
 * 文本改变监听器
 */
final class LoginTextWatcher implements TextWatcher {
    final LoginActivity activity;
    LoginTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the trimmed text from phoneEdit rather than the changed sequence and stores it in
        // activity.phone for later use.
        activity.phone = activity.phoneEdit.getText().toString().trim();
        if (!PhoneUtil.isMobileNumber(activity.phone)) {
            activity.sendCodeButton.setBackgroundResource(R.drawable.verificode_press_bg);
            activity.sendCodeButton.setEnabled(false);
        } else if (activity.sendCodeButton.isTimerFinished()) {
            activity.sendCodeButton.setBackgroundResource(R.drawable.verificode_normal_bg);
            activity.sendCodeButton.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
