/*
 * Sends a feedback entry of contact, content and images as a JSON body, with the token read from
 * UserManager when the call is made, and reports the outcome to the FeedBackContract.View after
 * showing the server's detail as a toast.
 */
package com.dalmenex.mvp.presenter;

import android.content.Context;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.http.XApi;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.RequestBean;
import com.dalmenex.mvp.contract.FeedBackContract;
import com.dalmenex.mvp.model.FeedBackModel;
import com.dalmenex.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.dalmenex.rxerrorhandler.handler.RetryWithDelay;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 意见反馈
 */
public class FeedBackPresenter extends BasePresenter<FeedBackContract.Model, FeedBackContract.View> {

    public FeedBackPresenter(Context context, FeedBackContract.View rootView) {
        // Each presenter creates its own FeedBackModel here.
        super(new FeedBackModel(), rootView, context);
    }

    public void feedBack(String contact, String content, String images) {
        RequestBean bean = new RequestBean();
        bean.setContact(contact);
        bean.setContent(content);
        bean.setImages(images);
        // Gson's default settings leave null fields out, so a null contact, content or images is
        // omitted from the body rather than sent as null.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        mModel.feedBack(UserManager.getInstance().getToken(), body)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject data) {
                        if (200 == data.getCode()) {
                            // Both branches show the server's detail before the view callback:
                            // ToastShowContent on success, ToastShow on failure. onSuccess and
                            // onFailure each carry 0.
                            T.ToastShowContent(data.getDetail());
                            mRootView.onSuccess(0);
                        } else {
                            T.ToastShow(data.getDetail());
                            mRootView.onFailure(0);
                        }
                    }
                });
    }
}
