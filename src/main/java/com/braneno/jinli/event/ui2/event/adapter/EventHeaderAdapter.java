/*
 * Binds event rows for a sectioned list whose grouping key is each bean's headerId, so rows share
 * a group only when the caller gives them the same id. bindItem fills tvTime with a date line, and
 * convert fills an event row with status, teams, icons, league, start time and id. A tap goes
 * through EventHeaderItemClickListener to the listener set with setItemClickListener, and does
 * nothing while none is set.
 */
package com.braneno.jinli.event.ui2.event.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.listener.EventDetailListener;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.TimeUtils;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.LsEventListBean;

import java.util.List;

public class EventHeaderAdapter extends SectionAdapter<LsEventListBean> {
    EventDetailListener listener;

    public EventHeaderAdapter(Context context, List<LsEventListBean> list, int res) {
        super(context, list, res);
    }

    @Override
    public long getHeaderId(LsEventListBean bean) {
        return bean.getHeaderId();
    }

    public void setItemClickListener(EventDetailListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(ViewHolder holder, LsEventListBean bean) {
        // The date is formatted once and reused, so the week text is derived from the same
        // formatted date that is shown.
        String date = TimeUtils.formatTime(bean.getBegin_time() + "", true);
        holder.setText(R.id.tvTime, date + TimeUtils.formatHourMinute(bean.getBegin_time()) + TimeUtils.getWeekText(date));
    }

    @Override
    public void convert(ViewHolder holder, LsEventListBean bean, int position) {
        holder.setText(R.id.tvStatus, bean.getBet_status_str());
        // equals is called on the literal, so a null status falls to the second branch without
        // throwing. A match picks color_6e6e6e and sp_event_fengpan; any other text picks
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

        // A new listener is made on each bind with the bean just bound, so a recycled row always
        // reports its current event.
        holder.setOnItemClickListener(new EventHeaderItemClickListener(this, bean));
        // Both branches set both the enabled state and the color, so a recycled row never keeps
        // the other mode's look.
        if (BaseApplication.inReview) {
            holder.setEnabled(R.id.tvStatus, false);
            holder.setTextColor(R.id.tvEventTime, ContextCompat.getColor(context, R.color.color_333333));
        } else {
            holder.setEnabled(R.id.tvStatus, true);
            holder.setTextColor(R.id.tvEventTime, ContextCompat.getColor(context, R.color.color_666666));
        }
    }
}
