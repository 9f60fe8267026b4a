/*
 * Reads a GameTitleListBean for a token and an assort, delivered through onGameTitleListBean, and
 * posts an update body whose raw BaseObject result has no View callback.
 */
package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.GameTitleListBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface GameListContract {

    interface Model {

        Observable<BaseObject<GameTitleListBean>> getGameSelection(String token, String assort);

        Observable<BaseObject> updateGames(String token, RequestBody body);
    }

    interface View extends BaseView {

        void onGameTitleListBean(GameTitleListBean bean);
    }
}
