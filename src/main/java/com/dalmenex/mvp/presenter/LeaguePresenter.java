/*
 * Loads the league list for an assort and game_id without sending a token, and passes it to the
 * LeagueContract.View or reports onFailure(0) with no toast.
 */
package com.dalmenex.mvp.presenter;

import android.content.Context;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.http.XApi;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.LeagueBean;
import com.dalmenex.mvp.contract.LeagueContract;
import com.dalmenex.mvp.model.LeagueModel;
import com.dalmenex.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.dalmenex.rxerrorhandler.handler.RetryWithDelay;

import java.util.List;

/**
 * 联赛筛选列表
 */
public class LeaguePresenter extends BasePresenter<LeagueContract.Model, LeagueContract.View> {

    public LeaguePresenter(Context context, LeagueContract.View rootView) {
        // Each presenter creates its own LeagueModel here.
        super(new LeagueModel(), rootView, context);
    }

    public void getLeagueList(String assort, String game_id) {
        // retryWhen wraps only the model's request, so a retry resubscribes to it before the XApi
        // transformer, scheduler and lifecycle binding apply.
        mModel.getLeagueList(assort, game_id)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<List<LeagueBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<LeagueBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<LeagueBean>> data) {
                        if (200 == data.getCode()) {
                            mRootView.onLeagueBeanList(data.getData());
                        } else {
                            mRootView.onFailure(0);
                        }
                    }
                });
    }
}
