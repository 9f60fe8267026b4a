/*
 * Keeps the same singleton and per-interface proxy cache as ApiClient, with two additions to the
 * OkHttp client. It logs full request and response bodies. It also keeps an HTTP disk cache of up
 * to 100 MiB in an "android" folder under the application's cache directory.
 * CachedApiClientInterceptor, given this instance, is added as a network interceptor, so it sees
 * traffic that reaches the network but not responses served from the cache.
 */
package com.braneno.jinli.event.utils.api;

import com.dalmenex.base.XApplication;

import retrofit2.Retrofit;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class CachedApiClient {
    private static CachedApiClient instance;

    private static Map<Class, Object> serviceCache = new HashMap<>();

    private Retrofit retrofit;

    public CachedApiClient(String mBaseUrl) {
        File httpCacheDirectory = new File(XApplication.getInstance().getCacheDir(), "android");
        // 100 * 1024 * 1024 = 104,857,600 bytes is the size limit of the disk cache.
        Cache cache = new Cache(httpCacheDirectory, 100 * 1024 * 1024);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs headers and full bodies; as an application interceptor it sees each call
        // once, including calls answered from the cache.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .addNetworkInterceptor(new CachedApiClientInterceptor(this))
                .cache(cache)
                .build();

        // Only a base URL equal to that exact string gets a builder without a converter; every
        // other base URL adds the Gson converter, which lets service methods return parsed types
        // such as List<VersionBean>.
        retrofit = (mBaseUrl.equals("www.app-host.example")
                ?
                new Retrofit.Builder()
                        .baseUrl(mBaseUrl)
                        .client(okHttpClient)
                :
                new Retrofit.Builder()
                        .baseUrl(mBaseUrl)
                        .client(okHttpClient)
                        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()))
                .build();

    }

    /**
     * The first caller's URL fixes the base URL; URLs passed after the instance exists are
     * ignored.
     */
    public static CachedApiClient getInstance(String super_url) {
        if (instance == null) {
            synchronized (CachedApiClient.class) {
                if (instance == null) {
                    instance = new CachedApiClient(super_url);
                }
            }
        }
        return instance;
    }

    //单例
    private static <T> T createService(Class tClass, String super_url) {
        // Checked again under the interface's lock so concurrent first calls store a single proxy.
        T service = (T) serviceCache.get(tClass);
        if (service == null) {
            synchronized (tClass) {
                service = (T) serviceCache.get(tClass);
                if (service == null) {
                    service = (T) CachedApiClient.getInstance(super_url).create(tClass);
                    serviceCache.put(tClass, service);
                }
            }
        }
        return service;
    }

    public static VersionService getVersionService(String super_url) {
        return createService(VersionService.class, super_url);
    }

    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }
}
