/*
 * Base Rx subscriber that turns any stream error into a NetError and offers it first to the
 * provider's shared handler; subclasses get onFail only when that handler is switched off, missing
 * or returns false.
 */
package com.dalmenex.http;

import com.google.gson.JsonSyntaxException;
import com.google.gson.JsonParseException;

import java.net.UnknownHostException;

import org.json.JSONException;

import rx.Subscriber;

public abstract class ApiSubcriber<T extends IModel> extends Subscriber<T> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // A null throwable is ignored, so onFail is not called.
        if (e != null) {
            NetError error;

            // Mapping: unknown host gives code 1, JSON parse failures code 0, every other
            // throwable code 5.
            if (!(e instanceof NetError)) {    //不是NetError 进行转换
                if (e instanceof UnknownHostException) {
                    error = new NetError(e, 1);
                } else if (e instanceof JSONException
                        || e instanceof JsonParseException
                        || e instanceof JsonSyntaxException) {
                    //解析数据失败
                    error = new NetError(e, 0);
                } else {
                    error = new NetError(e, 5);
                }
            } else {    //已经是NetError
                error = (NetError) e;
            }

            // Overriding useCommonErrorHandler to return false sends every error straight to
            // onFail.
            if (!useCommonErrorHandler()
                    || (XApi.getProvider() == null || !(XApi.getProvider().handleError(error)))) {
                onFail(error);
            }
        }
    }

    protected boolean useCommonErrorHandler(){
        return true;
    }

    protected abstract void onFail(NetError error);
}
