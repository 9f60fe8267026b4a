/*
 * Share callbacks for NewsInfoDataActivity. Each of the four logs its stage. A successful share
 * also records the analytics event "num_newsdetails_share" with a single "tab" entry, and an error
 * shows the throwable's text in a toast.
 */
package com.braneno.jinli.event.ui.home;

import com.pelrania.myutils.LogUtil;
import com.dalmenex.utils.T;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

class ShareResultListener implements UMShareListener {
    final NewsInfoDataActivity activity;


    ShareResultListener(NewsInfoDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        LogUtil.log("onStart");
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        LogUtil.log("onResult");
        // The map carries one key, "tab", with a fixed text value, passed to MobclickAgent with
        // the activity as the context.
        Map map = new HashMap();
        map.put("tab", "资讯分享成功");
        MobclickAgent.onEventObject(activity, "num_newsdetails_share", map);
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        LogUtil.log("onError + " + t.toString());
        T.ToastShowContent(t.toString());
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        LogUtil.log("onCancel");
    }
}
