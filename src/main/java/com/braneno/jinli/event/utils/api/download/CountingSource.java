/*
 * Wraps a response source and counts bytes as they are consumed. After every read it posts a
 * ProgressEvent to the shared RxBus carrying the body's content length and the running total.
 */
package com.braneno.jinli.event.utils.api.download;

import okio.Source;
import okio.Buffer;
import okio.ForwardingSource;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;

import okhttp3.internal.http2.StreamResetException;

class CountingSource extends ForwardingSource {
    final ProgressResponseBody responseBody;
    long bytesRead = 0;

    CountingSource(ProgressResponseBody responseBody, Source source) {
        super(source);
        this.responseBody = responseBody;
    }
    @Override
    public long read(Buffer sink, long byteCount) throws EOFException, InterruptedIOException, ProtocolException,
            StreamResetException, java.io.IOException {
        long read = super.read(sink, byteCount);
        // End of stream (-1) adds nothing, so the final event repeats the total; for example,
        // reads of 8192, 8192 and -1 post 8192, 16384 and 16384.
        bytesRead += read == -1 ? 0 : read;
        RxBus.getInstance().post(new ProgressEvent(this.responseBody.contentLength(), bytesRead));
        return read;
    }
}
