/*
 * Declares the expert-related calls: expert info, paged expert lists, rankings, an expert's
 * schemes, the followed list, and follow and unfollow. The Model methods have no HTTP annotations
 * and return Observables of BaseObject wrappers. The View gets expert and scheme lists, optionally
 * tagged with a type string, plus a single expert.
 */
package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.ExpertBean;
import com.dalmenex.mvp.bean.SchemeBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface ExpertsContract {

    interface Model {

        Observable<BaseObject<ExpertBean>> getExpertInfo(String token, String expert_id);

        Observable<BaseObject<List<ExpertBean>>> getExpertList(String token,
                                                               String limit,
                                                               String latest_id);

        Observable<BaseObject<List<ExpertBean>>> getExpertRankingList(String token);

        /**
         * Takes assort and latest_id but no limit, unlike the other paged calls in this contract.
         */
        Observable<BaseObject<List<SchemeBean>>> getExpertSchemeList(String token,
                                                                     String expert_id,
                                                                     String assort,
                                                                     String latest_id);

        /**
         * Despite the expert wording, it yields SchemeBean items, so its results go to an
         * onSchemeList overload.
         */
        Observable<BaseObject<List<SchemeBean>>> getFollowExpertList(String token,
                                                                     String limit,
                                                                     String latest_id);

        /**
         * The first argument is expert_id, not a token. Both follow calls pass any other data
         * through the request body.
         */
        Observable<BaseObject> followExpert(String expert_id, RequestBody body);

        Observable<BaseObject> unFollowExpert(String expert_id, RequestBody body);

    }

    interface View extends BaseView {

        /**
         * The type string is a caller-chosen tag, so one view can receive several list requests
         * through a single callback and tell them apart.
         */
        void onExpertList(String type, List<ExpertBean> expertBeanList);

        void onSchemeList(String type, List<SchemeBean> schemeBeanList);

        /**
         * Overload without the tag, for callers that make only one kind of scheme request.
         */
        void onSchemeList(List<SchemeBean> schemeBeanList);

        void onExpertInfo(ExpertBean singleExpert);
    }

}
