/*
 * Declares the account capital list. The Model is a Retrofit GET to wallet/fund/GetCapitalList
 * with the token, fund_type, limit and latest_id query parameters, and the View receives the
 * parsed AccountBean list through onList.
 */
package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.AccountBean;
import com.dalmenex.mvp.bean.BaseObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

import rx.Observable;

public interface AccountContract {

    interface Model{

        @GET("wallet/fund/GetCapitalList")
        Observable<BaseObject<List<AccountBean>>> getCapitalList(@Query("token") String token,
                                                                 @Query("fund_type")String fund_type,
                                                                 @Query("limit")String limit,
                                                                 @Query("latest_id")String latest_id);


    }

    interface View extends BaseView {

        void onList(List<AccountBean> list);
    }
}
