/*
 * Fetches a single red packet and claims one for a RedPackContract.View. The fetch is a
 * token-carrying read wrapped in retryWhen. The claim sends the id inside a Gson-serialised
 * RequestBean JSON body. Both subscribe with ErrorHandleSubscriber, so transport errors go to
 * mErrorHandler rather than to the view's onFailure.
 */
package com.dalmenex.mvp.presenter;

import android.content.Context;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.http.XApi;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.RedPackBean;
import com.dalmenex.mvp.bean.RequestBean;
import com.dalmenex.mvp.contract.RedPackContract;
import com.dalmenex.mvp.model.RedPackModel;
import com.dalmenex.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.dalmenex.rxerrorhandler.handler.RetryWithDelay;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 红包查询与领取
 */
public class RedPackPresenter extends BasePresenter<RedPackContract.Model, RedPackContract.View> {

    public RedPackPresenter(Context context, RedPackContract.View rootView) {
        super(new RedPackModel(), rootView, context);
    }

    /**
     * A non-200 code and a 200 with null data both report onFailure(8005), so onRedPackBean only
     * ever receives a non-null bean.
     */
    public void getSingleRedPack(String id) {
        mModel.getSingleRedPack(UserManager.getInstance().getToken(), id)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<RedPackBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<RedPackBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<RedPackBean> data) {
                        if (200 == data.getCode()) {
                            if (null != data.getData())
                                mRootView.onRedPackBean(data.getData());
                            else
                                mRootView.onFailure(8005);
                        } else {
                            mRootView.onFailure(8005);
                        }
                    }
                });
    }

    /**
     * Only id is set in the request body; the other RequestBean fields keep their defaults.
     */
    public void receiveRedPack(String id) {
        RequestBean bean = new RequestBean();
        bean.setId(id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        // Not wrapped in retryWhen, so a failed claim is not sent again.
        mModel.receiveRedPack(UserManager.getInstance().getToken(), body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject data) {
                        // Success reports onSuccess(8006). On failure only the server detail is
                        // toasted and the view gets no callback, so a view waiting on the result
                        // receives nothing in that case.
                        if (200 == data.getCode()) {
                            mRootView.onSuccess(8006);
                        } else {
                            T.ToastShow(data.getDetail());
                        }
                    }
                });
    }
}
