/*
 * Reads the game selection for an assort and saves a new selection as a list of game ids. Both
 * calls send the token from UserManager and run through the shared chain of retry, XApi
 * transformer, scheduler and lifecycle binding. Results reach the GameListContract.View through
 * onGameTitleListBean, onSuccess(1) or onFailure(0).
 */
package com.dalmenex.mvp.presenter;

import android.content.Context;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.http.XApi;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.GameTitleListBean;
import com.dalmenex.mvp.bean.RequestBean;
import com.dalmenex.mvp.contract.GameListContract;
import com.dalmenex.mvp.model.GameListModel;
import com.dalmenex.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.dalmenex.rxerrorhandler.handler.RetryWithDelay;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 赛事游戏分类的选择与排序
 */
public class GameListPresenter extends BasePresenter<GameListContract.Model, GameListContract.View> {

    public GameListPresenter(Context context, GameListContract.View rootView) {
        super(new GameListModel(), rootView, context);
    }

    public void getGameSelection(String assort) {
        // The token is read on each call; assort goes to the model as given.
        mModel.getGameSelection(UserManager.getInstance().getToken(), assort)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<GameTitleListBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<GameTitleListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<GameTitleListBean> data) {
                        if (200 == data.getCode()) {
                            mRootView.onGameTitleListBean(data.getData());
                        } else {
                            // A failed read reports 0 with no toast.
                            mRootView.onFailure(0);
                        }
                    }
                });
    }

    public void updateGames(Integer assort, String game_ids) {
        RequestBean bean = new RequestBean();
        // assort is a boxed Integer, so a null value is dropped from the JSON by Gson's default
        // settings instead of being sent as 0.
        bean.setAssort(assort);
        // game_ids travels as a single string, passed through as given.
        bean.setGame_ids(game_ids);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        mModel.updateGames(UserManager.getInstance().getToken(), body)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject data) {
                        if (200 == data.getCode()) {
                            // A save reports onSuccess(1). Its failure reports onFailure(0), the
                            // same number getGameSelection uses, so only the toast shown here sets
                            // a failed save apart.
                            mRootView.onSuccess(1);
                        } else {
                            T.ToastShow(data.getDetail());
                            mRootView.onFailure(0);
                        }
                    }
                });
    }
}
