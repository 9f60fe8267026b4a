/*
 * RxJava subscriber base: onError passes every stream error to the given RxErrorHandler,
 * onCompleted does nothing, and subclasses implement only onNext.
 */
package com.dalmenex.rxerrorhandler.handler;

import rx.Subscriber;

/**
 * 子类只需实现onNext，错误统一交给RxErrorHandler
 */
public abstract class ErrorHandleSubscriber<T> extends Subscriber<T> {
    private final RxErrorHandler mHandler;

    public ErrorHandleSubscriber(RxErrorHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        mHandler.handleError(e);
    }
}
