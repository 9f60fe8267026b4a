/*
 * Passes the JavaScript alert and confirm dialogs raised by the price activity's web view on to
 * the default chrome-client handling.
 */
package com.braneno.jinli.event.ui.x5;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class PriceDialogChromeClient extends WebChromeClient {
    final X5PriceActivity activity;

    PriceDialogChromeClient(X5PriceActivity activity) {
        super();
        this.activity=activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        // For alerts the web view argument is passed on as null, whereas confirms pass the real
        // view.
        return super.onJsAlert(null, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message,
                               JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }
}
