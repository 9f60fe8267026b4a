/*
 * Hides the price activity's loading layout when its action fires; the layout is looked up by id
 * on each call.
 */
package com.braneno.jinli.event.ui.x5;

import android.view.View;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.MainHandler;

class PriceLoadingListener implements MainHandler.ActionCallback {
    final X5PriceActivity activity;

    PriceLoadingListener(X5PriceActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onAction() {
        activity.findViewById(R.id.llLoading).setVisibility(View.GONE);
    }
}
