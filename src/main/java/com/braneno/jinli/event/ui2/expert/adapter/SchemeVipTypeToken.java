/*
 * Captures the generic ArrayList<VipBean> type for Gson. The adapter it receives is stored but not
 * read in this class.
 */
package com.braneno.jinli.event.ui2.expert.adapter;

import com.google.gson.reflect.TypeToken;
import com.dalmenex.mvp.bean.VipBean;

import java.util.ArrayList;

class SchemeVipTypeToken extends TypeToken<ArrayList<VipBean>> {
    final SchemeAdapter adapter;

    SchemeVipTypeToken(SchemeAdapter schemeAdapter) {
        this.adapter = schemeAdapter;
    }
}
