/*
 * Implements AnalyzeContract.Model by forwarding each of its four calls, with arguments unchanged
 * and in order, to the mServiceManager inherited from BaseModel. It returns that Observable as is.
 */
package com.dalmenex.mvp.model;

import com.dalmenex.base.BaseModel;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.FractionBean;
import com.dalmenex.mvp.bean.GroupBean;
import com.dalmenex.mvp.bean.LeagueListBean;
import com.dalmenex.mvp.bean.SaiChengBean;
import com.dalmenex.mvp.contract.AnalyzeContract;

import java.util.List;

import rx.Observable;

public class AnalyzeModel extends BaseModel implements AnalyzeContract.Model {
    /**
     * The parameter names differ from the contract's snake_case ones; this does no harm, because
     * Java binds arguments by position.
     */
    @Override
    public Observable<BaseObject<List<LeagueListBean>>> getDataLeague(String gameIds) {
        return mServiceManager.getDataLeague(gameIds);
    }

    @Override
    public Observable<BaseObject<List<SaiChengBean>>> getDataEvent(String specialId, String name, String id) {
        return mServiceManager.getDataEvent(specialId, name, id);
    }

    @Override
    public Observable<BaseObject<List<FractionBean>>> getDataFraction(String specialId) {
        return mServiceManager.getDataFraction(specialId);
    }

    @Override
    public Observable<BaseObject<List<GroupBean>>> getDataGroup(String specialId) {
        return mServiceManager.getDataGroup(specialId);
    }
}
