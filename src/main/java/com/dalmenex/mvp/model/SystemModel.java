/*
 * Supplies the system calls declared in SystemContract by forwarding each to the inherited
 * mServiceManager. Four calls take no arguments and return parameters, package info or member
 * levels, while navigation and adverts take one filter string each.
 */
package com.dalmenex.mvp.model;

import com.dalmenex.base.BaseModel;
import com.dalmenex.mvp.bean.AdvertBean;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.NavigationListBean;
import com.dalmenex.mvp.bean.PackageDetailsBean;
import com.dalmenex.mvp.bean.ParametersBean;
import com.dalmenex.mvp.bean.VipBean;
import com.dalmenex.mvp.contract.SystemContract;

import java.util.List;

import rx.Observable;

public class SystemModel extends BaseModel implements SystemContract.Model{

    /**
     * getGlobalParam and getSystemParam both return a ParametersBean and differ only in the
     * service method they call.
     */
    @Override
    public Observable<BaseObject<ParametersBean>> getGlobalParam() {
        return mServiceManager.getGlobalParam();
    }
    @Override
    public Observable<BaseObject<ParametersBean>> getSystemParam() {
        return mServiceManager.getSystemParam();
    }

    @Override
    public Observable<BaseObject<PackageDetailsBean>> getSystemInfo() {
        return mServiceManager.getSystemInfo();
    }

    @Override
    public Observable<BaseObject<List<VipBean>>> getMemberLevels() {
        return mServiceManager.getMemberLevels();
    }

    /**
     * The parameter is named type here, but in SystemContract the same value is sent as the assort
     * query parameter.
     */
    @Override
    public Observable<BaseObject<List<NavigationListBean>>> getNavigation(String type) {
        return mServiceManager.getNavigation(type);
    }


    /**
     * position is passed through unchanged and ends up as the position query parameter of
     * GetAdvertList.
     */
    @Override
    public Observable<BaseObject<List<AdvertBean>>> getAdvertList(String position) {
        return mServiceManager.getAdvertList(position);
    }
}
