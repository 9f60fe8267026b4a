/*
 * Manages the user's bank cards: setting and clearing the default card, listing cards and banks,
 * reading one card, and binding, unbinding or adding a card. Every call sends the token from
 * UserManager. Each write call first serialises a RequestBean into a JSON body with Gson.
 * Responses pass through XApi's transformer and scheduler and are bound to the view's lifecycle. A
 * code of 200 is success, and other codes are shown to the user from the response detail. The
 * list, info, bind, unbind and add calls report to the view through paired numeric
 * onSuccess/onFailure codes, plus data callbacks such as onCardList and onCardBean.
 */
package com.dalmenex.mvp.presenter;

import android.content.Context;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.http.XApi;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.CardBean;
import com.dalmenex.mvp.bean.RequestBean;
import com.dalmenex.mvp.contract.BankContract;
import com.dalmenex.mvp.model.BankModel;
import com.dalmenex.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.dalmenex.rxerrorhandler.handler.RetryWithDelay;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @destription 银行卡管理
 */
public class BankPresenter extends BasePresenter<BankContract.Model, BankContract.View> {

    public BankPresenter(Context mContext, BankContract.View mRootView) {
        super(new BankModel(), mRootView, mContext);
    }

    /**
     * Marks the card with this id as default. The outcome is shown only as a toast; the view
     * receives no callback.
     */
    public void SetDefault(String id) {
        RequestBean beans = new RequestBean();
        beans.set_id(id);
        // Only _id is set on the bean before Gson turns it into the JSON body sent with a UTF-8
        // JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(beans));

        // The token is read from the UserManager singleton at call time, so whichever session is
        // current when the method runs is the one sent.
        mModel.SetDefault(UserManager.getInstance().getToken(), body).retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .doOnError(throwable -> {
                })
                .compose(BasePresenter.<BaseObject>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject objectBaseObject) {
                        // A null response ends silently, with no toast and no view callback.
                        if (objectBaseObject == null) {
                            return;
                        }
                        if (200 == objectBaseObject.getCode()) {
                            T.ToastShowContent("设置默认成功");
                        } else {
                            // For any code other than 200, the server's detail text is toasted as
                            // it is.
                            T.ToastShow(objectBaseObject.getDetail());
                        }
                    }
                });
    }

    /**
     * Clears the default flag for this card. It builds the same body as SetDefault and likewise
     * reports only through toasts.
     */
    public void UnSetDefault(String id) {
        RequestBean beans = new RequestBean();
        beans.set_id(id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(beans));

        mModel.UnSetDefault(UserManager.getInstance().getToken(), body).retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .doOnError(throwable -> {
                })
                .compose(BasePresenter.<BaseObject>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject objectBaseObject) {
                        if (objectBaseObject == null) {
                            return;
                        }
                        if (200 == objectBaseObject.getCode()) {
                            T.ToastShowContent("取消默认成功");
                        } else {
                            T.ToastShow(objectBaseObject.getDetail());
                        }
                    }
                });
    }

    /**
     * Loads the user's cards. Success reports 3000 and then delivers the list. A non-200 code or a
     * null response both report 3001.
     */
    public void getCardList() {
        mModel.getCardList(UserManager.getInstance().getToken()).retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .doOnError(throwable -> {
                })
                .compose(BasePresenter.<BaseObject<List<CardBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<CardBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<CardBean>> objectBaseObject) {
                        if (objectBaseObject != null) {
                            if (200 == objectBaseObject.getCode()) {
                                // onSuccess(3000) is called before onCardList, so the view sees
                                // the status code before the data arrives.
                                mRootView.onSuccess(3000);
                                mRootView.onCardList(objectBaseObject.getData());
                            } else {
                                // Details longer than 10 characters go to ToastShowContent and
                                // shorter ones to ToastShow. For example, a 4-character detail
                                // takes the ToastShow path, while a 12-character one takes
                                // ToastShowContent.
                                if(objectBaseObject.getDetail().length()>10){
                                    T.ToastShowContent(objectBaseObject.getDetail());
                                }else {
                                    T.ToastShow(objectBaseObject.getDetail());
                                }
                                mRootView.onFailure(3001);
                            }
                        } else {
                            mRootView.onFailure(3001);
                        }
                    }
                });
    }

    /**
     * Follows the same flow as getCardList, but calls the model's bank list and uses codes
     * 3010/3011. The result still arrives through onCardList, so the view can only tell the two
     * lists apart by the code sent just before.
     */
    public void getBankList() {
        mModel.getBankList(UserManager.getInstance().getToken()).retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .doOnError(throwable -> {
                })
                .compose(BasePresenter.<BaseObject<List<CardBean>>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<List<CardBean>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<List<CardBean>> objectBaseObject) {
                        if (objectBaseObject != null) {
                            if (200 == objectBaseObject.getCode()) {
                                mRootView.onSuccess(3010);
                                mRootView.onCardList(objectBaseObject.getData());
                            } else {
                                if(objectBaseObject.getDetail().length()>10){
                                    T.ToastShowContent(objectBaseObject.getDetail());
                                }else {
                                    T.ToastShow(objectBaseObject.getDetail());
                                }
                                mRootView.onFailure(3011);
                            }
                        } else {
                            mRootView.onFailure(3011);
                        }
                    }
                });
    }

    /**
     * Fetches one card by id. On success it reports 3006 and then passes the card to onCardBean;
     * otherwise it reports 3007.
     */
    public void getCardInfo(String id) {
        mModel.getCardInfo(UserManager.getInstance().getToken(), id).retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .doOnError(throwable -> {
                })
                .compose(BasePresenter.<BaseObject<CardBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<CardBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<CardBean> objectBaseObject) {
                        if (objectBaseObject != null) {
                            if (200 == objectBaseObject.getCode()) {
                                mRootView.onSuccess(3006);
                                mRootView.onCardBean(objectBaseObject.getData());
                            } else {
                                if(objectBaseObject.getDetail().length()>10){
                                    T.ToastShowContent(objectBaseObject.getDetail());
                                }else {
                                    T.ToastShow(objectBaseObject.getDetail());
                                }
                                mRootView.onFailure(3007);
                            }
                        } else {
                            mRootView.onFailure(3007);
                        }
                    }
                });
    }

    /**
     * Binds the card with this id. There is no retryWhen in this chain, so a failed bind is not
     * resent automatically.
     */
    public void bindCard(String id) {
        RequestBean beans = new RequestBean();
        beans.set_id(id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(beans));

        mModel.bindCard(UserManager.getInstance().getToken(), body).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .doOnError(throwable -> {
                })
                .compose(BasePresenter.<BaseObject<CardBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<CardBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<CardBean> objectBaseObject) {
                        if (objectBaseObject != null) {
                            if (200 == objectBaseObject.getCode()) {
                                mRootView.onSuccess(3004);//成功
                            } else {
                                mRootView.onSuccess(3005);//失败
                            }
                            // For any non-null response, the server detail is shown through the
                            // view's showMessage and not by toast, whatever the code.
                            mRootView.showMessage(objectBaseObject.getDetail());
                        } else {
                            mRootView.onFailure(3005);//失败
                        }
                    }
                });
    }

    /**
     * Unbinds the card with this id. On success it toasts a fixed prefix joined to the server
     * detail and reports 3008. Otherwise it reports 3009, after the same length-based toast choice
     * as the list calls.
     */
    public void unCardBind(String id) {
        RequestBean beans = new RequestBean();
        beans.set_id(id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(beans));

        mModel.unCardBind(UserManager.getInstance().getToken(), body).retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .doOnError(throwable -> {
                })
                .compose(BasePresenter.<BaseObject>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject obj) {
                        if (obj != null) {
                            if (200 == obj.getCode()) {
                                T.ToastShowContent("解绑" + obj.getDetail());
                                mRootView.onSuccess(3008);//成功
                            } else {
                                if(obj.getDetail().length()>10){
                                    T.ToastShowContent(obj.getDetail());
                                }else {
                                    T.ToastShow(obj.getDetail());
                                }
                                mRootView.onFailure(3009);//失败
                            }
                        } else {
                            mRootView.onFailure(3009);//失败
                        }
                    }
                });
    }

    /**
     * Adds a card by number: the argument is stored in card_number, not _id. Like bindCard, this
     * chain has no retry.
     */
    public void addCard(String id) {
        RequestBean beans = new RequestBean();
        beans.setCard_number(id);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(beans));

        mModel.addCard(UserManager.getInstance().getToken(), body).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .doOnError(throwable -> {
                })
                .compose(BasePresenter.<BaseObject<CardBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<CardBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<CardBean> objectBaseObject) {
                        if (objectBaseObject != null) {
                            if (200 == objectBaseObject.getCode()) {
                                mRootView.onSuccess(3002);//成功
                                // The card returned by the server is delivered after
                                // onSuccess(3002), so the status code comes first here as well.
                                mRootView.onCardBean(objectBaseObject.getData());
                            } else {
                                if(objectBaseObject.getDetail().length()>10){
                                    T.ToastShowContent(objectBaseObject.getDetail());
                                }else {
                                    T.ToastShow(objectBaseObject.getDetail());
                                }
                                mRootView.onFailure(3003);
                            }
                        } else {
                            mRootView.onFailure(3003);
                        }
                    }
                });
    }

    /**
     * Delegates unchanged to BasePresenter's error handling.
     */
    @Override
    public void handleResponseError(Context context, Exception e) {
        super.handleResponseError(context, e);
    }
}
