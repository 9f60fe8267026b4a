/*
 * Implements RecordContract.Model by forwarding gold price lookup, gold exchange, order listing,
 * repayment and tax rate lookup unchanged to the inherited mServiceManager. getGoldPrice and
 * getTaxRate both yield an SLBean.
 */
package com.dalmenex.mvp.model;

import com.dalmenex.base.BaseModel;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.RecordBean;
import com.dalmenex.mvp.bean.SLBean;
import com.dalmenex.mvp.contract.RecordContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class RecordModel extends BaseModel implements RecordContract.Model {
    @Override
    public Observable<BaseObject<SLBean>> getGoldPrice(String token, String type) {
        return mServiceManager.getGoldPrice(token, type);
    }

    @Override
    public Observable<BaseObject> exchangeGold(String token, RequestBody requestBody) {
        return mServiceManager.exchangeGold(token, requestBody);
    }

    /**
     * This four-string getOrderList takes no status, unlike GuessModel's, and returns RecordBean
     * rows.
     */
    @Override
    public Observable<BaseObject<List<RecordBean>>> getOrderList(String token, String assort, String limit, String latestId) {
        return mServiceManager.getOrderList(token, assort, limit, latestId);
    }

    @Override
    public Observable<BaseObject> repayment(String token, RequestBody requestBody) {
        return mServiceManager.repayment(token, requestBody);
    }

    /**
     * amount is passed as a String, so any number formatting is left to the caller.
     */
    @Override
    public Observable<BaseObject<SLBean>> getTaxRate(String token, String assort, String amount) {
        return mServiceManager.getTaxRate(token, assort, amount);
    }
}
