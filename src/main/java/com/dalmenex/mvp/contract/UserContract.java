/*
 * Declares the user-account endpoints as Retrofit POST methods, each returning an Observable of
 * the BaseObject reply. Every call except resetPassword sends the session token as a query
 * parameter, and every call except profile sends its data as a RequestBody. UserModel forwards
 * each method unchanged to mServiceManager.
 */
package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.UserBean;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import okhttp3.RequestBody;

import rx.Observable;

public interface UserContract {
    public interface Model{

        /**
         * Uses POST even though it sends no body; the token goes in the URL query string.
         */
        @POST("base/user/Profile")
        Observable<BaseObject<UserBean>> profile(
                @Query("token") String token
        );

        @POST("base/user/IdCardVerify")
        Observable<BaseObject> idCardVerify(
                @Query("token") String token,
                @Body RequestBody requestBody
        );

        /**
         * Unlike the other calls here it sends no token query parameter, so whatever identifies
         * the account must travel in the body.
         */
        @POST("base/user/ResetPassword")
        Observable<BaseObject> resetPassword(
                @Body RequestBody requestBody
        );

        @POST("base/user/UpdatePassword")
        Observable<BaseObject> updatePassword(
                @Query("token") String token,
                @Body RequestBody requestBody
        );

        @POST("base/user/Update")
        Observable<BaseObject> update(
                @Query("token") String token,
                @Body RequestBody requestBody
        );

        @POST("base/user/UpdateAvatar")
        Observable<BaseObject> updateAvatar(
                @Query("token") String token,
                @Body RequestBody requestBody
        );
    }
    /**
     * Declares nothing of its own; user screens get only what BaseView declares.
     */
    public interface View extends BaseView{

    }
}
