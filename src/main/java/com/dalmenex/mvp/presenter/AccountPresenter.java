/*
 * Fetches the capital list for the current user and reports it to AccountContract.View, using a
 * token read from UserManager when the request is made.
 */
package com.dalmenex.mvp.presenter;

import android.content.Context;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.http.XApi;
import com.dalmenex.mvp.bean.AccountBean;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.contract.AccountContract;
import com.dalmenex.mvp.model.AccountModel;
import com.dalmenex.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.dalmenex.rxerrorhandler.handler.RetryWithDelay;
import com.dalmenex.utils.UserManager;

import java.util.List;

/**
 * 账户明细
 */
public class AccountPresenter extends BasePresenter<AccountContract.Model, AccountContract.View> {

    /**
     * Builds its own AccountModel, so the model cannot be replaced from outside.
     */
    public AccountPresenter(Context context, AccountContract.View rootView) {
        super(new AccountModel(), rootView, context);
    }

    public void getCapitalList(String fund_type, String limit, String latest_id) {
        // The token is read once, here. retryWhen resubscribes to the same Observable, so every
        // retry reuses that token. Because retryWhen comes first, only the model call is retried,
        // not the transformers after it.
        mModel.getCapitalList(UserManager.getInstance().getToken(), fund_type, limit, latest_id)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<List<AccountBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<AccountBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<AccountBean>> data) {
                        // Any code other than 200 calls onFailure with 0 instead of passing on the
                        // server's detail.
                        if (200 == data.getCode()) {
                            mRootView.onList(data.getData());
                        } else {
                            mRootView.onFailure(0);
                        }
                    }
                });
    }
}
