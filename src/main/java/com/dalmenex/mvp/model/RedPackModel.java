/*
 * Supplies the red pack calls by forwarding to the inherited mServiceManager: one fetch keyed by
 * token and type, and one claim sent as a RequestBody.
 */
package com.dalmenex.mvp.model;

import com.dalmenex.base.BaseModel;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.RedPackBean;
import com.dalmenex.mvp.contract.RedPackContract;

import okhttp3.RequestBody;

import rx.Observable;

public class RedPackModel extends BaseModel implements RedPackContract.Model {
    @Override
    public Observable<BaseObject<RedPackBean>> getSingleRedPack(String token, String type) {
        return mServiceManager.getSingleRedPack(token, type);
    }

    /**
     * The reply is a raw BaseObject with no typed payload.
     */
    @Override
    public Observable<BaseObject> receiveRedPack(String token, RequestBody requestBody) {
        return mServiceManager.receiveRedPack(token, requestBody);
    }
}
