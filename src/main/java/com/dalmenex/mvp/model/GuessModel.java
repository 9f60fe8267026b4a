/*
 * Implements GuessContract.Model by forwarding each of its four calls, with arguments unchanged,
 * to the inherited mServiceManager.
 */
package com.dalmenex.mvp.model;

import com.dalmenex.base.BaseModel;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.contract.GuessContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class GuessModel extends BaseModel implements GuessContract.Model {
    @Override
    public Observable<BaseObject> pre(String token, RequestBody requestBody) {
        return mServiceManager.pre(token, requestBody);
    }

    /**
     * This getOrderList passes five strings, status included, while RecordModel calls a
     * four-string getOrderList on the same service manager. The two calls resolve to different
     * overloads by argument count.
     */
    @Override
    public Observable<BaseObject<List<LsEventListBean>>> getOrderList(String token, String assort, String status, String limit, String latestId) {
        return mServiceManager.getOrderList(token, assort, status, limit, latestId);
    }

    @Override
    public Observable<BaseObject<LsEventListBean>> getOrderInfo(String token, String id) {
        return mServiceManager.getOrderInfo(token, id);
    }

    @Override
    public Observable<BaseObject<LsEventListBean>> getOrderStatus(String token, String id) {
        return mServiceManager.getOrderStatus(token, id);
    }
}
