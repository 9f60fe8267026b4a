/*
 * X5 chrome client for the match page that hands JavaScript alert and confirm dialogs on to the
 * default WebChromeClient handling.
 */
package com.braneno.jinli.event.ui.competition;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class MatchWebChromeClient extends WebChromeClient {
    final MatchWebFragment fragment;

    MatchWebChromeClient(MatchWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        return super.onJsAlert(null, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }
}
