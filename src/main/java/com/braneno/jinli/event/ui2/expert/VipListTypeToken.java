package com.braneno.jinli.event.ui2.expert;

import com.dalmenex.mvp.bean.VipBean;

import java.util.ArrayList;

/**
 * Carries ArrayList<VipBean> as its superclass type argument. The constructor only stores the
 * activity.
 */
class VipListTypeToken extends e.f.b.c.a_2<ArrayList<VipBean>> {
    private final SchemeDetailsActivity activity;

    VipListTypeToken(SchemeDetailsActivity activity) { this.activity = activity; } }
