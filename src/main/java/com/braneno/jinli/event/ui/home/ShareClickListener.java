/*
 * Opens the activity's share board with SHARE_MEDIA.WEIXIN, WEIXIN_CIRCLE, QQ and QZONE as the
 * targets on every click.
 */
package com.braneno.jinli.event.ui.home;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareClickListener implements View.OnClickListener {
    final NewsInfoDataActivity activity;


    ShareClickListener(NewsInfoDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openShareBoard(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
    }
}
