/*
 * Handles a tap in the red-pack dialog: asks the presenter to receive the red pack using the
 * advert's link URL, then dismisses the dialog.
 */
package com.braneno.jinli.event.ui.me;

import android.view.View;

import com.braneno.jinli.event.utils.dialog2.RedPackDialog;

class RedPackClickListener implements View.OnClickListener {

    final MeFragment activity;

    final RedPackDialog dialog;

    RedPackClickListener(MeFragment meFragment, RedPackDialog redPackDialog) {
        this.activity = meFragment;
        this.dialog = redPackDialog;
    }

    @Override
    public void onClick(View v) {
        activity.redPackPresenter.receiveRedPack(activity.advertBean.getLink_url());
        dialog.dismiss();
    }
}
