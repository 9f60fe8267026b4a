/*
 * Pairs four Model requests with four View callbacks. getDataLeague, getDataEvent, getDataFraction
 * and getDataGroup each return a list whose element type matches, in turn, onLeagueList,
 * onSaiChengListBean, onFractionList and onGroupList. None of the requests takes a token.
 */
package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.FractionBean;
import com.dalmenex.mvp.bean.GroupBean;
import com.dalmenex.mvp.bean.LeagueListBean;
import com.dalmenex.mvp.bean.SaiChengBean;

import java.util.List;

import rx.Observable;

public interface AnalyzeContract {

    interface Model {

        Observable<BaseObject<List<LeagueListBean>>> getDataLeague(String game_ids);

        /**
         * special_id, name and id are all Strings, so arguments passed in the wrong order still
         * compile.
         */
        Observable<BaseObject<List<SaiChengBean>>> getDataEvent(String special_id, String name, String id);

        Observable<BaseObject<List<FractionBean>>> getDataFraction(String special_id);

        Observable<BaseObject<List<GroupBean>>> getDataGroup(String special_id);
    }

    interface View extends BaseView {

        void onLeagueList(List<LeagueListBean> list);

        void onSaiChengListBean(List<SaiChengBean> list);

        void onFractionList(List<FractionBean> list);

        void onGroupList(List<GroupBean> list);
    }
}
