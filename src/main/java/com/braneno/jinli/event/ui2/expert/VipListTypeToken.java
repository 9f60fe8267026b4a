/*
 * Gson type token for an ArrayList of VipBean, which lets JSON be parsed into that generic list
 * type.
 */
package com.braneno.jinli.event.ui2.expert;

import com.dalmenex.mvp.bean.VipBean;

import java.util.ArrayList;

class VipListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<VipBean>> {
    private final SchemeDetailsActivity activity;

    VipListTypeToken(SchemeDetailsActivity activity) { this.activity = activity; } }
