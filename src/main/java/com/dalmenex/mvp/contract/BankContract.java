/*
 * Card and bank requests that each take a token, paired with two View callbacks: onCardList for
 * the list calls and onCardBean for single-card results. SetDefault, UnSetDefault and unCardBind
 * return a raw BaseObject with no typed data.
 */
package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.CardBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface BankContract {

    interface Model {

        Observable<BaseObject> SetDefault(String token, RequestBody body);

        Observable<BaseObject> UnSetDefault(String token, RequestBody body);

        Observable<BaseObject<List<CardBean>>> getCardList(String token);

        Observable<BaseObject<List<CardBean>>> getBankList(String token);

        Observable<BaseObject<CardBean>> getCardInfo(String token, String id);

        Observable<BaseObject<CardBean>> bindCard(String token, RequestBody body);

        Observable<BaseObject> unCardBind(String token, RequestBody body);

        Observable<BaseObject<CardBean>> addCard(String token, RequestBody body);
    }

    interface View extends BaseView {

        void onCardList(List<CardBean> list);

        void onCardBean(CardBean bean);
    }
}
