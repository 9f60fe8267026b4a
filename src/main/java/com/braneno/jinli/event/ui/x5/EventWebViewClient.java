/*
 * Logs every URL the event page navigates to and returns false, so the web view loads it itself
 * instead of leaving it to another handler.
 */
package com.braneno.jinli.event.ui.x5;

import com.pelrania.myutils.LogUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class EventWebViewClient extends WebViewClient {
    final X5WebEventActivity activity;

    EventWebViewClient(X5WebEventActivity activity) {

        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        LogUtil.log("shouldOverrideUrlLoading " + url);
        return false;
    }
}
