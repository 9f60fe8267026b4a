/*
 * Restyles the shortcut login button as the phone field changes: white text on an orange
 * background once the text has 11 or more characters, grey otherwise. It changes only the look,
 * never whether the button is enabled.
 */
package com.braneno.jinli.event.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.braneno.jinli.event.R;

class ShortcutPhoneWatcher implements TextWatcher {

    final ShortcutLoginFragment fragment;

    ShortcutPhoneWatcher(ShortcutLoginFragment fragment) {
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
        // Reads the field itself rather than editable; both hold the same text here. For example,
        // 10 characters leave the button grey, and the 11th turns it orange.
        String str = fragment.phoneInput.getText().toString();
        fragment.submitButton.setTextColor(!TextUtils.isEmpty(str) && str.length() >= 11
                ? fragment.getResources().getColor(R.color.white)
                : fragment.getResources().getColor(R.color.color_7f7f7f));
        fragment.submitButton.setBackgroundResource(!TextUtils.isEmpty(str) && str.length() >= 11
                ? R.drawable.btn_ff6600_r2_bg
                : R.drawable.btn_efefef_r2_bg);
    }
}
