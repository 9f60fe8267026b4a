package com.dalmenex.http;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 按NetProvider的配置创建Retrofit
 */
public class XApi {
    private static NetProvider sProvider;
    private static XApi instance;
    private Retrofit retrofit;

    public static XApi getInstance() {
        if (instance == null) {
            synchronized (XApi.class) {
                if (instance == null) {
                    instance = new XApi();
                }
            }
        }
        return instance;
    }

    public static void registerProvider(NetProvider provider) {
        sProvider = provider;
    }

    public static NetProvider getProvider() {
        return sProvider;
    }

    public synchronized Retrofit getRetrofit(boolean useRx) {
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(sProvider.configBaseUrl())
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create());
            if (useRx) {
                builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
            }
            retrofit = builder.build();
        }
        return retrofit;
    }

    /**
     * RxCache无法获得，ApiCache同样由Retrofit创建，不做缓存
     */
    public Retrofit getRxCache() {
        return getRetrofit(true);
    }

    private OkHttpClient getClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(sProvider.configConnectTimeoutMills(), TimeUnit.MILLISECONDS)
                .readTimeout(sProvider.configReadTimeoutMills(), TimeUnit.MILLISECONDS)
                .addInterceptor(new XInterceptor(sProvider.configHandler()));
        if (sProvider.configCookie() != null) {
            builder.cookieJar(sProvider.configCookie());
        }
        sProvider.configHttps(builder);
        Interceptor[] interceptors = sProvider.configInterceptors();
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        if (sProvider.configLogEnable()) {
            builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));
        }
        return builder.build();
    }

    /**
     * 检查返回的IModel，异常转为NetError
     */
    public static <T extends IModel> Observable.Transformer<T, T> getApiTransformer() {
        return observable -> observable.flatMap(model -> {
            if (model == null || model.isNull()) {
                return Observable.<T>error(new NetError(new Exception("no data"), NetError.NoDataError));
            } else if (model.isAuthError()) {
                return Observable.<T>error(new NetError(new Exception("auth error"), NetError.AuthError));
            } else if (model.isBizError()) {
                return Observable.<T>error(new NetError(new Exception("business error"), NetError.BusinessError));
            }
            return Observable.just(model);
        });
    }

    /**
     * io线程请求，主线程回调
     */
    public static <T> Observable.Transformer<T, T> getScheduler() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
