/*
 * Binds each LatelyTrendBean to a single status badge, choosing its background and label by
 * hit_status. Statuses 1, 2 and 3 map to the hong, hei and zou backgrounds with their
 * one-character labels. Status 0 and any other value return without touching the view.
 */
package com.braneno.jinli.event.ui2.expert.adapter;

import android.content.Context;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.LatelyTrendBean;

import java.util.List;

public class LatelyTrendAdapter extends SectionAdapter<LatelyTrendBean> {

    @Override
    public void convert(ViewHolder viewHolder, LatelyTrendBean latelyTrendBean, int position) {
        switch (latelyTrendBean.getHit_status()) {
            // Status 0 and unknown values change nothing, so a recycled holder keeps the badge its
            // previous item set.
            case 0:
                return;
            case 1:
                viewHolder.setBackgroundResource(R.id.tvMaiDianStatus, R.drawable.sp_scheme_hong);
                viewHolder.setText(R.id.tvMaiDianStatus, "红");
                return;
            case 2:
                viewHolder.setBackgroundResource(R.id.tvMaiDianStatus, R.drawable.sp_scheme_hei);
                viewHolder.setText(R.id.tvMaiDianStatus, "黑");
                return;
            case 3:
                viewHolder.setBackgroundResource(R.id.tvMaiDianStatus, R.drawable.sp_scheme_zou);
                viewHolder.setText(R.id.tvMaiDianStatus, "走");
                return;
            default:
                return;
        }
    }

    public LatelyTrendAdapter(Context context, List<LatelyTrendBean> list, int layoutId) {
        super(context, list, layoutId);
    }
}
