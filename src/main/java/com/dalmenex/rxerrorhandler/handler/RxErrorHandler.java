/*
 * Forwards a subscription's error to a ResponseErrorListener together with the Context given at
 * construction, so one listener handles errors from many places.
 */
package com.dalmenex.rxerrorhandler.handler;

import android.content.Context;

/**
 * 把订阅中的异常交给ResponseErrorListener处理
 */
public class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mListener;

    public RxErrorHandler(Context context, ResponseErrorListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public void handleError(Throwable throwable) {
        // The listener takes an Exception, so an Error or other non-Exception Throwable is wrapped
        // as the cause of a new Exception; real Exceptions pass unchanged.
        mListener.handleResponseError(mContext, throwable instanceof Exception ? (Exception) throwable : new Exception(throwable));
    }

    public interface ResponseErrorListener {
        void handleResponseError(Context context, Exception e);
    }
}
