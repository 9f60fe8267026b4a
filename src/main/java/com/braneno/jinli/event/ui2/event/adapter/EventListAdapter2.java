/*
 * Binds match rows for a list grouped under sticky date headers, one header per distinct header
 * id. bindItem fills a group's header with the start date, time of day and weekday. convert fills
 * each match row with teams, icons, league, BO count, start time and id, and attaches a click
 * listener per row. The event status picks whether the row shows the score, the in-progress marker
 * or a text label in tvCancel.
 */
package com.braneno.jinli.event.ui2.event.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.listener.EventDetailListener;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.TimeUtils;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.LsEventListBean;

import java.util.List;

/**
 * 赛事列表的Adapter2
 * 加粘性头
 */
public class EventListAdapter2 extends SectionAdapter<LsEventListBean> {
    /**
     * Package-visible and null until setClickListener is called; nothing in this class reads it
     * directly.
     */
    EventDetailListener clickListener;

    public EventListAdapter2(Context context, List<LsEventListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    //进行逻辑判断，哪个item和上一个item在同一个组
    @Override
    public long getHeaderId(LsEventListBean bean) {
        return bean.getHeaderId();
    }

    public void setClickListener(EventDetailListener listener) {
        this.clickListener = listener;
    }

    /**
     * Called for the first row of each header group, so the header shows that row's start time.
     */
    @Override
    public void bindItem(ViewHolder holder, LsEventListBean bean) {
        // formatTime is given the start time as a string, while formatHourMinute below takes the
        // raw value.
        String time = TimeUtils.formatTime(bean.getBegin_time() + "", true);
        // Header text is date, time of day and weekday, in that order; the last two bring their own
        // leading space. getWeekText is fed the formatted date string, not the raw start time.
        time = time + TimeUtils.formatHourMinute(bean.getBegin_time()) + TimeUtils.getWeekText(time);
        holder.setText(R.id.tvTime, time);
    }

    @Override
    public void convert(ViewHolder holder, LsEventListBean bean, int position) {
        // Both result views get their typeface set again on every bind, whichever status branch
        // follows.
        TextView tvLeftResult = holder.getView(R.id.tvLeftResult);
        TextView tvRightResult = holder.getView(R.id.tvRightResult);
        tvLeftResult.setTypeface(com.androidkun.xtablayout.e_2.a(context));
        tvRightResult.setTypeface(com.androidkun.xtablayout.e_2.a(context));

        // Every branch sets the visibility of all three of tvCancel, llScore and tvStarting,
        // because a recycled holder keeps whatever the previous row showed.
        if (3 == bean.getEvent_status()) {     //结束
            // A finished match missing either team's result is shown with the same "取消" label as
            // other statuses instead of an empty score.
            if (TextUtils.isEmpty(bean.getHome_team().getResult()) || TextUtils.isEmpty(bean.getAway_team().getResult())) {
                holder.setVisible(R.id.tvCancel, true);
                holder.setText(R.id.tvCancel, "取消");
                holder.setVisible(R.id.llScore, false);
                holder.setVisible(R.id.tvStarting, false);
            } else {
                holder.setVisible(R.id.tvCancel, false);
                holder.setVisible(R.id.llScore, true);
                holder.setVisible(R.id.tvStarting, false);
                tvLeftResult.setText(bean.getHome_team().getResult());
                tvRightResult.setText(bean.getAway_team().getResult());
            }
        } else if (2 == bean.getEvent_status()) {      //进行中
            holder.setVisible(R.id.tvCancel, false);
            holder.setVisible(R.id.tvStarting, true);
            holder.setVisible(R.id.llScore, false);
        } else {
            // Any status other than 2 and 3 lands here: 5 gets the "延期" label and every other
            // value gets "取消".
            holder.setVisible(R.id.tvCancel, true);
            holder.setVisible(R.id.llScore, false);
            holder.setVisible(R.id.tvStarting, false);
            if (5 == bean.getEvent_status()) {
                holder.setText(R.id.tvCancel, "延期");
            } else {
                holder.setText(R.id.tvCancel, "取消");
            }
        }

        holder.setText(R.id.tvBo, "BO" + bean.getBo());
        holder.setText(R.id.tvLeftName, bean.getHome_team().getName());
        holder.setText(R.id.tvRightName, bean.getAway_team().getName());
        ImageLoader.getInstance().loadContextImage(context, bean.getHome_team().getIcon(), holder.getView(R.id.ivLeftIcon));
        ImageLoader.getInstance().loadContextImage(context, bean.getAway_team().getIcon(), holder.getView(R.id.ivRightIcon));
        ImageLoader.getInstance().loadContextImageFitted(context, bean.getGame().getIcon(), holder.getView(R.id.ivIcon), R.mipmap.game_default);
        holder.setText(R.id.tvLeagueName, bean.getLeague().getName());
        // The same date formatting as the header, without the hour, minute and weekday parts.
        holder.setText(R.id.tvEventStartTime, TimeUtils.formatTime(String.valueOf(bean.getBegin_time()), true));
        holder.setText(R.id.tvEventId, bean.get_id());
        // A new listener is built on every bind, so it always holds the bean now shown in this
        // row.
        holder.setOnItemClickListener(new EventResultItemClickListener(this, bean));
    }
}
