/*
 * Closes the result dialog when its button is tapped. Only when the result code is the string
 * "200" does it report RESULT_OK and finish the add-card activity; any other code just closes the
 * dialog.
 */
package com.braneno.jinli.event.ui.card;

import android.app.Activity;
import android.view.View;

import com.braneno.jinli.event.utils.dialog.CommonDialog;

class SureAddClickListener implements View.OnClickListener {

    final MyCardSureAddActivity activity;
    final CommonDialog dialog;
    final String resultCode;

    SureAddClickListener(MyCardSureAddActivity myCardSureAddActivity, CommonDialog dialog, String resultCode) {

        this.activity = myCardSureAddActivity;
        this.dialog = dialog;
        this.resultCode = resultCode;
    }

    @Override
    public void onClick(View view) {

        dialog.dismiss();
        // resultCode must not be null, since equals is called on it.
        if (resultCode.equals("200")) {
            //添加成功
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
