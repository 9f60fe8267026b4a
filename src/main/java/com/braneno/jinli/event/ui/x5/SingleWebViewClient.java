/*
 * Handles every navigation of the single-page web view itself: the activity is finished when the
 * URL contains a fixed host string, and any non-empty URL is then loaded in the same view.
 */
package com.braneno.jinli.event.ui.x5;

import com.pelrania.myutils.LogUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class SingleWebViewClient extends WebViewClient {
    final SingleWebActivity activity;

    SingleWebViewClient(SingleWebActivity activity) {

        super();
        this.activity=activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        LogUtil.log("shouldOverrideUrlLoading " + url);
        if (url.contains("http://www.paydone.example")){
            activity.finish();
        }
        if (!url.equals("")) {
            webView.loadUrl(url);
        }
        return true;
    }
}
