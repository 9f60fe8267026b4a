/*
 * Declares the red-packet calls: one fetches a single RedPackBean by token and activity id for
 * onRedPackBean, and the other claims the packet by activity id with a RequestBody.
 */
package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.RedPackBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface RedPackContract {


    interface Model {

        Observable<BaseObject<RedPackBean>> getSingleRedPack(String token, String activity_id);

        /**
         * No token parameter, so anything else the claim needs has to travel in the body.
         */
        Observable<BaseObject> receiveRedPack(String activity_id, RequestBody body);

    }

    interface View extends BaseView {

        void onRedPackBean(RedPackBean redPackBean);
    }
}
