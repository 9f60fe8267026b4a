/*
 * A Gson TypeToken that carries the full ArrayList<VipBean> type, for deserializing JSON arrays
 * into VIP lists.
 */
package com.braneno.jinli.event.ui.me;

import com.google.gson.reflect.TypeToken;
import com.dalmenex.mvp.bean.VipBean;

import java.util.ArrayList;

class VipListTypeToken extends TypeToken<ArrayList<VipBean>> {

    final MeFragment host;

    VipListTypeToken(MeFragment meFragment) {
        this.host = meFragment;
    }
}
