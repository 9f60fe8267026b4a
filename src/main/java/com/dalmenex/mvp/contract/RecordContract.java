package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.RecordBean;
import com.dalmenex.mvp.bean.SLBean;

import i.c.a_2;
import i.c.f_2;
import i.c.o;
import i.c.t;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface RecordContract {

    interface Model {

        /**
         * getGoldPrice and getTaxRate both return SLBean, and both land in onSLBean. The view
         * cannot tell the two apart by the callback alone.
         */
        @f_2("wallet/cocogc/GetGoldPrice")
        Observable<BaseObject<SLBean>> getGoldPrice(@t("token") String token, @t("type") String type);

        @o("wallet/cocogc/ExchangeGold")
        Observable<BaseObject> exchangeGold(@t("token") String token, @a_2 RequestBody body);

        /**
         * Four String parameters in a row. Their order must match at every call site.
         */
        @f_2("wallet/cocogc/GetOrderList")
        Observable<BaseObject<List<RecordBean>>> getOrderList(@t("token") String token, @t("assort") String assort, @t("limit") String limit, @t("latest_id") String latest_id);

        @o("wallet/cocogc/Repayment")
        Observable<BaseObject> repayment(@t("token") String token, @a_2 RequestBody body);

        /**
         * amount travels as a String, so any formatting is fixed by the caller before the call.
         */
        @f_2("wallet/cocogc/GetTaxRate")
        Observable<BaseObject<SLBean>> getTaxRate(@t("token") String token, @t("assort") String assort,@t("amount") String amount);

    }

    interface View extends BaseView {

        void onSLBean(SLBean data);

        void onOrderList(List<RecordBean> recordList);
    }
}
