/*
 * Implements AccountContract.Model by passing getCapitalList's token, fund type, limit and latest
 * id straight to the inherited mServiceManager.
 */
package com.dalmenex.mvp.model;

import com.dalmenex.base.BaseModel;
import com.dalmenex.mvp.bean.AccountBean;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.contract.AccountContract;

import java.util.List;

import rx.Observable;

public class AccountModel extends BaseModel implements AccountContract.Model {
    @Override
    public Observable<BaseObject<List<AccountBean>>> getCapitalList(String token, String fundType, String limit, String latestId) {
        return mServiceManager.getCapitalList(token, fundType, limit, latestId);
    }
}
