/*
 * Sends account requests for the current user: profile fetch, password reset and change, profile
 * update and ID-card verification. Results reach the view as numeric codes. Every call except the
 * reset sends the token from UserManager. Calls that carry a body fill a RequestBean, serialize it
 * with Gson and send it as a UTF-8 JSON RequestBody. Each response passes through a retry stage,
 * XApi's transformer and scheduler and a view lifecycle binding before an ErrorHandleSubscriber on
 * mErrorHandler. Code 200 marks success, and each action has its own pair of success and failure
 * codes, for example 1007 and 1008 for the password change.
 */
package com.dalmenex.mvp.presenter;

import android.content.Context;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.http.XApi;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.RequestBean;
import com.dalmenex.mvp.bean.UserBean;
import com.dalmenex.mvp.contract.UserContract;
import com.dalmenex.mvp.model.UserModel;
import com.dalmenex.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.dalmenex.rxerrorhandler.handler.RetryWithDelay;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.functions.Action1;

public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.View> {
    /**
     * Creates a fresh UserModel and passes it, with the view and context, to BasePresenter.
     */
    public UserPresenter(Context context, UserContract.View rootView) {
        super(new UserModel(), rootView, context);
    }

    /**
     * 重写异常处理
     */
    @Override
    public void handleResponseError(Context context, Exception e) {
        // Only delegates to BasePresenter, so error handling matches the base class exactly.
        super.handleResponseError(context, e);
    }

    /***
     * 登录态获取用户详细信息
     */
    public void profile() {
        // The current token is read at call time, so a token changed later does not affect a
        // request already sent.
        mModel.profile(UserManager.getInstance().getToken())
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.<BaseObject<UserBean>>getApiTransformer())
                .compose(XApi.<BaseObject<UserBean>>getScheduler())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                })
                .compose(BasePresenter.<BaseObject<UserBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<UserBean> objectBase) {
                        // On 200 the returned user is given to UserManager.setUserInfo before
                        // onSuccess(1001) is called, so the view is notified only after that
                        // hand-off. Any other code gives onFailure(1002).
                        if (objectBase.getCode() == 200) {
                            UserManager.getInstance().setUserInfo(objectBase.getData() );
                            mRootView.onSuccess(1001);
                        } else {
                            mRootView.onFailure(1002);
                        }
                    }
                });
    }
    /**
     * 找回密码
     */
    public void resetPassword(String mobile, String code, String password) {
        // Sends no token; the mobile number, verification code and new password make up the whole
        // request. RequestBean fields left unset stay null, and Gson leaves null fields out of the
        // JSON by default.
        RequestBean bean = new RequestBean();
        bean.setMobile(mobile);
        bean.setCode(code);
        bean.setPassword(password);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        mModel.resetPassword(body)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.<BaseObject>getApiTransformer())
                .compose(XApi.<BaseObject>getScheduler())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                })
                .compose(BasePresenter.<BaseObject>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject data) {
                        // The server's detail text is shown as a toast for every response, success
                        // or not. Only code 200 calls the view, as onSuccess(0); any other code
                        // leaves the view with no callback.
                        T.ToastShowContent(data.getDetail());
                        if (data.getCode() == 200)
                            mRootView.onSuccess(0);
                    }
                });
    }

    /**
     * 修改用户详细资料
     */
    public void update(String nickname, String birthday, String email, Integer sex) {
        RequestBean bean = new RequestBean();
        bean.setNickname(nickname);
        bean.setBirthday(birthday);
        bean.setEmail(email);
        // sex is an Integer, so it may be null; Gson then leaves it out, and the body carries only
        // the other fields.
        bean.setSex(sex);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        mModel.update(UserManager.getInstance().getToken(),body)

                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.<BaseObject>getApiTransformer())
                .compose(XApi.<BaseObject>getScheduler())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                })
                .compose(BasePresenter.<BaseObject>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject data) {
                        if (data.getCode() == 200){
                            // On success, a detail containing "审核" is shown as sent, so the
                            // server's wording about the change is kept. Any other detail is
                            // replaced by the fixed text "修改成功". Either way, onSuccess(1009)
                            // follows.
                            T.ToastShowContent(data.getDetail().contains("审核")?data.getDetail():"修改成功");
                            mRootView.onSuccess(1009);

                        }  else {
                            // On failure the server's detail is shown and onFailure(1010) is
                            // reported.
                            T.ToastShow(data.getDetail());
                            mRootView.onFailure(1010);
                        }


                    }
                });
    }
    /**
     * 修改密码
     */
    public void updatePassword(String old_password, String new_password) {
        // Sends both the old and the new password, with the token attached to the request below.
        RequestBean bean = new RequestBean();
        bean.setOld_password(old_password);
        bean.setNew_password(new_password);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        mModel.updatePassword(UserManager.getInstance().getToken(),body)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.<BaseObject>getApiTransformer())
                .compose(XApi.<BaseObject>getScheduler())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                })
                .compose(BasePresenter.<BaseObject>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject data) {
                        // The success toast is fixed text and the server's detail is shown only on
                        // failure; the codes are 1007 for success and 1008 for failure.
                        if (data.getCode() == 200) {
                            T.ToastShowContent("修改密码成功");
                            mRootView.onSuccess(1007);
                        } else {
                            T.ToastShow(data.getDetail());
                            mRootView.onFailure(1008);
                        }
                    }
                });
    }

    /**
     * 身份证实名认证
     */
    public void idCardVerify(String name, String code, String id_card) {
        // Fills name, code and id_card; Gson leaves every other RequestBean field out of the JSON
        // body, since they are null.
        RequestBean bean = new RequestBean();
        bean.setName(name);
        bean.setCode(code);
        bean.setId_card(id_card);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        mModel.idCardVerify(UserManager.getInstance().getToken(),body)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.<BaseObject>getApiTransformer())
                .compose(XApi.<BaseObject>getScheduler())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                })
                .compose(BasePresenter.<BaseObject>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject data) {
                        // A 200 response shows a fixed success toast and onSuccess(1005). Any
                        // other code shows the server's detail and reports onFailure(1006).
                        if (data.getCode()== 200){
                            T.ToastShowContent("实名认证成功");
                            mRootView.onSuccess(1005);
                        }  else {
                            T.ToastShow(data.getDetail());
                            mRootView.onFailure(1006);
                        }

                    }
                });
    }

}
