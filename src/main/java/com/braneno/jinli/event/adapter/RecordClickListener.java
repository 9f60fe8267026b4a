/*
 * Row click handler for the records list: it opens the repayment detail screen with the bound
 * record under "orderList" and the adapter's assort under "assort", using the adapter's stored
 * context.
 */
package com.braneno.jinli.event.adapter;

import android.content.Intent;
import android.view.View;

import com.braneno.jinli.event.ui.prize.ReturnMoneyDetailActivity;
import com.dalmenex.mvp.bean.RecordBean;

class RecordClickListener implements View.OnClickListener {
    final RecordAdapter adapter;
    final RecordBean bean;

    RecordClickListener(RecordAdapter adapter, RecordBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent(adapter.context2, ReturnMoneyDetailActivity.class);
        mIntent.putExtra("orderList", bean);
        mIntent.putExtra("assort", adapter.assort);
        adapter.context2.startActivity(mIntent);
    }
}
