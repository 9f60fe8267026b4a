/*
 * Supplies the competition data calls by passing every argument unchanged and in the same order to
 * the mServiceManager inherited from BaseModel, and returning its Observable as is. Nothing is
 * built, cached, checked or transformed here, so any validation of arguments or handling of
 * replies must happen outside this class. Callers get the wrapped BaseObject reply and must unwrap
 * the payload themselves.
 */
package com.dalmenex.mvp.model;

import com.dalmenex.base.BaseModel;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.GameTitleBean;
import com.dalmenex.mvp.bean.IntroBean;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.bean.LsEventListDataBean;
import com.dalmenex.mvp.bean.RankBean;
import com.dalmenex.mvp.bean.TimeBean;
import com.dalmenex.mvp.bean.VideoBean;
import com.dalmenex.mvp.contract.CompetitionContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class CompetitionModel extends BaseModel implements CompetitionContract.Model {
    /**
     * Fourteen filters pass straight through in declaration order. Only page is an Integer and the
     * other thirteen are Strings, so the compiler cannot catch two string arguments swapped here
     * or at the call site, for example status and status_id.
     */
    @Override
    public Observable<BaseObject<List<LsEventListBean>>> getEventList(String gameId, String category, String season, String lane, String status, String sort_by, String word, String endTime, String type, String scope, String status_id, String week, String by_id, Integer page) {
        return mServiceManager.getEventList(gameId, category, season, lane, status, sort_by, word, endTime, type, scope, status_id, week, by_id, page);
    }

    /**
     * Argument order is eventId, then token, which is the reverse of follow and unfollow below,
     * where token comes first.
     */
    @Override
    public Observable<BaseObject<LsEventListBean>> getInfoDetails(String eventId, String token) {
        return mServiceManager.getInfoDetails(eventId, token);
    }

    @Override
    public Observable<BaseObject<IntroBean>> getEventIntro(String eventId) {
        return mServiceManager.getEventIntro(eventId);
    }

    /**
     * getRankList and getFortuneList take the same three strings (gameId, eventId, page) and
     * return the same List of RankBean; they differ only in which service method they call.
     */
    @Override
    public Observable<BaseObject<List<RankBean>>> getRankList(String gameId, String eventId, String page) {
        return mServiceManager.getRankList(gameId, eventId, page);
    }

    @Override
    public Observable<BaseObject> follow(String token, RequestBody requestBody) {
        return mServiceManager.follow(token, requestBody);
    }

    @Override
    public Observable<BaseObject> unfollow(String token, RequestBody requestBody) {
        return mServiceManager.unfollow(token, requestBody);
    }

    /**
     * Keyed by both gameId and eventId, and returns a list of TimeBean rather than events.
     */
    @Override
    public Observable<BaseObject<List<TimeBean>>> getEventCalendar(String gameId, String eventId) {
        return mServiceManager.getEventCalendar(gameId, eventId);

    }

    /**
     * Takes a single categoryId, unlike the four-filter getVideoList declared in VideoContract.
     */
    @Override
    public Observable<BaseObject<List<VideoBean>>> getVideoList(String categoryId) {
        return mServiceManager.getVideoList(categoryId);
    }

    @Override
    public Observable<BaseObject<LsEventListDataBean>> getEventLatestList(String gameId) {
        return mServiceManager.getEventLatestList(gameId);
    }

    @Override
    public Observable<BaseObject<List<RankBean>>> getFortuneList(String gameId, String eventId, String page) {
        return mServiceManager.getFortuneList(gameId, eventId, page);
    }

    /**
     * All three filters are strings passed straight through, in the order id, flag, status.
     */
    @Override
    public Observable<BaseObject<List<GameTitleBean>>> getGameList(String id, String flag, String status) {
        return mServiceManager.getGameList(id, flag, status);

    }
}
