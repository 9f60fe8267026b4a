/*
 * Fetches league analysis data for a view. Each public method pulls one list (leagues, events,
 * fractions or groups) from AnalyzeModel and retries the request through RetryWithDelay(2, 2). The
 * result then passes through XApi's API transformer and scheduler and is bound to the view's
 * lifecycle before it reaches a matching AnalyzeContract.View callback. A response is used only
 * when its code is 200. Other codes produce no callback, except for events, which report failure
 * code 4001. No method reads state left by another, so they can be called in any order.
 */
package com.dalmenex.mvp.presenter;

import android.content.Context;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.http.XApi;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.FractionBean;
import com.dalmenex.mvp.bean.GroupBean;
import com.dalmenex.mvp.bean.LeagueListBean;
import com.dalmenex.mvp.bean.SaiChengBean;
import com.dalmenex.mvp.contract.AnalyzeContract;
import com.dalmenex.mvp.model.AnalyzeModel;
import com.dalmenex.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.dalmenex.rxerrorhandler.handler.RetryWithDelay;

import java.util.List;

/**
 * @destription 分析联赛列表
 */
public class AnalyzePresenter extends BasePresenter<AnalyzeContract.Model, AnalyzeContract.View> {

    /**
     * The presenter builds its own AnalyzeModel. The view and context are handed to BasePresenter,
     * which exposes them here as mModel, mRootView and mContext.
     */
    public AnalyzePresenter(Context mContext, AnalyzeContract.View mRootView) {
        super(new AnalyzeModel(), mRootView, mContext);
    }

    /**
     * Loads the league list for the given field. A null response, or a code other than 200, leaves
     * the view untouched.
     */
    public void getDataLeague(String field) {
        // retryWhen comes before the transformer and scheduler, so each retry resubscribes to the
        // model's raw request and not to the transformed stream.
        mModel.getDataLeague(field).retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .doOnError(throwable -> {
                })
                .compose(BasePresenter.<BaseObject<List<LeagueListBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<LeagueListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<LeagueListBean>> objectBaseObject) {
                        // A null response ends here silently, with no callback and no failure
                        // code.
                        if (objectBaseObject == null) {
                            return;
                        }
                        // Only 200 counts as success. Any other code that arrives here is dropped
                        // without telling the view.
                        if (200==objectBaseObject.getCode()) {
                            mRootView.onLeagueList(objectBaseObject.getData());
                        }
                    }
                });
    }

    /**
     * Loads event entries for a fixture. scroll_id and type pass straight to the model unchanged.
     */
    public void getDataEvent(String fixture_id, String scroll_id, String type) {
        mModel.getDataEvent(fixture_id,scroll_id,type).retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .doOnError(throwable -> {
                })
                .compose(BasePresenter.<BaseObject<List<SaiChengBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<SaiChengBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<SaiChengBean>> objectBaseObject) {
                        if (objectBaseObject != null) {
                            if (200==objectBaseObject.getCode()) {
                                mRootView.onSaiChengListBean(objectBaseObject.getData());
                            } else {
                                // Unlike the other three loaders in this class, a non-200 event
                                // response is reported to the view with code 4001. A null response
                                // still produces no callback.
                                mRootView.onFailure(4001);
                            }
                        }
                    }
                });
    }

    /**
     * Loads fraction entries for a fixture. As with the league list, a null or non-200 response
     * gives the view nothing.
     */
    public void getDataFraction(String fixture_id) {
        mModel.getDataFraction(fixture_id).retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .doOnError(throwable -> {
                })
                .compose(BasePresenter.<BaseObject<List<FractionBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<FractionBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<FractionBean>> objectBaseObject) {
                        if (objectBaseObject != null) {
                            if (200==objectBaseObject.getCode()) {
                                mRootView.onFractionList(objectBaseObject.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Loads group entries for the given id, with the same null and non-200 handling as the league
     * and fraction loaders.
     */
    public void getDataGroup(String id) {
        mModel.getDataGroup(id).retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .doOnError(throwable -> {
                })
                .compose(BasePresenter.<BaseObject<List<GroupBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<GroupBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<GroupBean>> objectBaseObject) {
                        if (objectBaseObject != null) {
                            if (200==objectBaseObject.getCode()) {
                                mRootView.onGroupList(objectBaseObject.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Delegates unchanged to BasePresenter's error handling.
     */
    @Override
    public void handleResponseError(Context context, Exception e) {
        super.handleResponseError(context,e);
    }
}
