/*
 * Places a guess order and reads order status, order lists and order details for the current user.
 * Every call sends the token from UserManager and subscribes through XApi's transformer, scheduler
 * and lifecycle binding. pre posts a JSON body built from RequestBean and returns the new order's
 * id through onData. The three read calls pass their bean or list to onBean or onList. Failures
 * report 3001 or 0 to the GuessContract.View, most of them after a toast of the server's detail.
 */
package com.dalmenex.mvp.presenter;

import android.content.Context;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.http.XApi;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.bean.RequestBean;
import com.dalmenex.mvp.contract.GuessContract;
import com.dalmenex.mvp.model.GuessModel;
import com.dalmenex.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.dalmenex.rxerrorhandler.handler.RetryWithDelay;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 竞猜下单与竞猜订单
 */
public class GuessPresenter extends BasePresenter<GuessContract.Model, GuessContract.View> {

    public GuessPresenter(Context context, GuessContract.View rootView) {
        super(new GuessModel(), rootView, context);
    }

    /**
     * amount is a long and pay_channel, return_type and bet_mode are ints; all are copied onto the
     * bean unchanged.
     */
    public void pre(String event_id, String odds_id, long amount, int pay_channel, int return_type, int bet_mode) {
        RequestBean bean = new RequestBean();
        bean.setEvent_id(event_id);
        bean.setOdds_id(odds_id);
        bean.setAmount(amount);
        bean.setPay_channel(pay_channel);
        bean.setReturn_type(return_type);
        bean.setBet_mode(bet_mode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        // Unlike every other request here, pre has no retryWhen, so a failed order request is not
        // sent again by RetryWithDelay. Its error reaches the ErrorHandleSubscriber on the first
        // failure.
        mModel.pre(UserManager.getInstance().getToken(), body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject data) {
                        if (200 == data.getCode()) {
                            // The order id comes from the BaseObject itself through getId, not
                            // from getData.
                            mRootView.onData(data.getId());
                        } else {
                            T.ToastShow(data.getDetail());
                            // A failed order shows the server's detail and reports 3001, the same
                            // number getOrderStatus uses on failure.
                            mRootView.onFailure(3001);
                        }
                    }
                });
    }

    public void getOrderStatus(String id) {
        mModel.getOrderStatus(UserManager.getInstance().getToken(), id)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<LsEventListBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<LsEventListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<LsEventListBean> data) {
                        if (200 == data.getCode()) {
                            // getOrderStatus and getOrderInfo both answer through onBean, so the
                            // callback alone does not show which of the two requests produced the
                            // bean.
                            mRootView.onBean(data.getData());
                        } else {
                            T.ToastShow(data.getDetail());
                            mRootView.onFailure(3001);
                        }
                    }
                });
    }

    public void getOrderList(String assort, String status, String limit, String latest_id) {
        // assort, status, limit and latest_id go to the model as given.
        mModel.getOrderList(UserManager.getInstance().getToken(), assort, status, limit, latest_id)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<List<LsEventListBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<LsEventListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<LsEventListBean>> data) {
                        if (200 == data.getCode()) {
                            mRootView.onList(data.getData());
                        } else {
                            // A failed order list reports 0 without a toast, unlike the other
                            // three calls here.
                            mRootView.onFailure(0);
                        }
                    }
                });
    }

    public void getOrderInfo(String id) {
        mModel.getOrderInfo(UserManager.getInstance().getToken(), id)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<LsEventListBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<LsEventListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<LsEventListBean> data) {
                        if (200 == data.getCode()) {
                            mRootView.onBean(data.getData());
                        } else {
                            T.ToastShow(data.getDetail());
                            // A failed detail shows a toast and reports 0, not the 3001 used by
                            // getOrderStatus.
                            mRootView.onFailure(0);
                        }
                    }
                });
    }
}
