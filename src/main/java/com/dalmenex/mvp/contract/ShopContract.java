/*
 * Declares the shop calls and their view callbacks: categories, a paged goods list, goods details,
 * buying, a paged order list, order details and card content. Results map by type to
 * onShopItemList, onShopList, onShopInfo, onShopOrderList and onShopOrderInfo. getShopOrderInfo
 * and getShopCardPass both return ShopOrderBean, so both can feed onShopOrderInfo.
 */
package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.ShopBean;
import com.dalmenex.mvp.bean.ShopItemBean;
import com.dalmenex.mvp.bean.ShopOrderBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface ShopContract {

    interface Model {


        Observable<BaseObject<List<ShopItemBean>>> getShopCategoryList(String token);

        Observable<BaseObject<List<ShopBean>>> getShopList(String token, String category_id, String limit,String latest_id);

        /**
         * The only lookup here that takes no token.
         */
        Observable<BaseObject<ShopBean>> getShopInfo(String id);

        /**
         * Returns a raw BaseObject, so a purchase gives back only the outer response.
         */
        Observable<BaseObject> buyShop(String token, RequestBody body);

        /**
         * Six strings in the order token, assort, category_id, limit, sub_status, latest_id.
         * latest_id comes last here, unlike in getShopList.
         */
        Observable<BaseObject<List<ShopOrderBean>>> getShopOrderList(String token, String assort, String category_id, String limit,String sub_status,String latest_id);

        Observable<BaseObject<ShopOrderBean>> getShopOrderInfo(String token,String id);

        Observable<BaseObject<ShopOrderBean>> getShopCardPass(String token,String id);
    }

    interface View extends BaseView {

        void onShopItemList(List<ShopItemBean> shopItemBeanList);

        void onShopList(List<ShopBean> shopBeanList);

        void onShopInfo(ShopBean shopBean);

        void onShopOrderList(List<ShopOrderBean> shopBeanList);

        void onShopOrderInfo(ShopOrderBean shopOrderBean);
    }
}
