/*
 * Implements LeagueContract.Model by passing assort and game id, with no token, straight to
 * mServiceManager.getLeagueList.
 */
package com.dalmenex.mvp.model;

import com.dalmenex.base.BaseModel;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.LeagueBean;
import com.dalmenex.mvp.contract.LeagueContract;

import java.util.List;

import rx.Observable;

public class LeagueModel extends BaseModel implements LeagueContract.Model {
    @Override
    public Observable<BaseObject<List<LeagueBean>>> getLeagueList(String assort, String gameId) {
        return mServiceManager.getLeagueList(assort, gameId);
    }
}
