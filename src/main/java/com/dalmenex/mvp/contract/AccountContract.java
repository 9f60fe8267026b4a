package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.AccountBean;
import com.dalmenex.mvp.bean.BaseObject;

import i.c.f_2;
import i.c.t;

import java.util.List;

import rx.Observable;

public interface AccountContract {

    interface Model{

        /**
         * Every value is a String, including limit. latest_id and limit page the list rather than
         * a page number.
         */
        @f_2("wallet/fund/GetCapitalList")
        Observable<BaseObject<List<AccountBean>>> getCapitalList(@t("token") String token,
                                                                 @t("fund_type")String fund_type,
                                                                 @t("limit")String limit,
                                                                 @t("latest_id")String latest_id);


    }

    interface View extends BaseView {

        /**
         * Receives the decoded data list of getCapitalList.
         */
        void onList(List<AccountBean> list);
    }
}
