/*
 * Binds each LeagueBean row in the league popup: it hides the element with id view on the first
 * row, shows the name, and marks checked rows with the check icon and a darker text colour. Each
 * row gets a click handler holding its position, which goes on to the SpecialSelectCallback given
 * through setListener.
 */
package com.braneno.jinli.event.utils.league_filter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.listener.SpecialSelectCallback;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.LeagueBean;

import java.util.List;

public class LeagueItemAdapter extends SectionAdapter<LeagueBean> {
    /**
     * Read by LeagueItemClickListener when a row is clicked, so it must be set before any click.
     */
    SpecialSelectCallback listener;

    public LeagueItemAdapter(Context context, List<LeagueBean> mList, int layoutId) {
        super(context, mList, layoutId);
    }

    public void setListener(SpecialSelectCallback listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, LeagueBean bean, int position) {
        // Both branches are needed because holders are reused: a holder that showed row 0 must
        // show the element again for later rows.
        if (position == 0) {
            holder.setVisible(R.id.view, false);
        } else {
            holder.setVisible(R.id.view, true);
        }
        holder.setText(R.id.tvTitle, bean.getName());
        if (bean.isCheck()) {
            holder.setVisible(R.id.ivCheck, true);
            holder.setTextColor(R.id.tvTitle, ContextCompat.getColor(context, R.color.color_4a4a4a));
        } else {
            holder.setVisible(R.id.ivCheck, false);
            holder.setTextColor(R.id.tvTitle, ContextCompat.getColor(context, R.color.color_999999));
        }
        holder.setOnItemClickListener(new LeagueItemClickListener(this, position));
    }
}
