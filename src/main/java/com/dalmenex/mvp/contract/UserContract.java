package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.UserBean;

import i.c.a_2;
import i.c.o;
import i.c.t;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Endpoints for the signed-in user's profile, identity check, password and avatar.
 */
public interface UserContract {
    /**
     * Every call except resetPassword takes the token first, so resetPassword is the one usable
     * without a session.
     */
    public interface Model{

        /**
         * The token is the only argument; no request body is passed.
         */
        @o("base/user/Profile")
        Observable<BaseObject<UserBean>> profile(
                @t("token") String token
        );

        @o("base/user/IdCardVerify")
        Observable<BaseObject> idCardVerify(
                @t("token") String token,
                @a_2 RequestBody requestBody
        );

        @o("base/user/ResetPassword")
        Observable<BaseObject> resetPassword(
                @a_2 RequestBody requestBody
        );

        @o("base/user/UpdatePassword")
        Observable<BaseObject> updatePassword(
                @t("token") String token,
                @a_2 RequestBody requestBody
        );

        @o("base/user/Update")
        Observable<BaseObject> update(
                @t("token") String token,
                @a_2 RequestBody requestBody
        );

        @o("base/user/UpdateAvatar")
        Observable<BaseObject> updateAvatar(
                @t("token") String token,
                @a_2 RequestBody requestBody
        );
    }
    /**
     * Declares no callbacks beyond BaseView.
     */
    public interface View extends BaseView{

    }
}
