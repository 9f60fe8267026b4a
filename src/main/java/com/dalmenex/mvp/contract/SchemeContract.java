/*
 * Requests for scheme lists, scheme details, purchase and the user's own schemes, with View
 * callbacks for a list, a top list, one scheme and a list of GameTitleBean. getSchemeList needs no
 * token; the other three take one.
 */
package com.dalmenex.mvp.contract;

import com.dalmenex.base.BaseView;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.GameTitleBean;
import com.dalmenex.mvp.bean.SchemeBean;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface SchemeContract {

    interface Model {

        /**
         * All ten parameters are Strings, so the compiler cannot catch arguments passed in the
         * wrong order.
         */
        Observable<BaseObject<List<SchemeBean>>> getSchemeList(String is_top, String limit, String page, String is_free, String game_id,
                                                               String sort_field, String sort_type, String event_id, String sale_status, String event_assort);

        Observable<BaseObject<SchemeBean>> getSchemeInfo(String token, String id);

        Observable<BaseObject> buyScheme(String token, RequestBody body);

        Observable<BaseObject<List<SchemeBean>>> getMySchemeList(String token, String limit, String latest_id);
    }

    interface View extends BaseView {

        void onSchemeList(List<SchemeBean> list);

        void onSchemeListTop(List<SchemeBean> list);

        void onSchemeInfo(SchemeBean bean);

        void onListNvg(List<GameTitleBean> list);
    }
}
