/*
 * Shows payment channels with their name and icon. A row tap goes through PayChannelClickListener
 * to the callback set by setItemClickListener, with the row's position.
 */
package com.braneno.jinli.event.ui.me.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.listener.SpecialSelectCallback;
import com.braneno.jinli.event.utils.ImageLoader;
import com.pelrania.myutils.adapter.CommonAdapter;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.PayChannelBean;

import java.util.List;

public class PayChannelAdapter extends CommonAdapter<PayChannelBean> {
    /**
     * Package-visible so PayChannelClickListener can read it. It must be set before any row is
     * tapped, because the listener calls it without a null check.
     */
    SpecialSelectCallback itemClickListener;
    public PayChannelAdapter(Context context, List<PayChannelBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    public void setItemClickListener(SpecialSelectCallback onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    @Override
    public void convert(ViewHolder holder, PayChannelBean payOptionBean, final int position) {
        holder.setText(R.id.tv_title, payOptionBean.getChannel_name());
        ImageLoader.getInstance().loadContextImage(context, payOptionBean.getIcon(), (ImageView) holder.getView(R.id.imgs));
        holder.itemView.setOnClickListener(new PayChannelClickListener(this, position));
    }
}
