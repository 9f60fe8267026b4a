/*
 * Requests an SMS verification code for a mobile number and reports the result to
 * CodeContract.View. The number and type are serialised as a RequestBean JSON body. The request is
 * retried through RetryWithDelay(2, 2), then passed through XApi's transformer and scheduler and
 * bound to the view's lifecycle. On a 200 response the view's onSuccess receives the server's
 * is_register value; any other code shows the detail as a toast.
 */
package com.dalmenex.mvp.presenter;

import android.content.Context;

import com.dalmenex.R;
import com.dalmenex.base.BasePresenter;
import com.dalmenex.http.XApi;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.LoginBean;
import com.dalmenex.mvp.bean.RequestBean;
import com.dalmenex.mvp.contract.CodeContract;
import com.dalmenex.mvp.model.CodeModel;
import com.dalmenex.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.dalmenex.rxerrorhandler.handler.RetryWithDelay;
import com.dalmenex.utils.NetworkUtil;
import com.dalmenex.utils.T;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CodePresenter extends BasePresenter<CodeContract.Model, CodeContract.View> {

    public CodePresenter(Context mContext, CodeContract.View mRootView) {
        super(new CodeModel(), mRootView, mContext);
    }

    /**
     * cardid is stored as the mobile field. type is sent unchanged, and when it equals 1 it also
     * decides whether an unregistered number gets the register prompt instead of the sent message.
     */
    public void smsSend(String cardid, int type) {
        RequestBean beans = new RequestBean();
        beans.setMobile(cardid);
        beans.setType(type);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(beans));

        mModel.smsSend(body).retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .doOnError(throwable -> {
                    // Any stream error shows the network-exception string here, before the error
                    // reaches the subscriber's error handler.
                    T.ToastShow(mContext.getString(R.string.net_exception));
                })
                .compose(BasePresenter.<BaseObject<LoginBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<LoginBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<LoginBean> objectBaseObject) {
                        // Connectivity is checked again when the response arrives. If no network
                        // is available, the response is not read and only the network toast shows.
                        if (!NetworkUtil.isNetworkAvailable(mContext)) {
                            T.ToastShow(mContext.getString(R.string.net_exception));
                        } else {
                            if (objectBaseObject.getCode() == 200) {
                                // With is_register 0 and type 1 the register prompt is shown. With
                                // is_register 0 and type 2, or with is_register 1, the
                                // sent-successfully message is shown.
                                if (objectBaseObject.getData().getIs_register() == 0 && type==1) {
                                    T.ToastShowContent("手机号码未注册，请注册");
                                } else {
                                    T.ToastShowContent("验证码发送成功");
                                }
                                // onSuccess receives is_register itself rather than a fixed code,
                                // and it is called in both toast cases, so the view must branch on
                                // that value.
                                mRootView.onSuccess(objectBaseObject.getData().getIs_register());//成功
                            }else {
                                T.ToastShow(objectBaseObject.getDetail());
                            }
                        }
                    }
                });
    }

    @Override
    public void handleResponseError(Context context, Exception e) {
        super.handleResponseError(context, e);
    }
}
