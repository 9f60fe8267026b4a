/*
 * Shows each GameTitleBean as a title and an icon. A tap calls the SpecialSelectCallback with the
 * row's current position and the value 1; setListener must be called before the first tap, since
 * that call does not check for null.
 */
package com.braneno.jinli.event.ui2.event.adapter;

import android.content.Context;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.listener.SpecialSelectCallback;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.GameTitleBean;

import java.util.List;

public class GameTitleAdapter extends SectionAdapter<GameTitleBean> {
    SpecialSelectCallback listener;

    public GameTitleAdapter(Context context, List<GameTitleBean> list, int res) {
        super(context, list, res);
    }

    public void setListener(SpecialSelectCallback listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, GameTitleBean bean, final int position) {
        holder.setText(R.id.tvTitle, bean.getName());
        ImageLoader.getInstance().loadContextImageFitted(context, bean.getIcon(), holder.getView(R.id.ivIcon), R.mipmap.game_default);

        // The holder is passed so a tap reads its current position, which a drag may have moved.
        holder.setOnItemClickListener(new GameTitleClickListener(this, holder));
    }
}
