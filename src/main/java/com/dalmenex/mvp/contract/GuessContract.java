/*
 * Order requests under a token. pre posts a body, getOrderList pages a list by limit and
 * latest_id, and getOrderInfo and getOrderStatus each fetch one LsEventListBean by id. The View
 * receives an order id string, a single bean or a list.
 */
package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.LsEventListBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface GuessContract {

    interface Model {

        Observable<BaseObject> pre(String token, RequestBody body);

        Observable<BaseObject<List<LsEventListBean>>> getOrderList(String token, String assort, String status, String limit, String latest_id);

        Observable<BaseObject<LsEventListBean>> getOrderInfo(String token, String id);

        Observable<BaseObject<LsEventListBean>> getOrderStatus(String token, String id);
    }

    interface View extends BaseView {

        void onData(String orderId);

        void onBean(LsEventListBean bean);

        void onList(List<LsEventListBean> list);
    }
}
