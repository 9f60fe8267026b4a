/*
 * TextWatcher that mirrors the hidden EditText of a VerifyCodeView into its six boxes after each
 * edit. It reads and writes the view's package-private fields directly.
 */
package com.pelrania.myutils.views.verificationCode;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class VerifyCodeWatcher implements TextWatcher {
    final VerifyCodeView codeView;

    VerifyCodeWatcher(VerifyCodeView verifyCodeView) {
        codeView = verifyCodeView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        codeView.editContent = codeView.editText.getText().toString();
        if (null != codeView.inputCompleteListener) {
            // Uses >= because the shown code does not cap the EditText, so seven characters also
            // count as complete.
            if (codeView.editContent.length() >= VerifyCodeView.codeLength) {
                codeView.inputCompleteListener.onInputComplete();
            } else {
                codeView.inputCompleteListener.onInputIncomplete();
            }
        }
        // The listener is notified before the boxes refresh. For example, content "123" fills
        // boxes 0 to 2 with 1, 2 and 3 and clears boxes 3 to 5.
        for (int i = 0; i < VerifyCodeView.codeLength; i++) {
            TextView view = codeView.codeViews[i];
            if (i < codeView.editContent.length()) {
                view.setText(String.valueOf(codeView.editContent.charAt(i)));
            } else {
                view.setText("");
            }
        }
    }
}
