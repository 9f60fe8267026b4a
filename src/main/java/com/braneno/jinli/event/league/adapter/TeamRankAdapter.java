/*
 * Binds one row of a group's standings: rank number, team name, points and team icon.
 */
package com.braneno.jinli.event.league.adapter;

import android.content.Context;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.TeamsBean;

import java.util.List;

public class TeamRankAdapter extends SectionAdapter<TeamsBean> {
    public TeamRankAdapter(Context context, List<TeamsBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, TeamsBean bean, int position) {
        // The rank comes from list order, not from the bean: position 0 shows "1", position 4
        // shows "5".
        holder.setText(R.id.tvNo,""+(position+1));
        holder.setText(R.id.tvName,bean.getName());
        // Points become text by concatenation, so a team_fraction of 12 shows "12".
        holder.setText(R.id.tvIntegral,""+bean.getTeam_fraction());
        ImageLoader.getInstance().loadContextImage(context,bean.getIcon(),holder.getView(R.id.ivIcon));
    }
}
