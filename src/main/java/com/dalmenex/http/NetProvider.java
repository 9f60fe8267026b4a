package com.dalmenex.http;

import java.io.File;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 网络配置，由XApi.registerProvider注册
 */
public interface NetProvider {

    CookieJar configCookie();

    Interceptor[] configInterceptors();

    RequestHandler configHandler();

    long configConnectTimeoutMills();

    long configReadTimeoutMills();

    void configHttps(OkHttpClient.Builder builder);

    boolean handleError(NetError error);

    File getFile();

    boolean configLogEnable();

    String configBaseUrl();
}
