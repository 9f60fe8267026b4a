/*
 * Keeps every link inside the same X5 web view: the URL is loaded into that view, and returning
 * true reports the navigation as handled.
 */
package com.braneno.jinli.event.ui.x5;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 自定义WebViewClient
 */
class UrlOverrideWebViewClient extends WebViewClient {
    final X5WebView activity;

    UrlOverrideWebViewClient(X5WebView activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
