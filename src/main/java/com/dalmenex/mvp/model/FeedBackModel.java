/*
 * Implements FeedBackContract.Model by passing the token and feedback body straight to
 * mServiceManager.feedBack and returning its untyped BaseObject Observable.
 */
package com.dalmenex.mvp.model;

import com.dalmenex.base.BaseModel;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.contract.FeedBackContract;

import okhttp3.RequestBody;

import rx.Observable;

public class FeedBackModel extends BaseModel implements FeedBackContract.Model {
    @Override
    public Observable<BaseObject> feedBack(String token, RequestBody requestBody) {
        return mServiceManager.feedBack(token, requestBody);
    }
}
