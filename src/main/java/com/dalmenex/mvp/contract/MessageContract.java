/*
 * Declares the message calls as Retrofit GETs under base/message, each carrying the token as a
 * query parameter: a paged list, one message, the latest unread, the latest list and delete. In
 * the View, onMessageList receives the paged MessageBean list and onMsgList receives the
 * MessageListBean wrapper from getLatestList. Both getMsgInfo and getLatestUnread produce a
 * MessageBean, so either can feed onMsgBean.
 */
package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.MessageBean;
import com.dalmenex.mvp.bean.MessageListBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

import rx.Observable;

public interface MessageContract {

    interface Model{

        /**
         * assort and limit are Integers here, not strings. A null value makes Retrofit omit that
         * query parameter.
         */
        @GET("base/message/GetList")
        Observable<BaseObject<List<MessageBean>>> getMsgList(@Query("token") String token,
                                                             @Query("assort") Integer assort,
                                                             @Query("limit")Integer limit,
                                                             @Query("latest_id")String latest_id);

        @GET("base/message/GetInfo")
        Observable<BaseObject<MessageBean>> getMsgInfo(@Query("token") String token,
                                                       @Query("id") String msgId);


        @GET("base/message/GetLatestUnread")
        Observable<BaseObject<MessageBean>> getLatestUnread(@Query("token") String token);


        /**
         * Returns a MessageListBean wrapper, not a plain list, and takes no latest_id, so it
         * fetches only the newest batch.
         */
        @GET("base/message/GetLatestList")
        Observable<BaseObject<MessageListBean>> getLatestList(@Query("token") String token,
                                                                @Query("assort") Integer assort,
                                                                @Query("limit") Integer limit);

        /**
         * Deletion is sent as a GET with the id in the query string, so it needs no request body.
         */
        @GET("base/message/Delete")
        Observable<BaseObject> deleteMsg(@Query("token") String token, @Query("id") String id);

    }

    interface View extends BaseView {

        void onMessageList(List<MessageBean> beanList);

        void onMsgList(MessageListBean beanList);

        void onMsgBean(MessageBean messageBean);

    }
}
