/*
 * WebViewClient for the intro WebView that loads each requested URL in the same view and returns
 * true, so the platform does not handle the navigation itself.
 */
package com.braneno.jinli.event.ui.competition;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class IntroWebViewClient extends WebViewClient {
    final IntroFragment introFragment;

    IntroWebViewClient(IntroFragment introFragment) {
        this.introFragment = introFragment;
    }

    // 在这里进行URL 跳转
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

}
