/*
 * Click listener for a scheme row that starts SchemeDetailsActivity through the adapter's context,
 * passing the scheme's id as the scheme_id extra; the adapter and scheme are captured when the row
 * is bound.
 */
package com.braneno.jinli.event.ui.home.feed;

import android.content.Intent;
import android.view.View;

import com.braneno.jinli.event.ui2.expert.SchemeDetailsActivity;
import com.dalmenex.mvp.bean.SchemeBean;

class SchemeClickListener implements View.OnClickListener {

	final SchemeAdapter adapter;
	final SchemeBean scheme;

	SchemeClickListener(SchemeAdapter adapter, SchemeBean scheme) {
		this.adapter = adapter;
		this.scheme = scheme;
	}

	@Override public void onClick(View v) {
		//打开方案详情
		adapter.context.startActivity(new Intent(adapter.context, SchemeDetailsActivity.class)
				.putExtra("scheme_id",scheme.getScheme_id()));
	}
}
