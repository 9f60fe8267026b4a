/*
 * Supplies the function for Observable.retryWhen. Each error from the source becomes a delay
 * timer, up to maxRetries times. After that the error passes through and ends the retries.
 */
package com.dalmenex.rxerrorhandler.handler;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * 用于retryWhen：失败后等待retryDelaySecond秒重试，最多maxRetries次
 */
public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {
    private final int maxRetries;
    private final int retryDelaySecond;
    private int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelaySecond) {
        this.maxRetries = maxRetries;
        this.retryDelaySecond = retryDelaySecond;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        return attempts.flatMap(throwable -> {
            // With maxRetries 3, errors one to three each wait retryDelaySecond seconds before the
            // source is resubscribed; the fourth error is re-emitted as the final one.
            if (++retryCount <= maxRetries) {
                return Observable.timer(retryDelaySecond, TimeUnit.SECONDS);
            }
            return Observable.error(throwable);
        });
    }
}
