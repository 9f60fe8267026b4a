/*
 * Supplies the shop calls by forwarding each argument unchanged to the inherited mServiceManager
 * and returning its Observable. Listing, detail and category calls read data; buyShop sends a
 * RequestBody; the order calls take a token and an order id or filters.
 */
package com.dalmenex.mvp.model;

import com.dalmenex.base.BaseModel;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.ShopBean;
import com.dalmenex.mvp.bean.ShopItemBean;
import com.dalmenex.mvp.bean.ShopOrderBean;
import com.dalmenex.mvp.contract.ShopContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class ShopModel extends BaseModel implements ShopContract.Model {
    /**
     * getShopList takes pageNo, status and type as strings after the token.
     */
    @Override
    public Observable<BaseObject<List<ShopBean>>> getShopList(String token, String pageNo, String status, String type) {
        return mServiceManager.getShopList(token, pageNo, status, type);
    }

    @Override
    public Observable<BaseObject<ShopBean>> getShopInfo(String shopId) {
        return mServiceManager.getShopInfo(shopId);
    }

    /**
     * Purchase data travels in the body; the reply carries no typed payload.
     */
    @Override
    public Observable<BaseObject> buyShop(String token, RequestBody requestBody) {
        return mServiceManager.buyShop(token, requestBody);
    }

    @Override
    public Observable<BaseObject<List<ShopItemBean>>> getShopCategoryList(String type) {
        return mServiceManager.getShopCategoryList(type);
    }

    /**
     * Six strings in order token, pageNo, status, type, startTime, endTime; the time range is
     * passed through in whatever format the caller supplies.
     */
    @Override
    public Observable<BaseObject<List<ShopOrderBean>>> getShopOrderList(String token, String pageNo, String status, String type, String startTime, String endTime) {
        return mServiceManager.getShopOrderList(token, pageNo, status, type, startTime, endTime);
    }

    @Override
    public Observable<BaseObject<ShopOrderBean>> getShopOrderInfo(String token, String orderId) {
        return mServiceManager.getShopOrderInfo(token, orderId);
    }

    /**
     * Same arguments and return type as getShopOrderInfo; only the service method differs.
     */
    @Override
    public Observable<BaseObject<ShopOrderBean>> getShopCardPass(String token, String orderId) {
        return mServiceManager.getShopCardPass(token, orderId);
    }
}
