/*
 * Click handler for the first option of a two-option market. It calls OddsAdapter.placeBet with
 * index 0 only when that option's bet_status is 1, so taps on a closed option do nothing.
 */
package com.braneno.jinli.event.adapter;

import android.view.View;

import com.dalmenex.mvp.bean.SpBean;

class OddOneClickListener implements View.OnClickListener {
    final OddsAdapter adapter;
    final SpBean bean;

    OddOneClickListener(OddsAdapter adapter, SpBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (1 == this.bean.getOp().get(0).getBet_status()) {
            this.adapter.placeBet(this.bean, 0);
        }
    }
}
