/*
 * X5 WebViewClient for the match page that only keeps a fragment reference and overrides nothing,
 * so the default link and page handling applies.
 */
package com.braneno.jinli.event.ui.competition;

import com.tencent.smtt.sdk.WebViewClient;

class MatchWebViewClient extends WebViewClient {
    final MatchWebFragment fragment;

    MatchWebViewClient(MatchWebFragment fragment) {
        this.fragment = fragment;
    }
}
