/*
 * When its action fires, hides the activity's llLoading view with GONE, so the loading box
 * disappears and stops taking up layout space.
 */
package com.braneno.jinli.event.ui.x5;

import android.view.View;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.MainHandler;

/**
 * 隐藏加载框
 */
class HideLoadingCallback implements MainHandler.ActionCallback {
    final X5WebEventActivity activity;

    HideLoadingCallback(X5WebEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.findViewById(R.id.llLoading).setVisibility(View.GONE);
    }
}
