/*
 * Redraws the event activity's title area from the bar fields its JavaScript bridge writes,
 * switching between the full title bar and the compact back row. The message content is ignored:
 * barVisible, barTitle and barDefaultTitle are read when the message is handled, so they must be
 * set before it is sent.
 */
package com.braneno.jinli.event.ui.x5;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.braneno.jinli.event.utils.ScreenUtils;
import com.braneno.jinli.event.utils.system.StatusBarUtils;
import com.pelrania.myutils.LogUtil;

class EventBarHandler extends Handler {
    final X5WebEventActivity activity;

    /**
     * The no-argument Handler constructor binds to the creating thread's looper; created as an
     * activity field initialiser, that is the thread constructing the activity.
     */
    EventBarHandler(X5WebEventActivity activity) {
        super();
        this.activity = activity;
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
                activity.titleBar.setPadding(0,
                        ScreenUtils.getStatusBarHeight(activity), 0, 0);
            } else {
                StatusBarUtils.setLightStatusBar(false, activity);
                activity.titleBack.setPadding(0,
                        ScreenUtils.getStatusBarHeight(activity), 0, 0);
            }
        }
        if (activity.barVisible) {
            activity.titleBack.setVisibility(View.GONE);
            activity.titleBar.setVisibility(View.VISIBLE);
            // A null, empty or literal "undefined" title clears the text instead of showing it.
            if (TextUtils.isEmpty(activity.barTitle) || "undefined".equals(activity.barTitle)) {
                activity.setTitleText("");
            } else {
                activity.setTitleText(activity.barTitle);
            }

        } else {
            activity.titleBack.setVisibility(View.VISIBLE);
            activity.titleBar.setVisibility(View.GONE);
            if (TextUtils.isEmpty(activity.barDefaultTitle) || "undefined".equals(activity.barDefaultTitle)) {
                activity.titleText.setText("");
            } else {
                activity.titleText.setText(activity.barDefaultTitle);
            }
        }
    }
}
