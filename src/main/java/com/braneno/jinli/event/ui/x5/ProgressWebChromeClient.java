/*
 * Web chrome client whose progress callback is left empty, so changes in page loading progress
 * have no effect on screen.
 */
package com.braneno.jinli.event.ui.x5;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 不处理加载进度的WebChromeClient
 */
class ProgressWebChromeClient extends WebChromeClient {
    final X5WebView activity;

    ProgressWebChromeClient(X5WebView activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
