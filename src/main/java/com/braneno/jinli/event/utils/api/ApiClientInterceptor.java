package com.braneno.jinli.event.utils.api;

import com.braneno.jinli.event.utils.api.download.ProgressResponseBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor of ApiClient: every response body is wrapped so that reading it posts
 * ProgressEvents on RxBus (see DownloadCallback).
 */
class ApiClientInterceptor implements Interceptor {
    final ApiClient client;

    ApiClientInterceptor(ApiClient client) {
        this.client = client;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder().body(new ProgressResponseBody(response)).build();
    }
}
