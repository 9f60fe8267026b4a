/*
 * Binds each SchemeBean into a SectionAdapter row showing its title, league and pick names, both
 * teams with their icons, the creation time and the read count, and attaches a click listener that
 * opens the scheme's details.
 */
package com.braneno.jinli.event.ui.home.feed;

import android.content.Context;
import android.text.TextUtils;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.TimeUtils;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.SchemeBean;

import java.util.List;

/**
 * @describe 方案
 */
public class SchemeAdapter extends SectionAdapter<SchemeBean> {
    public SchemeAdapter(Context context, List<SchemeBean> datas, int layoudId) {
        super(context, datas, layoudId);
    }



    @Override
    public void convert(ViewHolder holder, SchemeBean bean, int position) {
        // When both titles are present, the scheme title wins because it is set second; an empty
        // one leaves the other in place.
        if (!TextUtils.isEmpty(bean.getTitle()))
            holder.setText(R.id.tvTitle, bean.getTitle());
        if (!TextUtils.isEmpty(bean.getScheme_title()))
            holder.setText(R.id.tvTitle, bean.getScheme_title());

        // getEvent and both team objects are read without checks, so every bound scheme needs an
        // event with home and away teams.
        holder.setText(R.id.tvLeagueName,bean.getEvent().getLeague_name());
        holder.setText(R.id.tvGuess,bean.getEvent().getSp_name());

        holder.setText(R.id.tvLeftName,bean.getEvent().getHome_team().getName());
        ImageLoader.getInstance().loadContextImageWithPlaceholderDefault(context, bean.getEvent().getHome_team().getIcon(), holder.getView(R.id.ivLeftIcon), R.drawable.user_head);

        holder.setText(R.id.tvRightName,bean.getEvent().getAway_team().getName());
        ImageLoader.getInstance().loadContextImageWithPlaceholderDefault(context, bean.getEvent().getAway_team().getIcon(), holder.getView(R.id.ivRightIcon), R.drawable.user_head);

        holder.setText(R.id.tvTime, TimeUtils.formatTime(bean.getCreate_time()));
        // The read count is joined with a fixed text suffix.
        holder.setText(R.id.tv_views,bean.getScheme_views()+"人阅读");

        holder.setOnItemClickListener(new SchemeClickListener(this, bean));
    }
}
