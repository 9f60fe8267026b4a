package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.CategoryBean;
import com.dalmenex.mvp.bean.VideoBean;

import i.c.f_2;
import i.c.t;

import java.util.List;

import rx.Observable;

/**
 * Endpoints and callbacks for video categories and video lists.
 */
public interface VideoContract {
    /**
     * getVideoList takes every argument as a string, limit included, so callers convert numbers
     * before calling.
     */
    public interface Model{
        // 视频分类列表
        @f_2("media/video/GetCategoryList")
        Observable<BaseObject<List<CategoryBean>>> getCategoryVideoList();

        // 获取视频列表
        @f_2("media/video/GetList")
        Observable<BaseObject<List<VideoBean>>> getVideoList(
                @t("category_id") String categoryId,
                @t("is_recommend") String is_recommend,
                @t("latest_id") String latestId,
                @t("limit") String limit
        );

        // 更新视频浏览次数
        Observable<BaseObject> updateVideoCount(
                String videoId
        );
    }
    /**
     * Each callback receives a whole list per call.
     */
    public interface View extends BaseView{
        void onCategoryList(List<CategoryBean> categoryBeans);
        void onVideoList(List<VideoBean> videoBeans);
    }
}
