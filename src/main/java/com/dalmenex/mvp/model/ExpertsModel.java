/*
 * Supplies the expert calls by passing each argument unchanged to the inherited mServiceManager
 * and returning its Observable without change. Calls that act for a user take the token first, and
 * the follow and unfollow calls take their data as a RequestBody.
 */
package com.dalmenex.mvp.model;

import com.dalmenex.base.BaseModel;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.ExpertBean;
import com.dalmenex.mvp.bean.SchemeBean;
import com.dalmenex.mvp.contract.ExpertsContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class ExpertsModel extends BaseModel implements ExpertsContract.Model {
    /**
     * page and pageSize are strings, so any numeric formatting is done by the caller.
     */
    @Override
    public Observable<BaseObject<List<ExpertBean>>> getExpertList(String type,String page, String pageSize) {
        return mServiceManager.getExpertList(type, page, pageSize);
    }

    /**
     * Token comes first, then expertId; both are strings, so swapping them still compiles.
     */
    @Override
    public Observable<BaseObject<ExpertBean>> getExpertInfo(String token, String expertId) {
        return mServiceManager.getExpertInfo(token, expertId);
    }

    /**
     * followExpert and unFollowExpert share one signature, token plus body, and differ only in the
     * service method they call.
     */
    @Override
    public Observable<BaseObject> followExpert(String token, RequestBody requestBody) {
        return mServiceManager.followExpert(token, requestBody);
    }

    @Override
    public Observable<BaseObject> unFollowExpert(String token, RequestBody requestBody) {
        return mServiceManager.unFollowExpert(token, requestBody);
    }

    @Override
    public Observable<BaseObject<List<ExpertBean>>> getExpertRankingList(String type) {
        return mServiceManager.getExpertRankingList(type);
    }

    /**
     * The page number is named pageNo here, not page as in getExpertList, and is followed by
     * status and type filters.
     */
    @Override
    public Observable<BaseObject<List<SchemeBean>>> getExpertSchemeList(String token, String pageNo, String status, String type) {
        return mServiceManager.getExpertSchemeList(token, pageNo, status, type);
    }

    /**
     * Same pageNo and status filters as getExpertSchemeList but without type, and it returns the
     * same SchemeBean list type.
     */
    @Override
    public Observable<BaseObject<List<SchemeBean>>> getFollowExpertList(String token, String pageNo, String status) {
        return mServiceManager.getFollowExpertList(token, pageNo, status);
    }


}
