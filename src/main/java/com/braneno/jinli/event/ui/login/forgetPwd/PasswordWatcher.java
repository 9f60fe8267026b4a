/*
 * Ties the save button of the new-password screen to what is typed, so that its text color,
 * background and enabled state change together on each edit.
 */
package com.braneno.jinli.event.ui.login.forgetPwd;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.braneno.jinli.event.R;

/**
 * Save is enabled at 6 or more characters. The length is counted after trimming, as
 * ResetPasswordFragment trims before it sends.
 */
class PasswordWatcher implements TextWatcher {

    final ResetPasswordFragment fragment;

    PasswordWatcher(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reads the field rather than editable. For example, "  abc12  " trims to 5 characters and
        // leaves save disabled, while "abc123" enables it.
        String str = fragment.passwordInput.getText().toString().trim();
        fragment.saveButton.setTextColor(!TextUtils.isEmpty(str) && str.length() >= 6
                ? fragment.getResources().getColor(R.color.white)
                : fragment.getResources().getColor(R.color.color_7f7f7f));
        fragment.saveButton.setBackgroundColor(!TextUtils.isEmpty(str) && str.length() >= 6
                ? fragment.getResources().getColor(R.color.color_ff6600)
                : fragment.getResources().getColor(R.color.color_efefef));
        // Uses the same test as the two styling calls, so the look and the state always agree.
        fragment.saveButton.setEnabled(!TextUtils.isEmpty(str) && str.length() >= 6);
    }
}
