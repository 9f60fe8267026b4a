/*
 * Second level of the points table: each group row shows its name above a nested list of teams
 * drawn by TeamRankAdapter with item_jifenbang_iii. The inner layout manager and adapter are
 * replaced on each bind, so rows keep nothing from earlier items.
 */
package com.braneno.jinli.event.league.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.GroupBean;

import java.util.List;

public class GroupAdapter extends SectionAdapter<GroupBean> {
    public GroupAdapter(Context context, List<GroupBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, GroupBean bean, int position) {
        holder.setText(R.id.tvTitle,bean.getName());

        TeamRankAdapter adapter = new TeamRankAdapter(context,bean.getTeams(),R.layout.item_jifenbang_iii);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }
}
