/*
 * Supplies the wallet calls declared in WalletContract by forwarding each argument unchanged to
 * the inherited mServiceManager and returning its Observable. Every call takes the token first;
 * reads add a type or an order id, while creditToFund and unifiedOrder send a RequestBody.
 */
package com.dalmenex.mvp.model;

import com.dalmenex.base.BaseModel;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.FundInfoBean;
import com.dalmenex.mvp.bean.PayBean;
import com.dalmenex.mvp.bean.PayChannelBean;
import com.dalmenex.mvp.bean.RechargeBean;
import com.dalmenex.mvp.contract.WalletContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class WalletModel extends BaseModel implements WalletContract.Model {

    /**
     * getRechargeList and getPayChannelList share the token-plus-type signature but return
     * different list element types.
     */
    @Override
    public Observable<BaseObject<List<RechargeBean>>> getRechargeList(String token, String type) {
        return mServiceManager.getRechargeList(token, type);
    }

    @Override
    public Observable<BaseObject<List<PayChannelBean>>> getPayChannelList(String token, String type) {
        return mServiceManager.getPayChannelList(token, type);
    }

    @Override
    public Observable<BaseObject<FundInfoBean>> getFundInfo(String token) {
        return mServiceManager.getFundInfo(token);
    }

    /**
     * Returns a raw BaseObject with no typed payload.
     */
    @Override
    public Observable<BaseObject> creditToFund(String token, RequestBody requestBody) {
        return mServiceManager.creditToFund(token, requestBody);
    }

    /**
     * Both this and getUnifiedStatus yield a PayBean; this one sends the order data as a body.
     */
    @Override
    public Observable<BaseObject<PayBean>> unifiedOrder(String token, RequestBody requestBody) {
        return mServiceManager.unifiedOrder(token, requestBody);
    }

    /**
     * Looks up a payment by orderId; the order of arguments is token, then orderId.
     */
    @Override
    public Observable<BaseObject<PayBean>> getUnifiedStatus(String token, String orderId) {
        return mServiceManager.getUnifiedStatus(token, orderId);
    }
}
