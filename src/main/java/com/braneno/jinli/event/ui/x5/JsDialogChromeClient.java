/*
 * Routes JavaScript alert and confirm dialogs raised by the page to the base WebChromeClient
 * handling and returns its result, which tells the web view whether the dialog was handled.
 */
package com.braneno.jinli.event.ui.x5;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 处理Javascript的对话框
 */
class JsDialogChromeClient extends WebChromeClient {
    final X5WebEventActivity activity;

    JsDialogChromeClient(X5WebEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(null, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message,
                               JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }
}
