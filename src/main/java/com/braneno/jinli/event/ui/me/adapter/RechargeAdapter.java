/*
 * Shows recharge packages: icon through Glide, goods name, and price text passed to
 * SpanFactory.buildColoredSpan with range 0 to 1, the theme color and 8dp in pixels. The
 * background marks the checked package, and taps go to the callback by position.
 */
package com.braneno.jinli.event.ui.me.adapter;

import android.content.Context;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.listener.SpecialSelectCallback;
import com.braneno.jinli.event.utils.SpanFactory;
import com.pelrania.myutils.DensityUtils;
import com.pelrania.myutils.adapter.CommonAdapter;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.RechargeBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class RechargeAdapter extends CommonAdapter<RechargeBean> {
    SpecialSelectCallback itemClickListener;
    public RechargeAdapter(Context context, List<RechargeBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    public void setItemClickListener(SpecialSelectCallback onItemClickListener) {
        itemClickListener = onItemClickListener;
    }
    @Override
    public void convert(ViewHolder holder, RechargeBean recharge, final int position) {
        Glide.with(context)
                .load(recharge.getIcon())
                .into(holder.getImageView(R.id.ivBeans));
        holder.setText(R.id.tvBeans, recharge.getGoods_name());
        holder.setText(R.id.tvPrice, SpanFactory.buildColoredSpan(recharge.getPrice()+"", 0,1,
                context.getResources().getColor(R.color.color_theme), DensityUtils.dp2px(context, 8.0F)));
        // isCheck is only read here; nothing in this adapter sets it, so the highlight moves only
        // after the items change and the list is rebound.
        holder.itemView.setBackground(recharge.isCheck()
                ? context.getResources().getDrawable(R.drawable.w110_h110_cff067ee7_r10_stroke1)
                : context.getResources().getDrawable(R.drawable.w110_h110_cffe5e5e5_r10_stroke1));
        holder.itemView.setOnClickListener(new RechargeClickListener(this, position));
    }
}
