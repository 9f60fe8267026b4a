package com.braneno.jinli.event.ui.me;

import android.content.DialogInterface;
import android.view.View;

class HideOnDismissListener implements DialogInterface.OnDismissListener {

    final MeFragment activity;

    HideOnDismissListener(MeFragment meFragment) {
        this.activity = meFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // GONE rather than INVISIBLE, so the red-pack image also gives up its layout space.
        activity.redPackImage.setVisibility(View.GONE);
    }
}
