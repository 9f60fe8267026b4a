/*
 * Declares the login calls: password, quick and SMS login each post a RequestBody and return a
 * LoginBean. A separate profile call fetches the UserBean for a token. The View adds nothing
 * beyond BaseView.
 */
package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.LoginBean;
import com.dalmenex.mvp.bean.UserBean;

import okhttp3.RequestBody;

import rx.Observable;

public interface LoginContract {

    interface Model{

        /**
         * The three login calls differ only in name. The field layout of each body is set by the
         * caller, not by this interface.
         */
        Observable<BaseObject<LoginBean>> login(RequestBody body);

        Observable<BaseObject<LoginBean>> quickLogin(RequestBody body);

        Observable<BaseObject<LoginBean>> smsLogin(RequestBody body);

        Observable<BaseObject<UserBean>> profile(String token);

    }

    interface View extends BaseView {

    }
}
