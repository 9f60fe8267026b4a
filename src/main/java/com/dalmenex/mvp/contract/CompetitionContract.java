/*
 * Defines the competition screen's data calls and the view callbacks they feed. The Model methods
 * carry no HTTP annotations, so they are plain signatures that another class must implement. Each
 * call maps to a View callback by result type: the latest-list data to onLsHomeList, the event
 * list to onLsList, event details to onLsBean, games to onLsGameList, the intro to onIntroBean,
 * rank and fortune lists to onRankList, the calendar to onTimeList and videos to onVideoList.
 */
package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.GameTitleBean;
import com.dalmenex.mvp.bean.IntroBean;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.bean.LsEventListDataBean;
import com.dalmenex.mvp.bean.RankBean;
import com.dalmenex.mvp.bean.TimeBean;
import com.dalmenex.mvp.bean.VideoBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface CompetitionContract {

    interface Model{

        Observable<BaseObject<LsEventListDataBean>> getEventLatestList(String token);

        /**
         * Takes thirteen strings and one Integer. has_video is boxed, so it can be left null,
         * unlike an int parameter.
         */
        Observable<BaseObject<List<LsEventListBean>>> getEventList(String token,
                                                                   String assort,
                                                                   String limit,
                                                                   String latest_id,
                                                                   String sport_name,
                                                                   String score_type,
                                                                   String sort_type,
                                                                   String keyword,
                                                                   String start_time,
                                                                   String end_time,
                                                                   String latest_time_diff,
                                                                   String type_name,
                                                                   String country_id,
                                                                   Integer has_video);

        Observable<BaseObject<List<VideoBean>>> getVideoList(String token);

        /**
         * Here latest_id comes before limit, the reverse of getEventList, so positional callers
         * must keep this order.
         */
        Observable<BaseObject<List<GameTitleBean>>> getGameList(String token,
                                                                   String latest_id,
                                                                   String limit);

        /**
         * The only event lookup here that takes no token.
         */
        Observable<BaseObject<IntroBean>> getEventIntro(String event_id);

        Observable<BaseObject<LsEventListBean>> getInfoDetails(String event_id, String token);

        /**
         * getRankList and getFortuneList share one signature and result type, so both deliver
         * through onRankList. The view cannot tell them apart by type alone.
         */
        Observable<BaseObject<List<RankBean>>> getRankList(String token, String event_id, String filed);

        Observable<BaseObject<List<TimeBean>>> getEventCalendar(String token, String month);

        Observable<BaseObject<List<RankBean>>> getFortuneList(String token, String event_id,String filed);

        /**
         * follow and unfollow return a raw BaseObject with no payload type, so callers can read
         * only the outer response.
         */
        Observable<BaseObject> follow(String token, RequestBody body);

        Observable<BaseObject> unfollow(String token, RequestBody body);
    }

    interface View extends BaseView {

        void onLsHomeList(LsEventListDataBean ls_event_list_data_bean);

        void onLsList(List<LsEventListBean> list);

        void onLsBean(LsEventListBean bean);

        void onLsGameList(List<GameTitleBean> list);

        void onIntroBean(IntroBean bean);

        void onRankList(List<RankBean> rank_list);

        void onTimeList(List<TimeBean> three_list);

        void onVideoList(List<VideoBean> videoBeanList);
    }
}
