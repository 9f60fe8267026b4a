/*
 * Shows an order's detail lines as simple title and value pairs, one DataBean per row, with no
 * click handling or state of its own.
 */
package com.braneno.jinli.event.adapter;

import android.content.Context;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.ShopOrderDetailsBean;

import java.util.List;

public class OrderDetailAdapter extends SectionAdapter<ShopOrderDetailsBean.DataBean> {

    public OrderDetailAdapter(Context context, List<ShopOrderDetailsBean.DataBean> stationInfoModels, int layoutId) {
        super(context, stationInfoModels, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ShopOrderDetailsBean.DataBean mData, int position) {
        holder.setText(R.id.tvTitle, mData.getTitle());
        // The value text is set exactly as the bean holds it, with no formatting here.
        holder.setText(R.id.tvContent, mData.getValue());
    }
}
