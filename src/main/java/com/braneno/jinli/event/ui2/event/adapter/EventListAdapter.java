/*
 * Binds each event into one row that carries its own date line, status, teams, icons, league,
 * start time and id. It does not override getHeaderId. A tap goes through EventItemClickListener
 * to the listener set with setItemClickListener, and does nothing while none is set.
 */
package com.braneno.jinli.event.ui2.event.adapter;

import android.content.Context;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.listener.EventDetailListener;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.TimeUtils;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.LsEventListBean;

import java.util.List;

public class EventListAdapter extends SectionAdapter<LsEventListBean> {
    EventDetailListener listener;

    public EventListAdapter(Context context, List<LsEventListBean> list, int res) {
        super(context, list, res);
    }

    public void setItemClickListener(EventDetailListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, LsEventListBean bean, int position) {
        // The formatted date is reused for the week text, so both always describe the same day.
        String date = TimeUtils.formatTime(bean.getBegin_time() + "", true);
        holder.setText(R.id.tvTime, date + TimeUtils.formatHourMinute(bean.getBegin_time()) + TimeUtils.getWeekText(date));
        holder.setText(R.id.tvStatus, bean.getBet_status_str());

        // The literal is the receiver of equals, so a null status takes the second branch:
        // color_FF9900 and sp_event_wanfa.
        holder.setTextColor(R.id.tvStatus, "封盘".equals(bean.getBet_status_str()) ? context.getResources().getColor(R.color.color_6e6e6e) : context.getResources().getColor(R.color.color_FF9900));
        holder.setBackgroundResource(R.id.tvStatus, "封盘".equals(bean.getBet_status_str()) ? R.drawable.sp_event_fengpan : R.drawable.sp_event_wanfa);

        holder.setText(R.id.tvEventTime, bean.getBegin_time_str());
        holder.setText(R.id.tvBo, "BO" + bean.getBo());
        holder.setText(R.id.tvLeftName, bean.getHome_team().getName());
        holder.setText(R.id.tvRightName, bean.getAway_team().getName());
        ImageLoader.getInstance().loadContextImage(context, bean.getHome_team().getIcon(), holder.getView(R.id.ivLeftIcon));
        ImageLoader.getInstance().loadContextImage(context, bean.getAway_team().getIcon(), holder.getView(R.id.ivRightIcon));
        ImageLoader.getInstance().loadContextImageFitted(context, bean.getGame().getIcon(), holder.getView(R.id.ivIcon), R.mipmap.game_default);
        holder.setText(R.id.tvLeagueName, bean.getLeague().getName());
        holder.setText(R.id.tvEventStartTime, TimeUtils.formatTime(String.valueOf(bean.getBegin_time()), true));
        holder.setText(R.id.tvEventId, bean.get_id());

        // The listener is rebuilt on each bind with this bean, so a recycled row never reports the
        // event it showed before.
        holder.setOnItemClickListener(new EventItemClickListener(this, bean));
    }
}
