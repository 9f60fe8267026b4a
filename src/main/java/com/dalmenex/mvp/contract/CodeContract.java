/*
 * Declares one request, smsSend, which posts a body and returns a LoginBean; its View adds nothing
 * to BaseView.
 */
package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.LoginBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface CodeContract {

    interface Model {

        Observable<BaseObject<LoginBean>> smsSend(RequestBody body);
    }

    interface View extends BaseView {

    }
}
