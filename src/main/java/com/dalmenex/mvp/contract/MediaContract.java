/*
 * Declares the article calls as Retrofit GETs under media/article: the category list, a paged list
 * filtered by category and video presence, and one article by id. None takes a token. The View
 * receives either a list or a single ArticleBean.
 */
package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.ArticleBean;
import com.dalmenex.mvp.bean.BaseObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

import rx.Observable;

public interface MediaContract {

    interface Model{

        /**
         * Returns a raw BaseObject, so the category data is not typed into a bean here.
         */
        @GET("media/article/GetCategoryList")
        Observable<BaseObject> getCategoryList();

        /**
         * The Java parameter hasVideo is sent under the query name has_video. All values are
         * strings, and a null one is left out of the URL.
         */
        @GET("media/article/GetList")
        Observable<BaseObject<List<ArticleBean>>> getMediaList(@Query("category_id") String category_id,
                                                             @Query("limit") String limit,
                                                             @Query("latest_id")String latest_id,
                                                             @Query("has_video")String hasVideo);

        @GET("media/article/GetInfo")
        Observable<BaseObject<ArticleBean>> getMediaInfo(@Query("id") String id);

    }

    interface View extends BaseView {

        void onMediaList(List<ArticleBean> articleBeanList);

        void onMediaBean(ArticleBean articleBean);
    }
}
