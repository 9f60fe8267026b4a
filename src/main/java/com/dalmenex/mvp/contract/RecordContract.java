/*
 * Declares the gold price, exchange, order-record, repayment and tax-rate calls under
 * wallet/cocogc as Retrofit requests. Every call carries the token in the query string, and the
 * two POSTs send their data in a RequestBody. getGoldPrice and getTaxRate both return SLBean and
 * both can feed onSLBean, so a view that issues both must track which one is pending.
 */
package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.RecordBean;
import com.dalmenex.mvp.bean.SLBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface RecordContract {

    interface Model {

        @GET("wallet/cocogc/GetGoldPrice")
        Observable<BaseObject<SLBean>> getGoldPrice(@Query("token") String token, @Query("type") String type);

        @POST("wallet/cocogc/ExchangeGold")
        Observable<BaseObject> exchangeGold(@Query("token") String token, @Body RequestBody body);

        /**
         * A paged list using assort, limit and latest_id, all sent as strings.
         */
        @GET("wallet/cocogc/GetOrderList")
        Observable<BaseObject<List<RecordBean>>> getOrderList(@Query("token") String token, @Query("assort") String assort, @Query("limit") String limit, @Query("latest_id") String latest_id);

        @POST("wallet/cocogc/Repayment")
        Observable<BaseObject> repayment(@Query("token") String token, @Body RequestBody body);

        /**
         * amount is sent as a string query value, so the caller formats the number before the
         * call.
         */
        @GET("wallet/cocogc/GetTaxRate")
        Observable<BaseObject<SLBean>> getTaxRate(@Query("token") String token, @Query("assort") String assort,@Query("amount") String amount);

    }

    interface View extends BaseView {

        void onSLBean(SLBean data);

        void onOrderList(List<RecordBean> recordList);
    }
}
