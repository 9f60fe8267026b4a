/*
 * Opens the activity's share board offering exactly four platforms when the share icon is tapped;
 * the activity's onclick then handles the platform picked.
 */
package com.braneno.jinli.event.ui.x5;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class EventShareClickListener implements View.OnClickListener {
    final X5WebEventActivity activity;

    EventShareClickListener(X5WebEventActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.openShareBoard(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE);
    }
}
