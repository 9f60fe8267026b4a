/*
 * Declares the system-level HTTP endpoints as Retrofit GET methods, each returning an RxJava
 * Observable of a BaseObject reply, plus the view callbacks that receive navigation and advert
 * results. SystemModel implements Model by forwarding each call to mServiceManager, and View adds
 * its two callbacks to BaseView.
 */
package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.AdvertBean;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.NavigationListBean;
import com.dalmenex.mvp.bean.PackageDetailsBean;
import com.dalmenex.mvp.bean.ParametersBean;
import com.dalmenex.mvp.bean.VipBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.List;

import rx.Observable;

public interface SystemContract {
    public interface Model{
        @GET("system/apps/GetGlobalParam")
        Observable<BaseObject<ParametersBean>> getGlobalParam();

        @GET("system/apps/GetParam")
        Observable<BaseObject<ParametersBean>> getSystemParam();

        @GET("system/apps/GetInfo")
        Observable<BaseObject<PackageDetailsBean>> getSystemInfo();

        // 用户会员等级列表
        @GET("system/commons/GetMemberLevels")
        Observable<BaseObject<List<VipBean>>> getMemberLevels();

        /**
         * assort is sent as a URL query parameter; Retrofit leaves a query parameter off the
         * request when its value is null.
         */
        @GET("system/apps/GetNavigation")
        Observable<BaseObject<List<NavigationListBean>>> getNavigation(
                @Query("assort") String assort);

        /**
         * position travels the same way as assort above, so a null position requests the list with
         * no position filter in the URL.
         */
        @GET("system/apps/GetAdvertList")
        Observable<BaseObject<List<AdvertBean>>> getAdvertList(
                @Query("position") String position
        );

    }
    /**
     * Navigation arrives here as a single bean, while adverts arrive as the whole list.
     */
    public interface View extends BaseView{
        void onNavigationList(NavigationListBean navigationListBeans);
        void onAdvertList(List<AdvertBean> advertBeans);
    }
}
