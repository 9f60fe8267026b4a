package com.braneno.jinli.event.utils.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor of CachedApiClient: responses may be kept in its disk cache for a minute,
 * whatever caching headers the server sent.
 */
class CachedApiClientInterceptor implements Interceptor {
    final CachedApiClient client;

    CachedApiClientInterceptor(CachedApiClient client) {
        this.client = client;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=60")
                .build();
    }
}
