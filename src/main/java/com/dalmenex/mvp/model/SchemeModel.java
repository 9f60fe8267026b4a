/*
 * Implements SchemeContract.Model by forwarding listing, detail, purchase and own-list calls to
 * the inherited mServiceManager with arguments unchanged.
 */
package com.dalmenex.mvp.model;

import com.dalmenex.base.BaseModel;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.SchemeBean;
import com.dalmenex.mvp.contract.SchemeContract;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class SchemeModel extends BaseModel implements SchemeContract.Model {
    /**
     * The ten Strings are passed in exactly the contract's order; a swapped pair would still
     * compile and send the wrong values. This is the only call here that goes without a token.
     */
    @Override
    public Observable<BaseObject<List<SchemeBean>>> getSchemeList(String isTop, String limit, String page, String isFree, String gameId,
                                                                  String sortField, String sortType, String eventId, String saleStatus, String eventAssort) {
        return mServiceManager.getSchemeList(isTop, limit, page, isFree, gameId, sortField, sortType, eventId, saleStatus, eventAssort);
    }

    @Override
    public Observable<BaseObject<SchemeBean>> getSchemeInfo(String token, String id) {
        return mServiceManager.getSchemeInfo(token, id);
    }

    @Override
    public Observable<BaseObject> buyScheme(String token, RequestBody requestBody) {
        return mServiceManager.buyScheme(token, requestBody);
    }

    /**
     * Pages by limit and latest_id, unlike getSchemeList, which takes a page number.
     */
    @Override
    public Observable<BaseObject<List<SchemeBean>>> getMySchemeList(String token, String limit, String latestId) {
        return mServiceManager.getMySchemeList(token, limit, latestId);
    }
}
