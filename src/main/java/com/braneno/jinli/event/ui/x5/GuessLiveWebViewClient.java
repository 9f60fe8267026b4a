/*
 * Keeps all navigation inside the guess-live web view, and after each page finishes it runs a
 * script that takes the page's first video element fullscreen and starts playing it.
 */
package com.braneno.jinli.event.ui.x5;

import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class GuessLiveWebViewClient extends WebViewClient {
    final X5GuessLiveActivity activity;

    GuessLiveWebViewClient(X5GuessLiveActivity activity) {
        super();

        this.activity=activity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Only the first video element is targeted; on a page with no video, v is undefined and
        // the script stops with an error.
        activity.webView.loadUrl("javascript: var v=document.getElementsByTagName('video')[0];" +
                " v.webkitEnterFullscreen();" +
                " v.play(); " +
                "");
        super.onPageFinished(webView, url);

    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Loads the URL itself and returns true, so the default handling is skipped.
        webView.loadUrl(url);
        return true;
    }
}
