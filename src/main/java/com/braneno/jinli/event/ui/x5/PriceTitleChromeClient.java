/*
 * Receives page titles from the price web view and passes them straight to the default handling
 * without showing them anywhere.
 */
package com.braneno.jinli.event.ui.x5;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class PriceTitleChromeClient extends WebChromeClient {
    final X5PriceActivity activity;

    PriceTitleChromeClient(X5PriceActivity activity) {

        super();
        this.activity=activity;
    }

    // 获取网页标题
    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
    }
}
