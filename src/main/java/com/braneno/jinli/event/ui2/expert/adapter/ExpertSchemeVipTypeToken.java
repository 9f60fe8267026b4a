/*
 * Captures the ArrayList<VipBean> type for Gson. The adapter reference is stored but not read in
 * this class.
 */
package com.braneno.jinli.event.ui2.expert.adapter;

import com.google.gson.reflect.TypeToken;
import com.dalmenex.mvp.bean.VipBean;

import java.util.ArrayList;

class ExpertSchemeVipTypeToken extends TypeToken<ArrayList<VipBean>> {
    final ExpertSchemeAdapter adapter;

    ExpertSchemeVipTypeToken(ExpertSchemeAdapter expertSchemeAdapter) {
        this.adapter = expertSchemeAdapter;
    }
}
