/*
 * Declares the wallet operations, namely recharge lists, payment channels, fund info, credit to
 * fund and unified orders, each returning an Observable of a BaseObject reply, along with view
 * callbacks for the results. WalletModel implements Model by forwarding every call to
 * mServiceManager.
 */
package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.FundInfoBean;
import com.dalmenex.mvp.bean.PayBean;
import com.dalmenex.mvp.bean.PayChannelBean;
import com.dalmenex.mvp.bean.RechargeBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface WalletContract {

    /**
     * These methods carry no Retrofit annotations; the interface only fixes the signatures that
     * WalletModel implements.
     */
    interface Model{
        Observable<BaseObject<List<RechargeBean>>> getRechargeList(String token, String type);

        Observable<BaseObject<List<PayChannelBean>>> getPayChannelList(String token, String type);

        Observable<BaseObject<FundInfoBean>> getFundInfo(String token);

        Observable<BaseObject> creditToFund(String token, RequestBody requestBody);

        Observable<BaseObject<PayBean>> unifiedOrder(String token, RequestBody requestBody);

        /**
         * unifiedOrder and getUnifiedStatus both yield a PayBean, and the View offers two
         * callbacks of that type, onPayBean and onPayBeanState.
         */
        Observable<BaseObject<PayBean>> getUnifiedStatus(String token, String orderId);
    }

    interface View extends BaseView{
        void onRechargeBeanList(List<RechargeBean> rechargeBeans);
        void onPayChannelBeanList(List<PayChannelBean> payChannelBeans);
        void onPayBean(PayBean payBeans);
        void onPayBeanState(PayBean payBeans);
    }
}
