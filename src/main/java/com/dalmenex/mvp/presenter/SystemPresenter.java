/*
 * Fetches app-wide data through SystemModel and either hands it to the view or caches it in
 * SharedPreferencesHelper. Every request runs the same chain: a RetryWithDelay retry stage, XApi's
 * API transformer and scheduler, an empty error action, a lifecycle binding on the view, and
 * finally an ErrorHandleSubscriber built on mErrorHandler, so onNext below only sees delivered
 * responses. Adverts and navigation go straight to the view. Member levels, global parameters and
 * system parameters are written to preferences under fixed keys, and only the system-parameter
 * call announces completion, through an EventBus SystemEvent. When a response arrives but is
 * unusable, the view gets onFailure(0), except in the system-parameter call, which uses 403.
 */
package com.dalmenex.mvp.presenter;

import android.content.Context;

import com.pelrania.myutils.LogUtil;
import com.dalmenex.base.BasePresenter;
import com.dalmenex.http.XApi;
import com.dalmenex.mvp.bean.AdvertBean;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.NavigationListBean;
import com.dalmenex.mvp.bean.ParametersBean;
import com.dalmenex.mvp.bean.VipBean;
import com.dalmenex.mvp.contract.SystemContract;
import com.dalmenex.mvp.model.SystemModel;
import com.dalmenex.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.dalmenex.rxerrorhandler.handler.RetryWithDelay;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.dalmenex.utils.SystemEvent;

import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Description : 全局系统数据获取、初始化
 */
public class SystemPresenter extends BasePresenter<SystemContract.Model, SystemContract.View> {

    /**
     * Builds a new SystemModel for each presenter and passes it, with the view and context, to
     * BasePresenter; the methods below reach them through the inherited mModel and mRootView.
     */
    public SystemPresenter(Context context, SystemContract.View rootView) {
        super(new SystemModel(), rootView, context);
    }



