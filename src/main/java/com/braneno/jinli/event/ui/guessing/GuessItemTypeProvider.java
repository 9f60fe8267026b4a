/*
 * Maps each guessing-list bean to its row layout for a multi-type adapter.
 */
package com.braneno.jinli.event.ui.guessing;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.adapter.MultiItemTypeSupport;
import com.dalmenex.mvp.bean.LsEventListBean;

class GuessItemTypeProvider implements MultiItemTypeSupport<LsEventListBean> {
    final GuessListFragment owner;

    GuessItemTypeProvider(GuessListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public int getLayoutId(LsEventListBean bean, int position) {
        // isNullData is checked before isEnd; only beans with neither flag get guess_item.
        return bean.isNullData() ? R.layout.list_no_data_item : (bean.isEnd() ? R.layout.list_no_more_data_item : R.layout.guess_item);
    }
}
