/*
 * Returns false for every URL, so the plain web activity's view loads each navigation itself.
 */
package com.braneno.jinli.event.ui.x5;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class WebPassThroughClient extends WebViewClient {
    final X5WebActivity activity;

    WebPassThroughClient(X5WebActivity activity) {
        super();
        this.activity=activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }
}
