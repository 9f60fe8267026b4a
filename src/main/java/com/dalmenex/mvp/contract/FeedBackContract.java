/*
 * Declares feedback submission as a Retrofit POST to base/feedback/Submit. The token goes in the
 * query string and the content in a RequestBody. The View adds nothing beyond BaseView.
 */
package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.BaseObject;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import okhttp3.RequestBody;

import rx.Observable;

public interface FeedBackContract {

    interface Model{

        @POST("base/feedback/Submit")
        Observable<BaseObject> feedBack(@Query("token") String token,
                                        @Body RequestBody body);

    }

    /**
     * Empty, so the screen gets only what BaseView provides.
     */
    interface View extends BaseView {

    }
}
