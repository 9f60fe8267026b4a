/*
 * Binds one match row: start time, best-of count, both teams' names and icons, and either the
 * score or a VS label depending on event status. Teams are read by index, 0 on the left and 1 on
 * the right, so each SaiChengBean needs at least two teams. setMatchListener only stores the
 * listener; convert does not read it.
 */
package com.braneno.jinli.event.league.adapter;

import android.content.Context;
import android.widget.TextView;

import com.androidkun.xtablayout.e_2;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.listener.EventDetailListener;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.TimeUtils;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.SaiChengBean;
import com.dalmenex.mvp.bean.TeamsBean;

import java.util.List;

public class MatchAdapter extends SectionAdapter<SaiChengBean> {
    private EventDetailListener matchListener;

    public MatchAdapter(Context context, List<SaiChengBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    public void setMatchListener(EventDetailListener matchListener) {
        this.matchListener = matchListener;
    }

    @Override
    public void convert(ViewHolder holder, final SaiChengBean bean, int position) {
        // The divider view is hidden above the first row only and shown again on every other
        // position.
        if(position == 0){
            holder.setVisible(R.id.view,false);
        }else{
            holder.setVisible(R.id.view,true);
        }

        // begin_time is turned into a string before formatting, with true passed through to
        // TimeUtils.formatTime.
        holder.setText(R.id.tvTime, TimeUtils.formatTime(bean.getBegin_time() + "", true));
        // Example: a bo of 3 shows "BO3".
        holder.setText(R.id.tvBo,"BO"+bean.getBo());
        holder.setText(R.id.tvLeftName, bean.getTeams().get(0).getName());
        holder.setText(R.id.tvRightName, bean.getTeams().get(1).getName());
        ImageLoader.getInstance().loadContextImage(context,bean.getTeams().get(0).getIcon(),holder.getView(R.id.ivLeftIcon));
        ImageLoader.getInstance().loadContextImage(context,bean.getTeams().get(1).getIcon(),holder.getView(R.id.ivRightIcon));

        TextView tvLeftResult = holder.getView(R.id.tvLeftResult);
        TextView tvRightResult = holder.getView(R.id.tvRightResult);
        // Both score views take the typeface from e_2.a on every bind.
        tvLeftResult.setTypeface(e_2.a(context));
        tvRightResult.setTypeface(e_2.a(context));
        // status 3 shows the score instead of "VS"
        if(3 == bean.getEvent_status()){
            holder.setVisible(R.id.tvVs, false);
            holder.setVisible(R.id.llScore, true);
            // Scores become text by concatenation, so a score of 2 shows "2".
            tvLeftResult.setText(bean.getTeams().get(0).getScore()+"");
            tvRightResult.setText(bean.getTeams().get(1).getScore()+"");
        }else{
            holder.setVisible(R.id.tvVs, true);
            holder.setVisible(R.id.llScore, false);
        }
    }
}
