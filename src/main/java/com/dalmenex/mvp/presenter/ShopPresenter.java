/*
 * Loads shop categories, the user's shop orders and a single order's details for a
 * ShopContract.View. Each method runs its model request through retryWhen and the shared XApi and
 * lifecycle transformers. It then subscribes with ErrorHandleSubscriber, so stream errors go to
 * mErrorHandler. Every failure in onNext reports onFailure(0), so the failure code does not say
 * which request failed.
 */
package com.dalmenex.mvp.presenter;

import android.content.Context;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.http.XApi;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.ShopItemBean;
import com.dalmenex.mvp.bean.ShopOrderBean;
import com.dalmenex.mvp.contract.ShopContract;
import com.dalmenex.mvp.model.ShopModel;
import com.dalmenex.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.dalmenex.rxerrorhandler.handler.RetryWithDelay;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

import java.util.List;

/**
 * 商城分类与订单
 */
public class ShopPresenter extends BasePresenter<ShopContract.Model, ShopContract.View> {

    /**
     * Each presenter creates its own ShopModel, which BasePresenter exposes as mModel alongside
     * the view as mRootView.
     */
    public ShopPresenter(Context context, ShopContract.View rootView) {
        super(new ShopModel(), rootView, context);
    }

    /**
     * The category query carries no user token, only assort.
     */
    public void getShopCategoryList(String assort) {
        mModel.getShopCategoryList(assort)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<List<ShopItemBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<ShopItemBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<ShopItemBean>> data) {
                        // Only code 200 counts as success; any other code, including other 2xx
                        // values, is handled as a failure.
                        if (200 == data.getCode()) {
                            mRootView.onShopItemList(data.getData());
                        } else {
                            mRootView.onFailure(0);
                        }
                    }
                });
    }

    /**
     * All five filters are passed as strings, in this order, after the token; data.getData() goes
     * to onShopOrderList with no null check.
     */
    public void getShopOrderList(String assort, String category_id, String status, String limit, String latest_id) {
        mModel.getShopOrderList(UserManager.getInstance().getToken(), assort, category_id, status, limit, latest_id)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<List<ShopOrderBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<ShopOrderBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<ShopOrderBean>> data) {
                        if (200 == data.getCode()) {
                            mRootView.onShopOrderList(data.getData());
                        } else {
                            mRootView.onFailure(0);
                        }
                    }
                });
    }

    /**
     * Unlike the two list calls, a failed detail lookup also toasts the server's detail text
     * before onFailure(0).
     */
    public void getShopOrderInfo(String order_id) {
        mModel.getShopOrderInfo(UserManager.getInstance().getToken(), order_id)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<ShopOrderBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<ShopOrderBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<ShopOrderBean> data) {
                        if (200 == data.getCode()) {
                            // The order bean is passed on even if null.
                            mRootView.onShopOrderInfo(data.getData());
                        } else {
                            T.ToastShow(data.getDetail());
                            mRootView.onFailure(0);
                        }
                    }
                });
    }
}
