/*
 * Download listener for the X5 match web view; its onDownloadStart body is empty, so download
 * requests from the page start nothing.
 */
package com.braneno.jinli.event.ui.competition;

import com.tencent.smtt.sdk.DownloadListener;

class MatchDownloadListener implements DownloadListener {

    final MatchWebFragment fragment;

    MatchDownloadListener(MatchWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long len) {

    }
}
