/*
 * Loads article lists filtered by category_id and has_video, in pages of limit items after
 * latest_id, and loads single articles by id. Neither call sends a token. Both go through retry,
 * XApi's transformer and scheduler, and lifecycle binding. Results reach the MediaContract.View
 * through onMediaList or onMediaBean, and any non-200 code through onFailure(2008).
 */
package com.dalmenex.mvp.presenter;

import android.content.Context;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.http.XApi;
import com.dalmenex.mvp.bean.ArticleBean;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.contract.MediaContract;
import com.dalmenex.mvp.model.MediaModel;
import com.dalmenex.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.dalmenex.rxerrorhandler.handler.RetryWithDelay;

import java.util.List;

/**
 * 资讯文章列表与详情
 */
public class MediaPresenter extends BasePresenter<MediaContract.Model, MediaContract.View> {

    public MediaPresenter(Context context, MediaContract.View rootView) {
        // Each presenter creates its own MediaModel here.
        super(new MediaModel(), rootView, context);
    }

    public void getMediaList(String category_id, String limit, String latest_id, String has_video) {
        // All four parameters, has_video included, go to the model as strings without checks.
        mModel.getMediaList(category_id, limit, latest_id, has_video)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<List<ArticleBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<ArticleBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<ArticleBean>> data) {
                        if (200 == data.getCode()) {
                            mRootView.onMediaList(data.getData());
                        } else {
                            // The list and the detail both report 2008, so onFailure alone does
                            // not show which request failed.
                            mRootView.onFailure(2008);
                        }
                    }
                });
    }

    public void getMediaInfo(String id) {
        // The detail request carries only the article id.
        mModel.getMediaInfo(id)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<ArticleBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<ArticleBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<ArticleBean> data) {
                        if (200 == data.getCode()) {
                            // The article from getData is passed to onMediaBean as received.
                            mRootView.onMediaBean(data.getData());
                        } else {
                            mRootView.onFailure(2008);
                        }
                    }
                });
    }
}
