/*
 * Keeps link navigation inside the same WebView: each requested URL is loaded into the view that
 * asked, and returning true marks the request as handled.
 */
package com.braneno.jinli.event.ui.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlLoadingWebViewClient extends WebViewClient {
    final NewsInfoDataActivity activity;


    UrlLoadingWebViewClient(NewsInfoDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
