/*
 * Implements VideoContract.Model by forwarding the category, video list and view-count calls to
 * mServiceManager; none of them sends a token.
 */
package com.dalmenex.mvp.model;

import com.dalmenex.base.BaseModel;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.CategoryBean;
import com.dalmenex.mvp.bean.VideoBean;
import com.dalmenex.mvp.contract.VideoContract;

import java.util.List;

import rx.Observable;

public class VideoModel extends BaseModel implements VideoContract.Model {
    @Override
    public Observable<BaseObject<List<CategoryBean>>> getCategoryVideoList() {
        return mServiceManager.getCategoryVideoList();
    }

    /**
     * The order is categoryId, isRecommend, latestId, limit: latestId comes before limit here, the
     * reverse of the other paged calls in these models.
     */
    @Override
    public Observable<BaseObject<List<VideoBean>>> getVideoList(String categoryId, String isRecommend, String latestId, String limit) {
        return mServiceManager.getVideoList(categoryId, isRecommend, latestId, limit);
    }

    @Override
    public Observable<BaseObject> updateVideoCount(String videoId) {
        return mServiceManager.updateVideoCount(videoId);
    }
}
