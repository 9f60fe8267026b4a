/*
 * Lists the seasons in the filter popup, hiding the divider on the first row and giving the
 * checked entry a check mark and darker title, grey for the rest. Each row's click is wrapped in a
 * SpecialClickListener that carries its position to the callback set through setSpecialListener.
 */
package com.braneno.jinli.event.league.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.listener.SpecialSelectCallback;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.SpecialBean;

import java.util.List;

public class SpecialAdapter extends SectionAdapter<SpecialBean> {
    /**
     * Package-visible so SpecialClickListener can read it at click time; it must be set before any
     * row is clicked.
     */
    SpecialSelectCallback specialListener;

    public SpecialAdapter(Context context, List<SpecialBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    public void setSpecialListener(SpecialSelectCallback specialListener) {
        this.specialListener = specialListener;
    }

    @Override
    public void convert(ViewHolder holder, SpecialBean data, int position) {
        if(position == 0){
            holder.setVisible(R.id.view,false);
        }else{
            holder.setVisible(R.id.view,true);
        }
        holder.setText(R.id.tvTitle,data.getName());
        if(data.isCheck()){
            holder.setVisible(R.id.ivCheck,true);
            holder.setTextColor(R.id.tvTitle, ContextCompat.getColor(context,R.color.color_4a4a4a));
        }else{
            holder.setVisible(R.id.ivCheck,false);
            holder.setTextColor(R.id.tvTitle, ContextCompat.getColor(context,R.color.color_999999));
        }
        // A new listener is made on each bind so it captures the row's current position, even when
        // views are recycled.
        holder.setOnItemClickListener(new SpecialClickListener(this,position));
    }
}
