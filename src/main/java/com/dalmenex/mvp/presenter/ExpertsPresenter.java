/*
 * Loads expert lists, expert rankings, a single expert's profile and that expert's schemes, and
 * follows or unfollows an expert, reporting each result to the ExpertsContract.View. Every method
 * takes an Observable from the ExpertsModel and runs it through the same chain before subscribing
 * with an ErrorHandleSubscriber built on mErrorHandler. In onNext, a response code of 200 hands
 * the data to a view callback. Any other code ends in onFailure with a fixed number, or for follow
 * and unfollow in a toast of the server's detail. The methods keep no state of their own; several
 * read the current token from UserManager each time they are called.
 */
package com.dalmenex.mvp.presenter;

import android.content.Context;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.http.XApi;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.ExpertBean;
import com.dalmenex.mvp.bean.RequestBean;
import com.dalmenex.mvp.bean.SchemeBean;
import com.dalmenex.mvp.contract.ExpertsContract;
import com.dalmenex.mvp.model.ExpertsModel;
import com.dalmenex.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.dalmenex.rxerrorhandler.handler.RetryWithDelay;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 专家列表、排行、详情与关注
 */
public class ExpertsPresenter extends BasePresenter<ExpertsContract.Model, ExpertsContract.View> {

    public ExpertsPresenter(Context context, ExpertsContract.View rootView) {
        // Each presenter creates its own ExpertsModel here instead of receiving one from outside.
        super(new ExpertsModel(), rootView, context);
    }

    public void getExpertList(String limit, String latest_id) {
        // retryWhen sits directly on the model's Observable, so a retry resubscribes to the
        // request itself. Errors raised later in the chain, after the transformers, never reach
        // it. The token is read when the call is made.
        mModel.getExpertList(UserManager.getInstance().getToken(), limit, latest_id)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<List<ExpertBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<ExpertBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<ExpertBean>> data) {
                        if (200 == data.getCode()) {
                            // The plain list is tagged "0", while getExpertRankingList puts its
                            // assort in the same slot. On onExpertList the two calls differ only
                            // by this first argument.
                            mRootView.onExpertList("0", data.getData());
                        } else {
                            // Any non-200 code reports 8003 with no toast, the same number the
                            // ranking list uses.
                            mRootView.onFailure(8003);
                        }
                    }
                });
    }

    public void getExpertRankingList(String assort) {
        // The ranking request sends no token, only the assort.
        mModel.getExpertRankingList(assort)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<List<ExpertBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<ExpertBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<ExpertBean>> data) {
                        if (200 == data.getCode()) {
                            // assort is captured from the method parameter, so each response is
                            // tagged with the assort of the request that produced it, even when
                            // several rankings are loading at once.
                            mRootView.onExpertList(assort, data.getData());
                        } else {
                            mRootView.onFailure(8003);
                        }
                    }
                });
    }

    public void getExpertInfo(String id) {
        mModel.getExpertInfo(UserManager.getInstance().getToken(), id)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<ExpertBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<ExpertBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<ExpertBean> data) {
                        if (200 == data.getCode()) {
                            mRootView.onExpertInfo(data.getData());
                        } else {
                            // 8004 sets a failed profile apart from the list failures, which
                            // report 8003.
                            mRootView.onFailure(8004);
                        }
                    }
                });
    }

    public void getExpertSchemeList(String id, String limit, String sale_status, String page) {
        // No token is sent; id, limit, sale_status and page go to the model unchanged.
        mModel.getExpertSchemeList(id, limit, sale_status, page)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<List<SchemeBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<SchemeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<SchemeBean>> data) {
                        if (200 == data.getCode()) {
                            // sale_status is echoed back, so results for different sale_status
                            // values reach the view under their own tag.
                            mRootView.onSchemeList(sale_status, data.getData());
                        } else {
                            mRootView.onFailure(8001);
                        }
                    }
                });
    }

    public void followExpert(String expert_id) {
        // Only expert_id is set on the bean. Under its default settings Gson leaves null fields
        // out of the JSON.
        RequestBean bean = new RequestBean();
        bean.setExpert_id(expert_id);
        // RequestBody.create encodes the JSON string in the charset named by the media type, here
        // UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        mModel.followExpert(UserManager.getInstance().getToken(), body)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject data) {
                        if (200 == data.getCode()) {
                            // A follow reports 2019 and an unfollow reports 2021, so one onSuccess
                            // handler can tell them apart.
                            mRootView.onSuccess(2019);
                        } else {
                            // On failure only the server's detail is toasted; the view gets no
                            // onFailure call for a follow.
                            T.ToastShow(data.getDetail());
                        }
                    }
                });
    }

    public void unFollowExpert(String expert_id) {
        RequestBean bean = new RequestBean();
        bean.setExpert_id(expert_id);
        // The body is built the same way as in followExpert; only the model method and the success
        // number differ.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        mModel.unFollowExpert(UserManager.getInstance().getToken(), body)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject data) {
                        if (200 == data.getCode()) {
                            mRootView.onSuccess(2021);
                        } else {
                            T.ToastShow(data.getDetail());
                        }
                    }
                });
    }
}
