/*
 * Redraws the price activity's title area from its barVisible, barText and barTextNo fields,
 * switching between the full bar view and the back layout. The message content is ignored, so
 * those fields must already be set when the message is handled.
 */
package com.braneno.jinli.event.ui.x5;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.utils.ScreenUtils;
import com.braneno.jinli.event.utils.system.StatusBarUtils;
import com.pelrania.myutils.LogUtil;

class PriceBarHandler extends Handler {
    final X5PriceActivity activity;

    /**
     * The no-argument Handler constructor binds to the looper of the thread creating this handler,
     * so later messages are handled there.
     */
    PriceBarHandler(X5PriceActivity activity) {
        super();
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        LogUtil.log("showBar : " + activity.barVisible);
        // Status-bar icon style and a top padding equal to the status-bar height are applied only
        // on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.barVisible) {
                StatusBarUtils.setLightStatusBar(true, activity);
                activity.barView.setPadding(0,
                        ScreenUtils.getStatusBarHeight(activity), 0, 0);
            } else {
                StatusBarUtils.setLightStatusBar(false, activity);
                // The back row is looked up by id on every message rather than through a stored
                // field.
                activity.findViewById(R.id.llBack2).setPadding(0,
                        ScreenUtils.getStatusBarHeight(activity), 0, 0);
            }
        }
        if (activity.barVisible) {
            activity.backLayout.setVisibility(View.GONE);
            activity.barView.setVisibility(View.VISIBLE);
            // A null, empty or literal "undefined" text clears the title instead of showing that
            // text.
            if (TextUtils.isEmpty(activity.barText) || "undefined".equals(activity.barText)) {
                activity.setTitleText("");
            } else {
                activity.setTitleText(activity.barText);
            }

        } else {
            activity.backLayout.setVisibility(View.VISIBLE);
            activity.barView.setVisibility(View.GONE);
            if (TextUtils.isEmpty(activity.barTextNo) || "undefined".equals(activity.barTextNo)) {
                activity.backTitleView.setText("");
            } else {
                activity.backTitleView.setText(activity.barTextNo);
            }
        }
    }
}
