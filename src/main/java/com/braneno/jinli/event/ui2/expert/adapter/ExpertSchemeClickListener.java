/*
 * Opens SchemeDetailsActivity for one scheme card from the adapter's context, passing the scheme's
 * id as the "scheme_id" extra.
 */
package com.braneno.jinli.event.ui2.expert.adapter;

import android.content.Intent;
import android.view.View;

import com.braneno.jinli.event.ui2.expert.SchemeDetailsActivity;
import com.dalmenex.mvp.bean.SchemeBean;

class ExpertSchemeClickListener implements View.OnClickListener {
    /**
     * Bean bound when the listener was created, so a click targets the card it was attached to.
     */
    final SchemeBean bean;
    final ExpertSchemeAdapter adapter;

    ExpertSchemeClickListener(ExpertSchemeAdapter expertSchemeAdapter, SchemeBean schemeBean) {
        this.adapter = expertSchemeAdapter;
        this.bean = schemeBean;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        adapter.context.startActivity(new Intent(adapter.context, SchemeDetailsActivity.class).putExtra("scheme_id", bean.get_id()));
    }
}
