/*
 * Implements CodeContract.Model by passing the request body unchanged to mServiceManager.smsSend;
 * no token is sent.
 */
package com.dalmenex.mvp.model;

import com.dalmenex.base.BaseModel;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.LoginBean;
import com.dalmenex.mvp.contract.CodeContract;

import okhttp3.RequestBody;

import rx.Observable;

public class CodeModel extends BaseModel implements CodeContract.Model {
    @Override
    public Observable<BaseObject<LoginBean>> smsSend(RequestBody requestBody) {
        return mServiceManager.smsSend(requestBody);
    }
}
