/*
 * Drives the submit button of RegisterFragment from its verification input. The button is enabled
 * and drawn in the theme color only once the code has at least four characters.
 */
package com.braneno.jinli.event.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.braneno.jinli.event.R;

class PwdInputWatcher implements TextWatcher {
    final RegisterFragment fragment;

    PwdInputWatcher(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String code = fragment.verifyInput.getText().toString();
        fragment.loginButton.setBackgroundColor(!TextUtils.isEmpty(code) && code.length() >= 4 ? fragment.getResources().getColor(R.color.color_theme) : fragment.getResources().getColor(R.color.color_efefef));
        fragment.loginButton.setTextColor(!TextUtils.isEmpty(code) && code.length() >= 4 ? fragment.getResources().getColor(R.color.white) : fragment.getResources().getColor(R.color.color_7f7f7f));
        fragment.loginButton.setEnabled(!TextUtils.isEmpty(code) && code.length() >= 4);
    }
}
