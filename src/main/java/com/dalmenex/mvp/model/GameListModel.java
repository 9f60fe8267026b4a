/*
 * Implements GameListContract.Model by forwarding both calls unchanged to mServiceManager:
 * getGameSelection by token and assort, and updateGames with the token and a RequestBody the
 * caller has built.
 */
package com.dalmenex.mvp.model;

import com.dalmenex.base.BaseModel;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.GameTitleListBean;
import com.dalmenex.mvp.contract.GameListContract;

import okhttp3.RequestBody;

import rx.Observable;

public class GameListModel extends BaseModel implements GameListContract.Model {
    @Override
    public Observable<BaseObject<GameTitleListBean>> getGameSelection(String token, String assort) {
        return mServiceManager.getGameSelection(token, assort);
    }

    @Override
    public Observable<BaseObject> updateGames(String token, RequestBody requestBody) {
        return mServiceManager.updateGames(token, requestBody);
    }
}
