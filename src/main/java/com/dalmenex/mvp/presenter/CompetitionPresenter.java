/*
 * Loads event lists, event details, intros, videos, game lists and a calendar, and follows or
 * unfollows events. Every public method runs one CompetitionModel request through the same chain:
 * retry with RetryWithDelay, apply XApi's two transformers, bind to the view's lifecycle, then
 * subscribe with an ErrorHandleSubscriber built on the inherited mErrorHandler. In onNext, a code
 * of 200 hands data.getData() to the matching View callback. For any other code, the list, intro,
 * video, game and calendar loads call onFailure with a number unique to the method, while
 * getInfoDetails, follow and unfollow pass data.getDetail() to T.ToastShow.
 */
package com.dalmenex.mvp.presenter;

import android.content.Context;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.http.XApi;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.GameTitleBean;
import com.dalmenex.mvp.bean.IntroBean;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.bean.LsEventListDataBean;
import com.dalmenex.mvp.bean.RequestBean;
import com.dalmenex.mvp.bean.TimeBean;
import com.dalmenex.mvp.bean.VideoBean;
import com.dalmenex.mvp.contract.CompetitionContract;
import com.dalmenex.mvp.model.CompetitionModel;
import com.dalmenex.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.dalmenex.rxerrorhandler.handler.RetryWithDelay;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 赛事列表、详情、日历与关注
 */
public class CompetitionPresenter extends BasePresenter<CompetitionContract.Model, CompetitionContract.View> {

    /**
     * Creates its own CompetitionModel; every request below goes through mModel.
     */
    public CompetitionPresenter(Context context, CompetitionContract.View rootView) {
        super(new CompetitionModel(), rootView, context);
    }

    /**
     * The thirteen parameters go to the model in order, with the user token slotted in as the
     * twelfth argument, between is_guess and limit. Since almost all of them are Strings, a call
     * with arguments in the wrong order still compiles. page is a boxed Integer and is passed on
     * as it is, null included.
     */
    public void getEventList(String assort, String begin_time, String end_time, String league_id, String game_id, String event_id,
                             String is_finish, String betting_assort, String is_follow, String is_hot, String is_guess, String limit, Integer page) {
        // retryWhen comes straight after the model call, so only that request is resubscribed; the
        // transformers and the lifecycle binding below are subscribed once. The token inside the
        // call is read once and reused on every retry.
        mModel.getEventList(assort, begin_time, end_time, league_id, game_id, event_id, is_finish, betting_assort, is_follow, is_hot, is_guess,
                UserManager.getInstance().getToken(), limit, page)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<List<LsEventListBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<LsEventListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<LsEventListBean>> data) {
                        if (200 == data.getCode()) {
                            mRootView.onLsList(data.getData());
                        } else {
                            // Each onFailure branch in this class uses its own number (2006, 2010,
                            // 2008, 2014, 2016, 2018), so a single onFailure can tell the calls
                            // apart.
                            mRootView.onFailure(2006);
                        }
                    }
                });
    }

    /**
     * Sends no token. The whole LsEventListDataBean, tips and rows together, goes to onLsHomeList.
     */
    public void getEventLatestList(String limit) {
        mModel.getEventLatestList(limit)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<LsEventListDataBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<LsEventListDataBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<LsEventListDataBean> data) {
                        if (200 == data.getCode()) {
                            mRootView.onLsHomeList(data.getData());
                        } else {
                            mRootView.onFailure(2010);
                        }
                    }
                });
    }

    /**
     * The token goes second, after id. On a non-200 code this method passes data.getDetail() to
     * T.ToastShow instead of calling onFailure, so the view receives no callback in that case.
     */
    public void getInfoDetails(String id) {
        mModel.getInfoDetails(id, UserManager.getInstance().getToken())
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<LsEventListBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<LsEventListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<LsEventListBean> data) {
                        if (200 == data.getCode()) {
                            mRootView.onLsBean(data.getData());
                        } else {
                            T.ToastShow(data.getDetail());
                        }
                    }
                });
    }

    /**
     * Fetches an IntroBean by id with no token; a non-200 code goes to onFailure, as in the list
     * calls.
     */
    public void getEventIntro(String id) {
        mModel.getEventIntro(id)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<IntroBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<IntroBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<IntroBean> data) {
                        if (200 == data.getCode()) {
                            mRootView.onIntroBean(data.getData());
                        } else {
                            mRootView.onFailure(2008);
                        }
                    }
                });
    }

    /**
     * Requests the videos for event_id with no token attached.
     */
    public void getVideoList(String event_id) {
        mModel.getVideoList(event_id)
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
     * The token goes first here, ahead of assort and is_finish, unlike getEventList, where it sits
     * near the end.
     */
    public void getGameList(String assort, String is_finish) {
        mModel.getGameList(UserManager.getInstance().getToken(), assort, is_finish)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<List<GameTitleBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<GameTitleBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<GameTitleBean>> data) {
                        if (200 == data.getCode()) {
                            mRootView.onLsGameList(data.getData());
                        } else {
                            mRootView.onFailure(2016);
                        }
                    }
                });
    }

    /**
     * Returns TimeBean entries for assort and is_guess with no token; onTimeList receives the list
     * as sent.
     */
    public void getEventCalendar(String assort, String is_guess) {
        mModel.getEventCalendar(assort, is_guess)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<List<TimeBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<TimeBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<TimeBean>> data) {
                        if (200 == data.getCode()) {
                            mRootView.onTimeList(data.getData());
                        } else {
                            mRootView.onFailure(2018);
                        }
                    }
                });
    }

    /**
     * Wraps event_id in a RequestBean, turns it into JSON with a new Gson instance, and posts the
     * result with the token. A code of 200 reports success number 2019; any other code passes
     * data.getDetail() to T.ToastShow.
     */
    public void follow(String event_id) {
        RequestBean bean = new RequestBean();
        bean.setEvent_id(event_id);
        // OkHttp encodes the string in the charset named by the media type, here UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        mModel.follow(UserManager.getInstance().getToken(), body)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject data) {
                        if (200 == data.getCode()) {
                            // follow and unfollow report different success numbers, 2019 and 2021,
                            // so a single onSuccess can tell them apart.
                            mRootView.onSuccess(2019);
                        } else {
                            T.ToastShow(data.getDetail());
                        }
                    }
                });
    }

    /**
     * Works like follow, except that it calls mModel.unfollow and reports 2021 on success.
     */
    public void unfollow(String event_id) {
        RequestBean bean = new RequestBean();
        bean.setEvent_id(event_id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        mModel.unfollow(UserManager.getInstance().getToken(), body)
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
