package com.dalmenex.base;

import android.content.Context;

import com.dalmenex.rxerrorhandler.handler.RxErrorHandler;
import com.pelrania.myutils.LogUtil;
import com.trello.rxlifecycle.LifecycleProvider;

import rx.Observable;

/**
 * Presenter基类
 */
public class BasePresenter<M, V extends BaseView> implements RxErrorHandler.ResponseErrorListener {
    protected M mModel;
    protected V mRootView;
    protected Context mContext;
    protected RxErrorHandler mErrorHandler;

    public BasePresenter(M model, V rootView, Context context) {
        this.mModel = model;
        this.mRootView = rootView;
        this.mContext = context;
        this.mErrorHandler = new RxErrorHandler(context, this);
    }

    /**
     * 请求重试后仍失败的异常最终到这里
     */
    @Override
    public void handleResponseError(Context context, Exception e) {
        LogUtil.log("handleResponseError : " + e);
    }

    /**
     * 请求随View(Activity/Fragment)的生命周期结束而取消订阅
     */
    public static <T> Observable.Transformer<T, T> bindToLifecycle(BaseView view) {
        return ((LifecycleProvider<?>) view).<T>bindToLifecycle();
    }
}
