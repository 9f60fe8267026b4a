/*
 * Bridges bus events to a callback, passing the bytes read as progress and the content length as
 * total to onProgress.
 */
package com.braneno.jinli.event.utils.api.download;

import rx.functions.Action1;

class DownloadProgressAction implements Action1<ProgressEvent> {
    final DownloadCallback callback;

    DownloadProgressAction(DownloadCallback callback){
        this.callback = callback;
    }

    @Override
    public void call(ProgressEvent progressEvent) {
        callback.onProgress(progressEvent.getBytesRead(), progressEvent.getTotalBytes());
    }
}
