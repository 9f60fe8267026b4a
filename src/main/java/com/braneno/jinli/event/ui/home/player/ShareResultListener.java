/*
 * Logs each stage of a share through LogUtil. On error the throwable's text is also passed to
 * T.ToastShowContent, while cancel, result and start are only logged.
 */
package com.braneno.jinli.event.ui.home.player;

import com.pelrania.myutils.LogUtil;
import com.dalmenex.utils.T;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final VideoViewHolder holder;

    ShareResultListener(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        LogUtil.log("onCancel");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable th) {
        LogUtil.log("onError + " + th.toString());
        T.ToastShowContent(th.toString());
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        LogUtil.log("onResult");
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        LogUtil.log("onStart");
    }
}
