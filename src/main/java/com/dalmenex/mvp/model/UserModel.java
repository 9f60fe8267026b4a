/*
 * Supplies the user-account calls declared in UserContract by forwarding each argument unchanged
 * to the inherited mServiceManager. Every call but resetPassword takes the session token first,
 * and every call but profile sends its data as a RequestBody.
 */
package com.dalmenex.mvp.model;

import com.dalmenex.base.BaseModel;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.UserBean;
import com.dalmenex.mvp.contract.UserContract;

import okhttp3.RequestBody;

import rx.Observable;

public class UserModel extends BaseModel implements UserContract.Model {

    @Override
    public Observable<BaseObject<UserBean>> profile(String token) {
        return mServiceManager.profile(token);
    }

    /**
     * The reply is a raw BaseObject, so success must be read from the wrapper rather than from a
     * payload.
     */
    @Override
    public Observable<BaseObject> idCardVerify(String token, RequestBody requestBody) {
        return mServiceManager.idCardVerify(token, requestBody);
    }

    /**
     * Takes only a body; no token is passed, so the account must be identified inside the request
     * body.
     */
    @Override
    public Observable<BaseObject> resetPassword(RequestBody requestBody) {
        return mServiceManager.resetPassword(requestBody);
    }

    /**
     * updatePassword, update and updateAvatar share the token-plus-body signature and differ only
     * in the endpoint reached.
     */
    @Override
    public Observable<BaseObject> updatePassword(String token, RequestBody requestBody) {
        return mServiceManager.updatePassword(token, requestBody);
    }

    @Override
    public Observable<BaseObject> update(String token, RequestBody requestBody) {
        return mServiceManager.update(token, requestBody);
    }

    @Override
    public Observable<BaseObject> updateAvatar(String token, RequestBody requestBody) {
        return mServiceManager.updateAvatar(token, requestBody);
    }
}
