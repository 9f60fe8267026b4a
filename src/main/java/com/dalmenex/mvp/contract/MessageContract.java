package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.MessageBean;
import com.dalmenex.mvp.bean.MessageListBean;

import i.c.f_2;
import i.c.t;

import java.util.List;

import rx.Observable;

public interface MessageContract {

    interface Model{

        /**
         * assort and limit are boxed Integers here, not Strings, so a null can be passed through.
         */
        @f_2("base/message/GetList")
        Observable<BaseObject<List<MessageBean>>> getMsgList(@t("token") String token,
                                                             @t("assort") Integer assort,
                                                             @t("limit")Integer limit,
                                                             @t("latest_id")String latest_id);

        @f_2("base/message/GetInfo")
        Observable<BaseObject<MessageBean>> getMsgInfo(@t("token") String token,
                                                       @t("id") String msgId);


        @f_2("base/message/GetLatestUnread")
        Observable<BaseObject<MessageBean>> getLatestUnread(@t("token") String token);


        /**
         * This returns a MessageListBean rather than a List, delivered to onMsgList. getMsgList
         * results go to onMessageList instead.
         */
        @f_2("base/message/GetLatestList")
        Observable<BaseObject<MessageListBean>> getLatestList(@t("token") String token,
                                                                @t("assort") Integer assort,
                                                                @t("limit") Integer limit);

        /**
         * The response is a raw BaseObject, so only the envelope is typed.
         */
        @f_2("base/message/Delete")
        Observable<BaseObject> deleteMsg(@t("token") String token, @t("id") String id);

    }

    interface View extends BaseView {

        void onMessageList(List<MessageBean> beanList);

        void onMsgList(MessageListBean beanList);

        void onMsgBean(MessageBean messageBean);

    }
}
