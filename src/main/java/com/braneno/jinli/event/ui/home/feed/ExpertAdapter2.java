/*
 * Binds each ExpertBean into a SectionAdapter row showing a rank badge, avatar, name and value,
 * and attaches a click listener built from the adapter and the bean.
 */
package com.braneno.jinli.event.ui.home.feed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.androidkun.xtablayout.e_2;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.ExpertBean;

import java.util.List;

/**
 * @describe 专家推荐
 */
public class ExpertAdapter2 extends SectionAdapter<ExpertBean> {
    public ExpertAdapter2(Context context, List<ExpertBean> datas, int layoudId) {
        super(context, datas, layoudId);
    }

    @Override
    public void convert(ViewHolder holder, ExpertBean bean, int position) {

        // Both rank views are reset first because rows are recycled; ranks 1 to 3 keep the image
        // badge, while any other rank, for example 5, hides the image and shows the text 5
        // instead.
        holder.setVisible(R.id.ivRank,true);
        holder.setVisible(R.id.tvRank,false);
        if(bean.getRank()==1)
            holder.setImageResource(R.id.ivRank,R.drawable.ic_experts_rank_1);
        else if(bean.getRank()==2)
            holder.setImageResource(R.id.ivRank,R.drawable.ic_experts_rank_2);
        else if(bean.getRank()==3)
            holder.setImageResource(R.id.ivRank,R.drawable.ic_experts_rank_3);
        else {
            holder.setVisible(R.id.ivRank,false);
            holder.setVisible(R.id.tvRank,true);
            holder.setText(R.id.tvRank,bean.getRank()+"");
        }
        // Loads the avatar through the shared ImageLoader, with user_head as the default image.
        ImageLoader.getInstance().loadContextImageWithPlaceholderDefault(context, bean.getAvatar(), holder.getView(R.id.ivIcon), R.drawable.user_head);
        if (!TextUtils.isEmpty(bean.getName()))
            holder.setText(R.id.tvName, bean.getName());
        TextView tvValue=holder.getView(R.id.tvValue);
        tvValue.setTypeface(e_2.a(context));
        if(!TextUtils.isEmpty(bean.getValue())) {
            holder.setText(R.id.tvValue,bean.getValue());
        }

        // A new listener is created on each bind, so the click always uses this row's current
        // bean.
        holder.setOnItemClickListener(new ExpertDetailClickListener(this, bean));
    }
}
