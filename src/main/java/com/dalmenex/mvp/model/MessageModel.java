/*
 * Implements MessageContract.Model by forwarding five message calls to the inherited
 * mServiceManager with arguments unchanged: list, single message, latest unread, latest list and
 * delete.
 */
package com.dalmenex.mvp.model;

import com.dalmenex.base.BaseModel;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.MessageBean;
import com.dalmenex.mvp.bean.MessageListBean;
import com.dalmenex.mvp.contract.MessageContract;

import java.util.List;

import rx.Observable;

public class MessageModel extends BaseModel implements MessageContract.Model {
    /**
     * assort and limit are boxed Integers here and are passed on as they are, so a null from the
     * caller reaches the service manager unchanged.
     */
    @Override
    public Observable<BaseObject<List<MessageBean>>> getMsgList(String token, Integer assort, Integer limit, String latestId) {
        return mServiceManager.getMsgList(token, assort, limit, latestId);
    }

    @Override
    public Observable<BaseObject<MessageBean>> getMsgInfo(String token, String msgId) {
        return mServiceManager.getMsgInfo(token, msgId);
    }

    @Override
    public Observable<BaseObject<MessageBean>> getLatestUnread(String token) {
        return mServiceManager.getLatestUnread(token);
    }

    /**
     * Unlike getMsgList, this returns a MessageListBean, which carries an unread count beside the
     * rows.
     */
    @Override
    public Observable<BaseObject<MessageListBean>> getLatestList(String token, Integer assort, Integer limit) {
        return mServiceManager.getLatestList(token, assort, limit);
    }

    @Override
    public Observable<BaseObject> deleteMsg(String token, String id) {
        return mServiceManager.deleteMsg(token, id);
    }
}
