/*
 * Implements BankContract.Model as a pass-through. Each of its eight methods hands its token, id
 * or RequestBody unchanged to the inherited mServiceManager method of the same name and returns
 * that Observable. It adds no retry, threading or error handling of its own.
 */
package com.dalmenex.mvp.model;

import com.dalmenex.base.BaseModel;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.CardBean;
import com.dalmenex.mvp.contract.BankContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class BankModel extends BaseModel implements BankContract.Model {
    @Override
    public Observable<BaseObject> SetDefault(String token, RequestBody requestBody) {
        return mServiceManager.SetDefault(token, requestBody);
    }

    @Override
    public Observable<BaseObject> UnSetDefault(String token, RequestBody requestBody) {
        return mServiceManager.UnSetDefault(token, requestBody);
    }

    @Override
    public Observable<BaseObject<List<CardBean>>> getCardList(String token) {
        return mServiceManager.getCardList(token);
    }

    @Override
    public Observable<BaseObject<List<CardBean>>> getBankList(String token) {
        return mServiceManager.getBankList(token);
    }

    @Override
    public Observable<BaseObject<CardBean>> getCardInfo(String token, String id) {
        return mServiceManager.getCardInfo(token, id);
    }

    @Override
    public Observable<BaseObject<CardBean>> bindCard(String token, RequestBody requestBody) {
        return mServiceManager.bindCard(token, requestBody);
    }

    @Override
    public Observable<BaseObject> unCardBind(String token, RequestBody requestBody) {
        return mServiceManager.unCardBind(token, requestBody);
    }

    @Override
    public Observable<BaseObject<CardBean>> addCard(String token, RequestBody requestBody) {
        return mServiceManager.addCard(token, requestBody);
    }
}
