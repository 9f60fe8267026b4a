/*
 * Click handler on the result dialog's detail button that opens the order detail screen for the
 * bet's order number with type 1, then closes the dialog.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.content.Intent;
import android.view.View;

import com.braneno.jinli.event.ui.guessing.MyGuessDetailActivity;
import com.dalmenex.mvp.bean.RollBallBettingBean;

class GuessDetailClickListener implements View.OnClickListener {
    final GuessResultDialog dialog;
    final RollBallBettingBean bean;

    GuessDetailClickListener(GuessResultDialog dialog, RollBallBettingBean bean) {
        this.dialog = dialog;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(dialog.mContext, MyGuessDetailActivity.class);
        intent.putExtra("orderSn", bean.getOrder());
        intent.putExtra("type", 1);
        dialog.mContext.startActivity(intent);
        dialog.dismiss();
    }
}
