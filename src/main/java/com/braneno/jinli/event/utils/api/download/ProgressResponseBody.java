/*
 * Response body that forwards length and media type to the wrapped response's body. It reads
 * through a CountingSource, so consuming it posts progress to RxBus.
 */
package com.braneno.jinli.event.utils.api.download;

import okio.BufferedSource;
import okio.Okio;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ProgressResponseBody extends ResponseBody{
    Response response;

    public ProgressResponseBody(Response response) {
        this.response = response;
    }

    @Override
    public long contentLength() {
        return this.response.body().contentLength();
    }

    @Override
    public MediaType contentType() {
        return this.response.body().contentType();
    }

    @Override
    public BufferedSource source() {
        // Each call wraps a fresh CountingSource whose count starts at zero.
        return Okio.buffer(new CountingSource(this, this.response.body().source()));
    }
}
