/*
 * Renders each phase of a points table as a titled card holding a vertical nested list of its
 * groups, drawn by GroupAdapter with item_jifenbang_ii. A new inner adapter and layout manager are
 * made on every bind, so a recycled card always shows the bound phase's groups.
 */
package com.braneno.jinli.event.league.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.FractionBean;

import java.util.List;

public class FractionAdapter extends SectionAdapter<FractionBean> {
    public FractionAdapter(Context context, List<FractionBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, FractionBean bean, int position) {
        holder.setText(R.id.tvTitle,bean.getPhase_name());
        GroupAdapter adapter = new GroupAdapter(context,bean.getGroup(),R.layout.item_jifenbang_ii);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }
}
