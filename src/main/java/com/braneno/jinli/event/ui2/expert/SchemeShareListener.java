/*
 * Receives the share callbacks for SchemeDetailsActivity and logs each stage through LogUtils.
 * Only a successful result records an analytics event: it carries a tab value and is sent with the
 * held activity as context. An error logs the throwable and passes its text to T.ToastShowContent,
 * while start and cancel only log.
 */
package com.braneno.jinli.event.ui2.expert;

import com.pelrania.myutils.LogUtils;
import com.dalmenex.utils.T;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

class SchemeShareListener implements UMShareListener {
    /**
     * Context passed to MobclickAgent when a successful share is reported.
     */
    final SchemeDetailsActivity activity;

    // com.umeng.socialize.UMShareListener
    public void onResult(SHARE_MEDIA share_media) {
        LogUtils.i("onResult");
        Map<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("tab", "方案分享成功");
        MobclickAgent.onEventObject(this.activity, "num_forecast_details_share", hashMap);
    }

    public void onCancel(SHARE_MEDIA share_media) {
        LogUtils.i("onCancel");
    }

    public void onError(SHARE_MEDIA share_media, Throwable th) {
        LogUtils.i("onError + " + th.toString());
        T.ToastShowContent(th.toString());
    }

    public void onStart(SHARE_MEDIA share_media) {
        LogUtils.i("onStart");
    }

    SchemeShareListener(SchemeDetailsActivity schemeDetailsActivity) {
        this.activity = schemeDetailsActivity;
    }
}
