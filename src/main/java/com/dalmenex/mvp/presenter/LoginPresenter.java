/*
 * Logs a user in by password, by SMS code, or by quick login with an invite code. It then stores
 * the returned token and loads the user's profile. The three public methods differ only in the
 * fields they set on RequestBean and the LoginModel call they choose. Each passes the resulting
 * Observable to send, which on code 200 hands the token to saveLogin. saveLogin writes the token
 * to SharedPreferencesHelper before requesting the profile with that token.
 */
package com.dalmenex.mvp.presenter;

import android.content.Context;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.http.XApi;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.LoginBean;
import com.dalmenex.mvp.bean.RequestBean;
import com.dalmenex.mvp.bean.UserBean;
import com.dalmenex.mvp.contract.LoginContract;
import com.dalmenex.mvp.model.LoginModel;
import com.dalmenex.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.dalmenex.rxerrorhandler.handler.RetryWithDelay;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * 登录：保存token与用户信息后回调onSuccess(2)
 */
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {

    public LoginPresenter(Context context, LoginContract.View rootView) {
        // Each presenter creates its own LoginModel here.
        super(new LoginModel(), rootView, context);
    }

    public void login(String mobile, String password) {
        RequestBean bean = new RequestBean();
        bean.setMobile(mobile);
        bean.setPassword(password);
        // No token is sent with the login request itself. Gson's default settings leave unset null
        // fields out, so the body carries only mobile and password.
        send(mModel.login(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean))));
    }

    public void smsLogin(String mobile, String code) {
        RequestBean bean = new RequestBean();
        bean.setMobile(mobile);
        bean.setCode(code);
        send(mModel.smsLogin(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean))));
    }

    public void quickLogin(String mobile, String code, String invite_code) {
        RequestBean bean = new RequestBean();
        bean.setMobile(mobile);
        bean.setCode(code);
        bean.setInvite_code(invite_code);
        // invite_code is set alongside mobile and code; a null invite_code is left out of the JSON
        // under Gson's defaults.
        send(mModel.quickLogin(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean))));
    }

    /**
     * 三种登录共用：成功后保存token与用户信息，失败提示并回调onFailure(0)
     */
    private void send(Observable<BaseObject<LoginBean>> request) {
        request.retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<LoginBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<LoginBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<LoginBean> data) {
                        if (200 == data.getCode()) {
                            // Only the token is taken from LoginBean. This line relies on
                            // getData() being present whenever the code is 200.
                            saveLogin(data.getData().getToken());
                        } else {
                            T.ToastShow(data.getDetail());
                            mRootView.onFailure(0);
                        }
                    }
                });
    }

    private void saveLogin(String token) {
        // The token is saved under the key "token" before the profile request starts, so it stays
        // stored even if that request fails.
        SharedPreferencesHelper.getInstance().putData("token", token);
        // The profile call is given the new token directly rather than reading it back from
        // UserManager.
        mModel.profile(token)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<UserBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<UserBean> data) {
                        if (200 == data.getCode()) {
                            // Only a 200 profile response updates UserManager. onSuccess(2) below
                            // runs for any code, so a login can count as successful with the user
                            // info left unchanged. A stream error skips onNext entirely, and then
                            // neither happens.
                            UserManager.getInstance().setUserInfo(data.getData());
                        }
                        mRootView.onSuccess(2);
                    }
                });
    }
}
