/*
 * Handles download requests from the X5 web view by writing the requested URL to the TBS log under
 * the activity's TAG; nothing is downloaded or shown to the user.
 */
package com.braneno.jinli.event.ui.x5;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.utils.TbsLog;

/**
 * 显示下载的链接
 */
class DownloadLogListener implements DownloadListener {
    final X5WebEventActivity activity;

    DownloadLogListener(X5WebEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimeType, long contentLength) {
        TbsLog.d(activity.TAG, "url: " + url);

    }
}
