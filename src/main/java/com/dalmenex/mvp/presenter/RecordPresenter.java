/*
 * Handles gold price and tax-rate queries, the order record list, gold exchange and credit-card
 * repayment for a RecordContract.View. The reads send the user token as a parameter and are
 * wrapped in retryWhen. exchangeGold and repayment instead serialise a RequestBean with Gson into
 * a JSON body and are not retried, so a failed write is not resent. Every chain subscribes with
 * ErrorHandleSubscriber, so transport errors go to mErrorHandler and only a response with a
 * non-200 code triggers onFailure.
 */
package com.dalmenex.mvp.presenter;

import android.content.Context;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.http.XApi;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.RecordBean;
import com.dalmenex.mvp.bean.RequestBean;
import com.dalmenex.mvp.bean.SLBean;
import com.dalmenex.mvp.contract.RecordContract;
import com.dalmenex.mvp.model.RecordModel;
import com.dalmenex.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.dalmenex.rxerrorhandler.handler.RetryWithDelay;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 黄金兑换、信用卡还款与交易记录
 */
public class RecordPresenter extends BasePresenter<RecordContract.Model, RecordContract.View> {

    /**
     * Each presenter builds its own RecordModel and hands it, with the view and context, to
     * BasePresenter, which provides mModel, mRootView and mErrorHandler used below.
     */
    public RecordPresenter(Context context, RecordContract.View rootView) {
        super(new RecordModel(), rootView, context);
    }

    /**
     * The price arrives through onSLBean, which getTaxRate also uses; onSuccess(4007) is sent
     * first and is the only thing that marks the following SLBean as a price rather than a tax
     * rate. data.getData() is passed on as it is, null included.
     */
    public void getGoldPrice(String type) {
        mModel.getGoldPrice(UserManager.getInstance().getToken(), type)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<SLBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<SLBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<SLBean> data) {
                        if (200 == data.getCode()) {
                            mRootView.onSuccess(4007);
                            mRootView.onSLBean(data.getData());
                        } else {
                            // On failure the server's detail text is shown as a toast before the
                            // view gets onFailure(4008).
                            T.ToastShow(data.getDetail());
                            mRootView.onFailure(4008);
                        }
                    }
                });
    }

    /**
     * Same flow as getGoldPrice, with codes 4005 and 4006; assort and amount are sent as strings,
     * with no parsing or checks here.
     */
    public void getTaxRate(String assort, String amount) {
        mModel.getTaxRate(UserManager.getInstance().getToken(), assort, amount)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<SLBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<SLBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<SLBean> data) {
                        if (200 == data.getCode()) {
                            mRootView.onSuccess(4005);
                            mRootView.onSLBean(data.getData());
                        } else {
                            T.ToastShow(data.getDetail());
                            mRootView.onFailure(4006);
                        }
                    }
                });
    }

    /**
     * limit and latest_id are passed through as strings; a non-200 code reports onFailure(0) with
     * no toast.
     */
    public void getOrderList(String assort, String limit, String latest_id) {
        mModel.getOrderList(UserManager.getInstance().getToken(), assort, limit, latest_id)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<List<RecordBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<RecordBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<RecordBean>> data) {
                        if (200 == data.getCode()) {
                            mRootView.onOrderList(data.getData());
                        } else {
                            mRootView.onFailure(0);
                        }
                    }
                });
    }

    /**
     * Only the five fields set below are filled in the request; the rest keep RequestBean's
     * defaults. Success and failure both carry 4003, so the view must tell them apart by which
     * callback fires.
     */
    public void exchangeGold(int number, int pay_channel, String card_id, String code, String type) {
        RequestBean bean = new RequestBean();
        bean.setNumber(number);
        bean.setPay_channel(pay_channel);
        bean.setCard_id(card_id);
        bean.setCode(code);
        bean.setType(type);
        // RequestBody.create encodes the Gson JSON string using the utf-8 charset named in the
        // parsed media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        // No retryWhen here, unlike the reads above, so a failed exchange is reported once and not
        // resubmitted.
        mModel.exchangeGold(UserManager.getInstance().getToken(), body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject data) {
                        if (200 == data.getCode()) {
                            mRootView.onSuccess(4003);
                        } else {
                            T.ToastShow(data.getDetail());
                            mRootView.onFailure(4003);
                        }
                    }
                });
    }

    /**
     * amount is a long and is serialised without conversion; success and failure both use code
     * 4001, and like exchangeGold this write is not retried.
     */
    public void repayment(int pay_channel, String card_id, long amount, String code) {
        RequestBean bean = new RequestBean();
        bean.setPay_channel(pay_channel);
        bean.setCard_id(card_id);
        bean.setAmount(amount);
        bean.setCode(code);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        mModel.repayment(UserManager.getInstance().getToken(), body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject data) {
                        if (200 == data.getCode()) {
                            mRootView.onSuccess(4001);
                        } else {
                            T.ToastShow(data.getDetail());
                            mRootView.onFailure(4001);
                        }
                    }
                });
    }
}
