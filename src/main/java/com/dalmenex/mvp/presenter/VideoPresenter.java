/*
 * Loads video categories and video lists and reports a play count for a VideoContract.View. None
 * of the calls sends a user token. All three chains, including the count update, go through
 * retryWhen and the shared XApi and lifecycle transformers. They subscribe with
 * ErrorHandleSubscriber, so stream errors reach mErrorHandler.
 */
package com.dalmenex.mvp.presenter;

import android.content.Context;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.http.XApi;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.CategoryBean;
import com.dalmenex.mvp.bean.VideoBean;
import com.dalmenex.mvp.contract.VideoContract;
import com.dalmenex.mvp.model.VideoModel;
import com.dalmenex.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.dalmenex.rxerrorhandler.handler.RetryWithDelay;
import com.dalmenex.utils.T;

import java.util.List;

/**
 * 视频分类、列表与播放次数
 */
public class VideoPresenter extends BasePresenter<VideoContract.Model, VideoContract.View> {

    /**
     * Creates its own VideoModel and hands it to BasePresenter with the view and context.
     */
    public VideoPresenter(Context context, VideoContract.View rootView) {
        super(new VideoModel(), rootView, context);
    }

    /**
     * A non-200 code reports onFailure(2012); the list is forwarded to onCategoryList without a
     * null check.
     */
    public void getCategoryVideoList() {
        mModel.getCategoryVideoList()
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<List<CategoryBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<CategoryBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<CategoryBean>> data) {
                        if (200 == data.getCode()) {
                            mRootView.onCategoryList(data.getData());
                        } else {
                            mRootView.onFailure(2012);
                        }
                    }
                });
    }

    /**
     * Values are passed as strings in the model's order: category_id, is_recommend, latest_id,
     * limit, so limit comes last here, unlike the list calls in ShopPresenter and SchemePresenter.
     * A non-200 code reports onFailure(2014).
     */
    public void getVideoList(String category_id, String is_recommend, String latest_id, String limit) {
        mModel.getVideoList(category_id, is_recommend, latest_id, limit)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<List<VideoBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<VideoBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<VideoBean>> data) {
                        if (200 == data.getCode()) {
                            mRootView.onVideoList(data.getData());
                        } else {
                            mRootView.onFailure(2014);
                        }
                    }
                });
    }

    /**
     * Unlike the write calls in the other presenters, this one is wrapped in retryWhen. Success
     * reports onSuccess(1111); failure only toasts the server detail, with no view callback.
     */
    public void updateVideoCount(String id) {
        mModel.updateVideoCount(id)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject data) {
                        if (200 == data.getCode()) {
                            mRootView.onSuccess(1111);
                        } else {
                            T.ToastShow(data.getDetail());
                        }
                    }
                });
    }
}