    /***
     * 获取轮播广告图片
     *
     *    block_id 推荐位区块id
     */
    public void getAdvertList(String block_id) {
        // block_id goes to the model unchanged. Because retryWhen comes first, a retry
        // resubscribes to the model's own observable, not to the transformed stream.
        mModel.getAdvertList(block_id)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.<BaseObject<List<AdvertBean>>>getApiTransformer())
                .compose(XApi.<BaseObject<List<AdvertBean>>>getScheduler())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                })
                .compose(BasePresenter.<BaseObject<List<AdvertBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<AdvertBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<AdvertBean>> bean) {
                        // Success needs both a non-null response and code 200; a null response or
                        // any other code, such as 500, reports onFailure(0) instead.
                        if (null != bean) {
                            // On 200 the data list is passed on exactly as received, so the view
                            // may get a null or empty list and must handle it.
                            if (200 == bean.getCode())
                                mRootView.onAdvertList(bean.getData());
                            else
                                mRootView.onFailure(0);
                        } else
                            mRootView.onFailure(0);
                    }
                });

    }
    /***
     * 获取系统导航信息
     *
     * id 获取线路
     */
    public void getNavigation(String id) {
        // The id is passed to the model unchanged; the result is reduced to a single navigation
        // entry below.
        mModel.getNavigation(id)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.<BaseObject<List<NavigationListBean>>>getApiTransformer())
                .compose(XApi.<BaseObject<List<NavigationListBean>>>getScheduler())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                })
                .compose(BasePresenter.<BaseObject<List<NavigationListBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<NavigationListBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<NavigationListBean>> bean) {
                        if (null != bean) {
                            if (200 == bean.getCode()) {
                                // A 200 response still counts as a failure when its list is null
                                // or empty. Otherwise only the first entry reaches the view: a
                                // list of three entries yields onNavigationList with entry 0, and
                                // entries 1 and 2 are dropped.
                                if (null != bean.getData() && bean.getData().size() > 0) {
                                    mRootView.onNavigationList(bean.getData().get(0));
                                } else
                                    mRootView.onFailure(0);
                            } else
                                mRootView.onFailure(0);
                        } else
                            mRootView.onFailure(0);
                    }
                });
    }
    /***
     * 获取会员等级
     *
     */
    public void getMemberLevels() {
        // Takes no arguments and, on success, caches the result instead of returning it to the
        // view.
        mModel.getMemberLevels()
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.<BaseObject<List<VipBean>>>getApiTransformer())
                .compose(XApi.<BaseObject<List<VipBean>>>getScheduler())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                })
                .compose(BasePresenter.<BaseObject<List<VipBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<VipBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<VipBean>> objectBase) {
                        if (null != objectBase) {
                            if (200 == objectBase.getCode()) {
                                // The view gets no callback on success; the only visible effect is
                                // the cached value. A null data field, a non-200 code or a null
                                // response each report onFailure(0).
                                if (null != objectBase.getData()) {
                                    LogUtil.log("保存vip会员等级数据，进行缓存");
                                    // The whole level list is serialized with Gson into one JSON
                                    // string stored under "vip_list", so any reader must parse
                                    // that string back into a list of VipBean.
                                    SharedPreferencesHelper.getInstance().putData("vip_list",new Gson().toJson(objectBase.getData()));
                                } else
                                    mRootView.onFailure(0);
                            } else
                                mRootView.onFailure(0);
                        } else
                            mRootView.onFailure(0);
                    }
                });

    }
    /***
     * 获取全局配置
     *
     */
    public void getGlobalParam() {
        // Caches user, currency, integral and betting settings; success sends nothing to the view,
        // so callers learn of it only by reading preferences.
        mModel.getGlobalParam()
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.<BaseObject<ParametersBean>>getApiTransformer())
                .compose(XApi.<BaseObject<ParametersBean>>getScheduler())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                })
                .compose(BasePresenter.<BaseObject<ParametersBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<ParametersBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<ParametersBean> objectBase) {
                        if (null != objectBase) {
                            if (200 == objectBase.getCode()) {
                                // A 200 response with null data is treated like a failure and
                                // reports onFailure(0), so nothing is written.
                                if (null != objectBase.getData()) {
                                    ParametersBean globalInfo = objectBase.getData();
                                    // Thirteen values are copied one by one into dotted awt.*
                                    // keys; readers must use these exact key strings.
                                    SharedPreferencesHelper.getInstance().putData("awt.user.reg",globalInfo.getAwtUserReg());
                                    SharedPreferencesHelper.getInstance().putData("awt.user.reg.review",globalInfo.getAwtUserRegReview());
                                    SharedPreferencesHelper.getInstance().putData("awt.user.reg.invite",globalInfo.getAwtUserRegInvite());
                                    SharedPreferencesHelper.getInstance().putData("awt.user.nickname.review",globalInfo.getAwtUserNicknameReview());
                                    SharedPreferencesHelper.getInstance().putData("awt.user.avatar.review",globalInfo.getAwtUserAvatarReview());
                                    SharedPreferencesHelper.getInstance().putData("awt.coin.name",globalInfo.getAwtCoinName());
                                    SharedPreferencesHelper.getInstance().putData("awt.coin.ico",globalInfo.getAwtCoinIco());
                                    SharedPreferencesHelper.getInstance().putData("awt.coin.rate",globalInfo.getAwtCoinRate());
                                    SharedPreferencesHelper.getInstance().putData("awt.integral.name",globalInfo.getAwtIntegralName());
                                    SharedPreferencesHelper.getInstance().putData("awt.integral.rate",globalInfo.getAwtIntegralRate());
                                    SharedPreferencesHelper.getInstance().putData("awt.gold.loss.price",globalInfo.getAwtGoldLossPrice());
                                    // The two betting limits are read from the getAwtGuessBetting
                                    // getters but stored under awt.support.betting keys, so
                                    // lookups must use the awt.support names.
                                    SharedPreferencesHelper.getInstance().putData("awt.support.betting.single.max",globalInfo.getAwtGuessBettingSingleMax());
                                    SharedPreferencesHelper.getInstance().putData("awt.support.betting.comb.max",globalInfo.getAwtGuessBettingCombMax());
                                    LogUtil.log("全局参数已保存 ： "+globalInfo.toString());
                                } else
                                    mRootView.onFailure(0);
                            } else
                                mRootView.onFailure(0);
                        } else
                            mRootView.onFailure(0);
                    }
                });

    }
    /***
     * 获取应用系统配置
     *
     */
    public void getSystemParam() {
        // Reads a different set of ParametersBean fields from getGlobalParam, and the two calls
        // write key sets that do not overlap, so neither call's values overwrite the other's.
        mModel.getSystemParam()
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.<BaseObject<ParametersBean>>getApiTransformer())
                .compose(XApi.<BaseObject<ParametersBean>>getScheduler())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                })
                .compose(BasePresenter.<BaseObject<ParametersBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<ParametersBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<ParametersBean> objectBase) {
                        if (null != objectBase) {
                            if (200 == objectBase.getCode()) {
                                // Sixteen fields are stored here, from the protocol texts and
                                // service contacts down to the maintenance switch and the discount
                                // ratios.
                                if (null != objectBase.getData())  {
                                    SharedPreferencesHelper.getInstance().putData("awt.protocol.license",objectBase.getData().getAwtProtocolLicense());
                                    SharedPreferencesHelper.getInstance().putData("awt.protocol.privacyagree",objectBase.getData().getAwtProtocolPrivacyagree());
                                    SharedPreferencesHelper.getInstance().putData("awt.protocol.releasenotes",objectBase.getData().getAwtProtocolReleasenotes());
                                    SharedPreferencesHelper.getInstance().putData("awt.service.phone",objectBase.getData().getAwtServicePhone());
                                    SharedPreferencesHelper.getInstance().putData("awt.sms.suffix.name",objectBase.getData().getAwtSmsSuffixName());
                                    SharedPreferencesHelper.getInstance().putData("awt.web.host",objectBase.getData().getAwtWebHost());
                                    SharedPreferencesHelper.getInstance().putData("awt.wetchat.url",objectBase.getData().getAwtWetchatUrl());

                                    SharedPreferencesHelper.getInstance().putData("awt.cashprize.title",objectBase.getData().getAwtCashprizeTitle());
                                    SharedPreferencesHelper.getInstance().putData("awt.cashprize.rule",objectBase.getData().getAwtCashprizeRule());
                                    SharedPreferencesHelper.getInstance().putData("awt.protocol.gold.exchange",objectBase.getData().getAwtProtocolGoldExchange());
                                    SharedPreferencesHelper.getInstance().putData("awt.protocol.gold.repurchase",objectBase.getData().getAwtProtocolGoldRepurchase());
                                    SharedPreferencesHelper.getInstance().putData("awt.protocol.creditcard.payment",objectBase.getData().getAwtProtocolCreditcardPayment());
                                    SharedPreferencesHelper.getInstance().putData("awt.app.maintain.switch",objectBase.getData().getAwtAppMaintainSwitch());
                                    SharedPreferencesHelper.getInstance().putData("awt.app.maintain.tips",objectBase.getData().getAwtAppMaintainTips());
                                    SharedPreferencesHelper.getInstance().putData("awt.gold.discount.ratio",objectBase.getData().getAwtGoldDiscountRatio());
                                    SharedPreferencesHelper.getInstance().putData("awt.repayment.discount.ratio",objectBase.getData().getAwtRepaymentDiscountRatio());
                                    LogUtil.log("应用参数已保存 ");
                                    // The event is posted only after all sixteen writes. Every
                                    // failure path reports onFailure(403), so the number 403 marks
                                    // both outcomes, and a listener tells them apart by which
                                    // channel fires: EventBus for success, the view for failure.
                                    EventBus.getDefault().post(new SystemEvent(403));
                                }  else
                                    mRootView.onFailure(403);

                            } else
                                mRootView.onFailure(403);
                        } else
                            mRootView.onFailure(403);
                    }
                });

    }

    /**
     * Passes the error straight to BasePresenter and adds no handling of its own.
     */
    @Override
    public void handleResponseError(Context context, Exception e) {
        super.handleResponseError(context, e);
    }
}
