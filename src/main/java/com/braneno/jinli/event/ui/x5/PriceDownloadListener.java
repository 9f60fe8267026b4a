/*
 * Logs the URL of each download the price web view starts, under the activity's tag; nothing is
 * fetched here and the other arguments are ignored.
 */
package com.braneno.jinli.event.ui.x5;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.utils.TbsLog;

class PriceDownloadListener implements DownloadListener {
    final X5PriceActivity activity;

    PriceDownloadListener(X5PriceActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                String mimeType, long contentLength) {
        TbsLog.d(activity.TAG, "url: " + url);
    }
}
