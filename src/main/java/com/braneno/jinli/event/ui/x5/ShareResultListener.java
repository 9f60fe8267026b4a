/*
 * Receives share lifecycle callbacks from the Umeng share SDK. Start, result and cancel each write
 * only a log line, while an error is both logged and shown to the user as a toast.
 */
package com.braneno.jinli.event.ui.x5;

import com.pelrania.myutils.LogUtil;
import com.dalmenex.utils.T;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享结果监听器
 */
class ShareResultListener implements UMShareListener {
    final X5WebEventActivity activity;

    ShareResultListener(X5WebEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        LogUtil.log("onCancel");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        LogUtil.log("onError + " +  throwable.toString());
        // The toast text is the throwable's toString, which gives the class name followed by its
        // message.
        T.ToastShowContent(throwable.toString());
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
