/*
 * Supplies the login calls by passing each argument unchanged to the inherited mServiceManager.
 * Three login variants exchange a RequestBody for a LoginBean reply, and profile fetches the user
 * with a token.
 */
package com.dalmenex.mvp.model;

import com.dalmenex.base.BaseModel;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.LoginBean;
import com.dalmenex.mvp.bean.UserBean;
import com.dalmenex.mvp.contract.LoginContract;

import okhttp3.RequestBody;

import rx.Observable;

public class LoginModel extends BaseModel implements LoginContract.Model {
    /**
     * login, quickLogin and smsLogin take no token parameter, only the request body.
     */
    @Override
    public Observable<BaseObject<LoginBean>> login(RequestBody requestBody) {
        return mServiceManager.login(requestBody);
    }

    @Override
    public Observable<BaseObject<LoginBean>> quickLogin(RequestBody requestBody) {
        return mServiceManager.quickLogin(requestBody);
    }

    @Override
    public Observable<BaseObject<LoginBean>> smsLogin(RequestBody requestBody) {
        return mServiceManager.smsLogin(requestBody);
    }

    /**
     * Same signature as UserModel.profile, which also forwards to mServiceManager.profile.
     */
    @Override
    public Observable<BaseObject<UserBean>> profile(String token) {
        return mServiceManager.profile(token);
    }
}
