package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.ArticleBean;
import com.dalmenex.mvp.bean.BaseObject;

import i.c.f_2;
import i.c.t;

import java.util.List;

import rx.Observable;

public interface MediaContract {

    interface Model{

        /**
         * This takes no parameters and returns a raw BaseObject, so the categories come back
         * untyped.
         */
        @f_2("media/article/GetCategoryList")
        Observable<BaseObject> getCategoryList();

        /**
         * Here has_video is a String, while CompetitionContract passes it as an Integer.
         */
        @f_2("media/article/GetList")
        Observable<BaseObject<List<ArticleBean>>> getMediaList(@t("category_id") String category_id,
                                                             @t("limit") String limit,
                                                             @t("latest_id")String latest_id,
                                                             @t("has_video")String hasVideo);

        /**
         * No token is sent for the list or the detail call.
         */
        @f_2("media/article/GetInfo")
        Observable<BaseObject<ArticleBean>> getMediaInfo(@t("id") String id);

    }

    interface View extends BaseView {

        void onMediaList(List<ArticleBean> articleBeanList);

        void onMediaBean(ArticleBean articleBean);
    }
}
