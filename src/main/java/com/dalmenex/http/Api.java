/*
 * Lazily creates two shared proxies: a cache interface from XApi's RxCache and the HTTP service
 * interface from XApi's Retrofit, each built once under double-checked locking on the Api class
 * lock. setBaseUrl stores the string later returned by getURL and reads a channel value from the
 * app manifest metadata into CHECK.
 */
package com.dalmenex.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class Api {

    public static String CHECK;

    /**
     * volatile lets a thread that sees a non-null reference outside the lock also see the fully
     * built proxy.
     */
    private static volatile ApiCache apiCache;
    private static volatile ApiService apiService;

    public static ApiCache getApiCache() {
        if (apiCache == null) {
            synchronized (Api.class) {
                if (apiCache == null) {
                    apiCache = XApi.getInstance().getRxCache().create(ApiCache.class);
                }
            }
        }
        return apiCache;
    }

    public static ApiService getApiService() {
        if (apiService == null) {
            synchronized (Api.class) {
                if (apiService == null) {
                    apiService =  XApi.getInstance().getRetrofit(true).create(ApiService.class);
                }
            }
        }
        return apiService;
    }

    private static String  BASE_URL="";

    public static String getURL(){
        return BASE_URL;
    }


    public static void setBaseUrl(Context context,String url){

        BASE_URL=url;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // Falls back to channel_default when the manifest has no such key.
            CHECK = appInfo.metaData.getString("JPUSH_CHANNEL","channel_default");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
