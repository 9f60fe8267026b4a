/*
 * Loads scheme lists, scheme details and the user's own schemes, and buys a scheme, for a
 * SchemeContract.View. Reads go through retryWhen and the shared XApi and lifecycle transformers.
 * buyScheme posts a Gson-serialised RequestBean and is not retried. The public list queries pass
 * no user token, while details, purchase and the user's own list read it from UserManager. Stream
 * errors reach mErrorHandler through ErrorHandleSubscriber, and onFailure fires only for a non-200
 * code.
 */
package com.dalmenex.mvp.presenter;

import android.content.Context;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.http.XApi;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.RequestBean;
import com.dalmenex.mvp.bean.SchemeBean;
import com.dalmenex.mvp.contract.SchemeContract;
import com.dalmenex.mvp.model.SchemeModel;
import com.dalmenex.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.dalmenex.rxerrorhandler.handler.RetryWithDelay;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 方案列表、详情与购买
 */
public class SchemePresenter extends BasePresenter<SchemeContract.Model, SchemeContract.View> {

    /**
     * Builds a fresh SchemeModel per presenter and passes it, with the view and context, to
     * BasePresenter.
     */
    public SchemePresenter(Context context, SchemeContract.View rootView) {
        super(new SchemeModel(), rootView, context);
    }

    /**
     * All ten filters are passed as strings straight to the model in the same order, with no
     * defaults or validation here; a null argument is handed on as it is.
     */
    public void getSchemeList(String is_top, String limit, String page, String is_free, String game_id,
                              String sort_field, String sort_type, String event_id, String sale_status, String event_assort) {
        mModel.getSchemeList(is_top, limit, page, is_free, game_id, sort_field, sort_type, event_id, sale_status, event_assort)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<List<SchemeBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<SchemeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<SchemeBean>> data) {
                        if (200 == data.getCode()) {
                            // data.getData() is forwarded without a null check, so the view
                            // receives whatever list the response held.
                            mRootView.onSchemeList(data.getData());
                        } else {
                            mRootView.onFailure(8001);
                        }
                    }
                });
    }

    /**
     * Calls the same model request with the same arguments as getSchemeList; only the result
     * callback differs, onSchemeListTop instead of onSchemeList. This lets one view load two lists
     * at once without the results mixing, while failures share code 8001.
     */
    public void getSchemeListTop(String is_top, String limit, String page, String is_free, String game_id,
                                 String sort_field, String sort_type, String event_id, String sale_status, String event_assort) {
        mModel.getSchemeList(is_top, limit, page, is_free, game_id, sort_field, sort_type, event_id, sale_status, event_assort)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<List<SchemeBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<SchemeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<SchemeBean>> data) {
                        if (200 == data.getCode()) {
                            mRootView.onSchemeListTop(data.getData());
                        } else {
                            mRootView.onFailure(8001);
                        }
                    }
                });
    }

    /**
     * Unlike the public list queries, this sends the user token; a non-200 code reports
     * onFailure(8002).
     */
    public void getSchemeInfo(String id) {
        mModel.getSchemeInfo(UserManager.getInstance().getToken(), id)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<SchemeBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<SchemeBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<SchemeBean> data) {
                        if (200 == data.getCode()) {
                            mRootView.onSchemeInfo(data.getData());
                        } else {
                            mRootView.onFailure(8002);
                        }
                    }
                });
    }

    /**
     * Only scheme_id is set in the body. Success reports onSuccess(8007); failure only toasts the
     * server detail and sends no view callback.
     */
    public void buyScheme(String scheme_id) {
        RequestBean bean = new RequestBean();
        bean.setScheme_id(scheme_id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        // No retryWhen, so a failed purchase is not resubmitted.
        mModel.buyScheme(UserManager.getInstance().getToken(), body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject data) {
                        if (200 == data.getCode()) {
                            mRootView.onSuccess(8007);
                        } else {
                            T.ToastShow(data.getDetail());
                        }
                    }
                });
    }

    /**
     * Reuses onSchemeList and code 8001 from getSchemeList, so a view calling both cannot tell
     * from the callback which request answered.
     */
    public void getMySchemeList(String limit, String latest_id) {
        mModel.getMySchemeList(UserManager.getInstance().getToken(), limit, latest_id)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<List<SchemeBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<SchemeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<SchemeBean>> data) {
                        if (200 == data.getCode()) {
                            mRootView.onSchemeList(data.getData());
                        } else {
                            mRootView.onFailure(8001);
                        }
                    }
                });
    }
}
