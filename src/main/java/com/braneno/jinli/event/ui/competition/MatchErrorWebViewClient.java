/*
 * X5 WebViewClient for the match page: returning false from shouldOverrideUrlLoading lets the web
 * view load links itself, and onReceivedError takes no action.
 */
package com.braneno.jinli.event.ui.competition;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class MatchErrorWebViewClient extends WebViewClient {
    final MatchWebFragment fragment;

    MatchErrorWebViewClient(MatchWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        return false;
    }

    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {

    }

}
