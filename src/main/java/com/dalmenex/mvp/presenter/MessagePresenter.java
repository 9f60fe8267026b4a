/*
 * Loads in-site message data for a MessageContract.View: the latest unread message and a latest
 * message list. Each method builds an RxJava chain from a MessageModel request that carries the
 * current user token. It adds retryWhen and the shared XApi and lifecycle transformers, then
 * subscribes with an ErrorHandleSubscriber. Stream errors therefore go to mErrorHandler, while
 * onNext maps the response code to a view callback.
 */
package com.dalmenex.mvp.presenter;

import android.content.Context;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.http.XApi;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.MessageBean;
import com.dalmenex.mvp.bean.MessageListBean;
import com.dalmenex.mvp.contract.MessageContract;
import com.dalmenex.mvp.model.MessageModel;
import com.dalmenex.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.dalmenex.rxerrorhandler.handler.RetryWithDelay;
import com.dalmenex.utils.UserManager;

/**
 * 站内消息
 */
public class MessagePresenter extends BasePresenter<MessageContract.Model, MessageContract.View> {

    public MessagePresenter(Context context, MessageContract.View rootView) {
        super(new MessageModel(), rootView, context);
    }

    /**
     * A 200 response with null data reaches no view callback at all; only a non-200 code reports
     * onFailure(2006).
     */
    public void getLatestUnread() {
        // The token is read from UserManager on every call rather than kept here, so a call made
        // after the token changes sends the new one.
        mModel.getLatestUnread(UserManager.getInstance().getToken())
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<MessageBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<MessageBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<MessageBean> data) {
                        if (200 == data.getCode()) {
                            if (null != data.getData())
                                mRootView.onMsgBean(data.getData());
                        } else {
                            mRootView.onFailure(2006);
                        }
                    }
                });
    }

    /**
     * assort and limit are passed through unchanged as boxed Integers. A non-200 code and a 200
     * with null data both report onFailure(2004), so the view cannot tell them apart.
     */
    public void getLatestList(Integer assort, Integer limit) {
        mModel.getLatestList(UserManager.getInstance().getToken(), assort, limit)
                .retryWhen(new RetryWithDelay(2, 2))
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(BasePresenter.<BaseObject<MessageListBean>>bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseObject<MessageListBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseObject<MessageListBean> data) {
                        if (200 == data.getCode()) {
                            if (null != data.getData())
                                mRootView.onMsgList(data.getData());
                            else
                                mRootView.onFailure(2004);
                        } else {
                            mRootView.onFailure(2004);
                        }
                    }
                });
    }
}
