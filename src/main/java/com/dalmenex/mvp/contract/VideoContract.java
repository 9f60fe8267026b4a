/*
 * Declares the video endpoints, one listing categories and one paging through videos, and the view
 * callbacks that receive each list. Filter values for the video list are passed as strings and
 * sent as query parameters.
 */
package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.CategoryBean;
import com.dalmenex.mvp.bean.VideoBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

import rx.Observable;

public interface VideoContract {
    /**
     * Every filter of getVideoList, limit included, is a String; Retrofit omits any query
     * parameter whose value is null, so passing null drops that filter from the request.
     */
    public interface Model{
        // 视频分类列表
        @GET("media/video/GetCategoryList")
        Observable<BaseObject<List<CategoryBean>>> getCategoryVideoList();

        // 获取视频列表
        @GET("media/video/GetList")
        Observable<BaseObject<List<VideoBean>>> getVideoList(
                @Query("category_id") String categoryId,
                @Query("is_recommend") String is_recommend,
                @Query("latest_id") String latestId,
                @Query("limit") String limit
        );

        // 更新视频浏览次数
        Observable<BaseObject> updateVideoCount(
                String videoId
        );
    }
    /**
     * Each callback receives the list from the matching Model call.
     */
    public interface View extends BaseView{
        void onCategoryList(List<CategoryBean> categoryBeans);
        void onVideoList(List<VideoBean> videoBeans);
    }
}
