/*
 * Builds one process-wide Retrofit client and hands out Retrofit service proxies for it. The
 * client sits on an OkHttp client with 30-second read and connect timeouts and an
 * ApiClientInterceptor that is given this instance. getInstance creates the client lazily from the
 * first base URL it receives. createService keeps one proxy per interface class in a static map,
 * so repeated requests for the same interface return the same proxy.
 */
package com.braneno.jinli.event.utils.api;

import com.dalmenex.base.XApplication;

import retrofit2.Retrofit;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient {
    private static ApiClient instance;

    /**
     * Maps a service interface to its proxy; entries are written only while holding that
     * interface's Class object as a lock.
     */
    private static Map<Class, Object> serviceCache = new HashMap<>();

    private Retrofit retrofit;

    /**
     * Reads the cache directory from XApplication, so the application instance must already exist
     * when this runs.
     */
    public ApiClient(String mBaseUrl) {
        File httpCacheDirectory = new File(XApplication.getInstance().getCacheDir(), "android");
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addNetworkInterceptor(new ApiClientInterceptor(this))
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(mBaseUrl)
                .client(okHttpClient)
                .build();

    }

    /**
     * Double-checked lazy creation: the base URL matters only on the first call, and every later
     * call returns that first instance whatever URL it passes.
     */
    public static ApiClient getInstance(String super_url) {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient(super_url);
                }
            }
        }
        return instance;
    }

    //单例
    private static <T> T createService(Class tClass, String super_url) {
        // The first read takes no lock; the second read inside the lock keeps two threads that
        // both saw null from building and storing two proxies.
        T service = (T) serviceCache.get(tClass);
        if (service == null) {
            synchronized (tClass) {
                service = (T) serviceCache.get(tClass);
                if (service == null) {
                    service = (T) ApiClient.getInstance(super_url).create(tClass);
                    serviceCache.put(tClass, service);
                }
            }
        }
        return service;
    }

    /**
     * Returns the cached VersionService proxy, creating the shared client from super_url if none
     * exists yet.
     */
    public static VersionService getVersionService(String super_url) {
        return createService(VersionService.class, super_url);
    }

    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }
}
