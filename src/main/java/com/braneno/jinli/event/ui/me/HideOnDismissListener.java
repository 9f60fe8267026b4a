package com.braneno.jinli.event.ui.me;

import android.content.DialogInterface;

class HideOnDismissListener implements DialogInterface.OnDismissListener {

    final MeFragment activity;

    HideOnDismissListener(MeFragment meFragment) {
        this.activity = meFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // 8 is View.GONE, so the red-pack image also gives up its layout space.
        activity.redPackImage.setVisibility(8);
    }
}
