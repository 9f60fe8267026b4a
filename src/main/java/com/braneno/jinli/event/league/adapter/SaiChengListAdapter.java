/*
 * Binds one date group of the schedule: a heading built from the date, time and weekday text,
 * above a nested list of that day's matches drawn by MatchAdapter with item_data_event.
 */
package com.braneno.jinli.event.league.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.TimeUtils;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.SaiChengListBean;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.List;

public class SaiChengListAdapter extends SectionAdapter<SaiChengListBean> {

    public SaiChengListAdapter(Context context, List<SaiChengListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, SaiChengListBean bean, int position) {

        // only the first group gets top padding
        if(position == 0){
            holder.getView(R.id.llTime).setPadding(0,UIUtil.dip2px(context,10.0),0,0);
        }else{
            // Padding is cleared explicitly so a recycled first-row view does not carry its top
            // padding to later positions.
            holder.getView(R.id.llTime).setPadding(0,0,0,0);
        }
        // The three parts are joined with no separator: getTime() text, then formatHourMinute of
        // getTimeLong(), then getWeekText of getTime().
        holder.setText(R.id.tvTime,bean.getTime()+TimeUtils.formatHourMinute(bean.getTimeLong())+TimeUtils.getWeekText(bean.getTime()));

        // As in the other section adapters, a fresh inner adapter and layout manager are built on
        // each bind.
        MatchAdapter adapter = new MatchAdapter(context,bean.getList(),R.layout.item_data_event);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }
}
