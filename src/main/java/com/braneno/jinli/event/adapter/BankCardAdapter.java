/*
 * Fills a bank card row with the card icon and bank name, and shows the R.id.view separator on
 * every row except the first.
 */
package com.braneno.jinli.event.adapter;

import android.content.Context;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.CardBean;

import java.util.List;

public class BankCardAdapter extends SectionAdapter<CardBean> {

    public BankCardAdapter(Context context, List<CardBean> stationInfoModels, int layoutId) {
        super(context, stationInfoModels, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CardBean mData, int position) {
        ImageLoader.getInstance().loadContextImage(context, mData.getIcon(), holder.getImageView(R.id.ivIcon));
        holder.setText(R.id.tvBankName, mData.getBank_name());
        // Row 0 hides R.id.view and rows 1 onward show it, so a three-card list shows it on two
        // rows.
        holder.setVisible(R.id.view, position != 0);
    }
}
