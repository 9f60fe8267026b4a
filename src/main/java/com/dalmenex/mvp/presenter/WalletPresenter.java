/*
 * Handles the wallet for a WalletContract.View: balances, recharge products, payment channels,
 * moving credit into funds, placing a unified order and checking its status. Reads carry the user
 * token and go through retryWhen. creditToFund and unifiedOrder post a Gson-serialised RequestBean
 * as a JSON body and are not retried. getFundInfo differs from the rest: it writes the balances
 * into SharedPreferencesHelper and only signals success, so the view reads them from there. Stream
 * errors reach mErrorHandler through ErrorHandleSubscriber, and onFailure fires only for a non-200
 * code.
 */
package com.dalmenex.mvp.presenter;

import android.content.Context;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.http.XApi;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.FundInfoBean;
import com.dalmenex.mvp.bean.PayBean;
import com.dalmenex.mvp.bean.PayChannelBean;
import com.dalmenex.mvp.bean.RechargeBean;
import com.dalmenex.mvp.bean.RequestBean;
import com.dalmenex.mvp.contract.WalletContract;
import com.dalmenex.mvp.model.WalletModel;
import com.dalmenex.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.dalmenex.rxerrorhandler.handler.RetryWithDelay;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 钱包：余额、充值商品、支付渠道与下单
 */
public class WalletPresenter extends BasePresenter<WalletContract.Model, WalletContract.View> {

    /**
     * Creates its own WalletModel, which BasePresenter exposes as mModel.
     */
    public WalletPresenter(Context context, WalletContract.View rootView) {
        super(new WalletModel(), rootView, context);
    }

    /**
     * Gives the view no FundInfoBean. Instead the three balances are stored under the keys
     * bounty_balance, capital_balance and virtual_balance, and callers read those keys after
     * onSuccess(1003).
     */
    public void getFundInfo() {
        mModel.getFundInfo(UserManager.getInstance().getToken())
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<FundInfoBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<FundInfoBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<FundInfoBean> data) {
                        if (200 == data.getCode()) {
                            // The three writes happen before onSuccess(1003), so a view reading
                            // the stored balances in that callback sees the values from this
                            // response.
                            SharedPreferencesHelper.getInstance().putData("bounty_balance", data.getData().getBounty_balance());
                            SharedPreferencesHelper.getInstance().putData("capital_balance", data.getData().getCapital_balance());
                            SharedPreferencesHelper.getInstance().putData("virtual_balance", data.getData().getVirtual_balance());
                            mRootView.onSuccess(1003);
                        } else {
                            // A non-200 code leaves the previously stored balances unchanged and
                            // reports onFailure(1004).
                            mRootView.onFailure(1004);
                        }
                    }
                });
    }

    /**
     * funds_type is passed through as a string; the list goes to onRechargeBeanList without a null
     * check, and a non-200 code reports onFailure(0).
     */
    public void getRechargeList(String funds_type) {
        mModel.getRechargeList(UserManager.getInstance().getToken(), funds_type)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<List<RechargeBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<RechargeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<RechargeBean>> data) {
                        if (200 == data.getCode()) {
                            mRootView.onRechargeBeanList(data.getData());
                        } else {
                            mRootView.onFailure(0);
                        }
                    }
                });
    }

    /**
     * terminal_type is passed through as a string. A non-200 code reports onFailure(0), the same
     * code as the recharge list, so the view cannot tell those two failures apart by code.
     */
    public void getPayChannelList(String terminal_type) {
        mModel.getPayChannelList(UserManager.getInstance().getToken(), terminal_type)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<List<PayChannelBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<PayChannelBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<PayChannelBean>> data) {
                        if (200 == data.getCode()) {
                            mRootView.onPayChannelBeanList(data.getData());
                        } else {
                            mRootView.onFailure(0);
                        }
                    }
                });
    }

    /**
     * Only amount is set in the body, as a long. Success reports onSuccess(2001); failure toasts
     * the server detail and reports onFailure(2002).
     */
    public void creditToFund(long amount) {
        RequestBean bean = new RequestBean();
        bean.setAmount(amount);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        // No retryWhen, so a failed transfer is not sent again.
        mModel.creditToFund(UserManager.getInstance().getToken(), body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject data) {
                        if (200 == data.getCode()) {
                            mRootView.onSuccess(2001);
                        } else {
                            T.ToastShow(data.getDetail());
                            mRootView.onFailure(2002);
                        }
                    }
                });
    }

    /**
     * Builds the request from the channel id, goods id, goods amount as an int and return_url. The
     * resulting PayBean goes to onPayBean; failure toasts the detail and reports onFailure(0).
     */
    public void unifiedOrder(String channel_id, String goods_id, int goods_amount, String return_url) {
        RequestBean bean = new RequestBean();
        bean.setChannel_id(channel_id);
        bean.setGoods_id(goods_id);
        bean.setGoods_amount(goods_amount);
        bean.setReturn_url(return_url);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        // Not retried, so a failed order request is not placed again.
        mModel.unifiedOrder(UserManager.getInstance().getToken(), body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<PayBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<PayBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<PayBean> data) {
                        if (200 == data.getCode()) {
                            mRootView.onPayBean(data.getData());
                        } else {
                            T.ToastShow(data.getDetail());
                            mRootView.onFailure(0);
                        }
                    }
                });
    }

    /**
     * Sends id with the token and delivers the PayBean to onPayBeanState, a separate callback from
     * onPayBean, so the view can tell this reply from a new order's. Unlike unifiedOrder, it is
     * retried.
     */
    public void getUnifiedStatus(String id) {
        mModel.getUnifiedStatus(UserManager.getInstance().getToken(), id)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<PayBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<PayBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<PayBean> data) {
                        if (200 == data.getCode()) {
                            mRootView.onPayBeanState(data.getData());
                        } else {
                            mRootView.onFailure(0);
                        }
                    }
                });
    }
}
