/*
 * Application subclass that, at startup, stores itself as the shared instance, initialises
 * SharedPreferencesHelper and registers a NetProvider with XApi. The provider hands XApi a request
 * handler. Before a request, the handler adds the stored header map plus a fresh timestamp. After
 * an HTTP 200 response, it parses the body as BaseObject and logs the user out when the code is
 * 40021 or 401. The header map starts null and is filled only by setHeader, so setHeader needs to
 * run before the first request reaches the handler.
 */
package com.dalmenex.base;

import android.app.Activity;
import android.app.Application;

import com.pelrania.myutils.LogUtil;
import com.dalmenex.http.Api;
import com.dalmenex.http.NetError;
import com.dalmenex.http.NetProvider;
import com.dalmenex.http.RequestHandler;
import com.dalmenex.http.XApi;
import com.dalmenex.kit.DataHelper;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.dalmenex.utils.UserManager;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @Description Application基类
 *
 */
public class XApplication extends Application {
    private final String TAG = "XApplication";
    private static XApplication instance;
    public static Stack<Activity> activityList = new Stack<>();
    private Map<String, String> headerMap;

    /**
     * These names serve both as the map keys in setHeader and as the HTTP header names sent with
     * each request.
     */
    private static final String BUNDLE_ID = "Bundle-ID", DEVICE = "Device",
            VERSION = "Version", IMEI = "IMEI", APP_KEY = "App-Key", SERVICER_ID = "Servicer-ID", TIMESTAMP = "Timestamp";

    /**
     * Returns the object that onCreate assigned once the platform created the application.
     */
    public static XApplication getInstance() {
        if (null == instance) {
            instance = new XApplication();
        }
        return instance;
    }

    private Map<String, String> getHeaderMap() {
        return headerMap;
    }

    private void setHeaderMap(Map<String, String> headerMap) {
        this.headerMap = headerMap;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before SharedPreferencesHelper.init because that call reads the context through
        // instance.
        instance = this;
        SharedPreferencesHelper.init(instance.getApplicationContext());

        XApi.registerProvider(new NetProvider() {
            @Override
            public CookieJar configCookie() {
                return null;
            }

            @Override
            public Interceptor[] configInterceptors() {
                return new Interceptor[0];
            }

            @Override
            public RequestHandler configHandler() {
                // The requestHandler field is initialised when the object is constructed, which
                // happens before onCreate runs, so this never returns null even though the field
                // is declared further down.
                return requestHandler;
            }


            @Override
            public long configConnectTimeoutMills() {
                return 0;
            }

            @Override
            public long configReadTimeoutMills() {
                return 0;
            }

            @Override
            public void configHttps(OkHttpClient.Builder builder) {

            }

            @Override
            public boolean handleError(NetError error) {
                return false;
            }

            @Override
            public File getFile() {
                // Cache location for the network layer comes from DataHelper, resolved against
                // this application's context.
                return DataHelper.getCacheFile(XApplication.this);
            }


            @Override
            public boolean configLogEnable() {
                return LogUtil.isLogEnabled();
            }

            @Override
            public String configBaseUrl() {
                return Api.getURL();
            }
        });
    }

    private RequestHandler requestHandler = new RequestHandler() {

        @Override
        public Request onBeforeRequest(Request request, Interceptor.Chain chain) {
            Request.Builder builder = request.newBuilder();
            for (Map.Entry<String, String> entry : getHeaderMap().entrySet()) {
                // addHeader appends rather than replaces, so a name the request already carries is
                // sent twice.
                builder.addHeader(entry.getKey(), entry.getValue());
            }
            // The timestamp is taken per request in epoch milliseconds, so each call gets a new
            // value, unlike the fixed map headers.
            builder.addHeader(TIMESTAMP, String.valueOf(System.currentTimeMillis()));
            return builder.build();
        }

        @Override
        public Response onAfterRequest(Response response, String responseBody, Interceptor.Chain chain) {
            // Only status 200 bodies are inspected; the null check covers a body that Gson turns
            // into null, such as an empty one.
            if (200 == response.code()) {
                BaseObject baseObject = new Gson().fromJson(responseBody, BaseObject.class);
                if (null != baseObject && (40021 == baseObject.getCode() || 401 == baseObject.getCode())) {
                    UserManager.getInstance().logoutUserInfo();
                }
            }
            // The response passes through unchanged in every branch; logout is a side effect only.
            return response;
        }
    };

    /**
     * Builds a fresh map each call, so a later call fully replaces every header from the previous
     * one.
     */
    public void setHeader(String device, String imei, String appKey, String bundleID, String servicerID, String version) {
        Map<String, String> header = new HashMap<>();
        header.put(DEVICE, device);
        header.put(IMEI, imei);
        header.put(APP_KEY, appKey);
        header.put(BUNDLE_ID, bundleID);
        header.put(SERVICER_ID, servicerID);
        header.put(VERSION, version);
        setHeaderMap(header);
    }
}
