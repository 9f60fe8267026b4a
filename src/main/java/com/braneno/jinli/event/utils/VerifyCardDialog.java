/*
 * Builds a confirmation dialog that prompts for real-name verification. OK dismisses it and opens
 * RealNameActivity; Cancel dismisses it and finishes the calling screen. The context must be an
 * Activity, because the cancel listener casts it.
 */
package com.braneno.jinli.event.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.utils.dialog.CommonDialog;

public class VerifyCardDialog {

    public static Dialog createDialog(Context context) {
        final CommonDialog dialog = new CommonDialog(context, R.layout.dialog_verified_or_bind_card, R.style.AddCardSureDialogStyle);
        TextView content = dialog.findViewById(R.id.tvContent);
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
        TextView btnOk = dialog.findViewById(R.id.btn_submit);

        btnCancel.setText("取消");
        btnOk.setText("确定");
        content.setText(R.string.gold_verified_hint);
        btnOk.setOnClickListener(new RealNameClickListener(dialog, context));
        btnCancel.setOnClickListener(new DismissFinishClickListener(dialog, context));
        // Touches outside the dialog do not dismiss it, so the user has to use one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
