/*
 * Passes the completeness of the code view on to the confirm button. Complete input gives an
 * orange, white-texted, enabled button, and incomplete input returns it to grey and disabled. Each
 * change is also logged.
 */
package com.braneno.jinli.event.ui.login.forgetPwd;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.LogUtil;
import com.pelrania.myutils.views.verificationCode.VerifyCodeView;

class VerifyInputListener implements VerifyCodeView.InputCompleteListener {

    final VerifyCodeFragment fragment;

    VerifyInputListener(VerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInputComplete() {
        LogUtil.log("inputComplete");
        // After initViews disables confirm, this is the only place that makes it tappable again.
        fragment.confirmButton.setBackgroundColor(fragment.getResources().getColor(R.color.color_ff6600));
        fragment.confirmButton.setTextColor(fragment.getResources().getColor(R.color.white));
        fragment.confirmButton.setEnabled(true);
    }

    @Override
    public void onInputIncomplete() {
        LogUtil.log("invalidContent");
        fragment.confirmButton.setBackgroundColor(fragment.getResources().getColor(R.color.color_efefef));
        fragment.confirmButton.setTextColor(fragment.getResources().getColor(R.color.color_7f7f7f));
        fragment.confirmButton.setEnabled(false);
    }
}
