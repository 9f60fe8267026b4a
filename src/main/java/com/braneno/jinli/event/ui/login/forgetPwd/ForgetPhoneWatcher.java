/*
 * Keeps the recovery confirm button and the clear icon in step with the phone field. Confirm is
 * orange, white-texted and enabled only at exactly 11 characters, and the clear icon shows
 * whenever the field is not empty.
 */
package com.braneno.jinli.event.ui.login.forgetPwd;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.braneno.jinli.event.R;

class ForgetPhoneWatcher implements TextWatcher {

    final ForgetPhoneFragment fragment;

    ForgetPhoneWatcher(ForgetPhoneFragment fragment) {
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
                // The length must be exact, not a minimum: 10 or 12 characters both leave confirm
                // grey and disabled.
                fragment.confirmButton.setBackgroundColor(editable.toString().length() == 11?fragment.getResources().getColor(R.color.color_ff6600) : fragment.getResources().getColor(R.color.color_efefef));
                fragment.confirmButton.setTextColor(editable.toString().length() == 11?fragment.getResources().getColor(R.color.white):fragment.getResources().getColor(R.color.color_7f7f7f));
                fragment.confirmButton.setEnabled(editable.toString().length() == 11);

                // Clearing the field through the icon calls this watcher again, which hides the
                // icon.
                if (editable.toString().length() > 0) {
                    fragment.clearButton.setVisibility(View.VISIBLE);
                } else {
                    fragment.clearButton.setVisibility(View.GONE);
                }
    }
}
