/*
 * Shows only its layout: initViews binds no views and loads no data.
 */
package com.braneno.jinli.event.ui.guessing;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseFragment;

public class RankingFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_ptop12;
    }

    @Override
    protected void initViews() {

    }
}
