/*
 * Opens SchemeDetailsActivity for the scheme bound to a SchemeAdapter card, sending its id as the
 * "scheme_id" extra from the adapter's context.
 */
package com.braneno.jinli.event.ui2.expert.adapter;

import android.content.Intent;
import android.view.View;

import com.braneno.jinli.event.ui2.expert.SchemeDetailsActivity;
import com.dalmenex.mvp.bean.SchemeBean;

class SchemeClickListener implements View.OnClickListener {
    /**
     * Captured on each bind, so each card's click opens the scheme it showed.
     */
    final SchemeBean bean;
    final SchemeAdapter adapter;

    SchemeClickListener(SchemeAdapter schemeAdapter, SchemeBean schemeBean) {
        this.adapter = schemeAdapter;
        this.bean = schemeBean;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        adapter.context.startActivity(new Intent(adapter.context, SchemeDetailsActivity.class).putExtra("scheme_id", bean.get_id()));
    }
}
