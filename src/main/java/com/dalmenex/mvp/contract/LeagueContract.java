/*
 * One request, getLeagueList by assort and game_id with no token, whose LeagueBean list goes to
 * the single View callback onLeagueBeanList.
 */
package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.LeagueBean;

import java.util.List;

import rx.Observable;

public interface LeagueContract {

    interface Model {

        Observable<BaseObject<List<LeagueBean>>> getLeagueList(String assort, String game_id);
    }

    interface View extends BaseView {

        void onLeagueBeanList(List<LeagueBean> list);
    }
}
