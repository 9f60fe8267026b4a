/*
 * Supplies the media calls by forwarding each argument unchanged to the inherited mServiceManager:
 * a category list, a paged article list and a single article.
 */
package com.dalmenex.mvp.model;

import com.dalmenex.base.BaseModel;
import com.dalmenex.mvp.bean.ArticleBean;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.contract.MediaContract;

import java.util.List;

import rx.Observable;

public class MediaModel extends BaseModel implements MediaContract.Model {
    /**
     * Returns a raw BaseObject with no type argument, so the caller must cast whatever payload it
     * reads.
     */
    @Override
    public Observable<BaseObject> getCategoryList() {
        return mServiceManager.getCategoryList();
    }

    /**
     * Paging values are strings, passed in the order userId, CategoryId, page, pageSize.
     */
    @Override
    public Observable<BaseObject<List<ArticleBean>>> getMediaList(String userId, String CategoryId, String page, String pageSize) {
        return mServiceManager.getMediaList(userId, CategoryId, page, pageSize);
    }

    @Override
    public Observable<BaseObject<ArticleBean>> getMediaInfo(String articleBeanId) {
        return mServiceManager.getMediaInfo(articleBeanId);
    }


}
