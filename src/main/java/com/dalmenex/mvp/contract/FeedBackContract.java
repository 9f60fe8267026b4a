package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.BaseObject;

import i.c.a_2;
import i.c.o;
import i.c.t;

import okhttp3.RequestBody;

import rx.Observable;

public interface FeedBackContract {

    interface Model{

        /**
         * token is passed apart from the RequestBody that carries the submission.
         */
        @o("base/feedback/Submit")
        Observable<BaseObject> feedBack(@t("token") String token,
                                        @a_2 RequestBody body);

    }

    /**
     * Adds nothing beyond BaseView.
     */
    interface View extends BaseView {

    }
}
