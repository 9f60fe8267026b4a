/*
 * Renders a user's bound bank cards: logo, bank name, masked number, card type and a default
 * badge. Tapping the row reports its position to the SpecialSelectCallback with code 1, and
 * tapping the manage view opens the unbind screen for that card.
 */
package com.braneno.jinli.event.adapter;

import android.content.Context;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.listener.SpecialSelectCallback;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.recycler.SectionAdapter;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.CardBean;

import java.util.List;

public class CardAdapter extends SectionAdapter<CardBean> {

    /**
     * Set through setActionListener; it must be set before any row is tapped, because
     * CardClickListener calls it directly.
     */
    SpecialSelectCallback actionListener;

    public CardAdapter(Context context, List<CardBean> stationInfoModels, int layoutId) {
        super(context, stationInfoModels, layoutId);
    }

    public void setActionListener(SpecialSelectCallback listener){
        actionListener = listener;
    }

    @Override
    public void convert(ViewHolder holder, CardBean mData, int position) {

        ImageLoader.getInstance().loadContextImage(context, mData.getBank_logo(), holder.getImageView(R.id.ivIcon));
        holder.setText(R.id.tvBankName, mData.getBank_name());
        // Keeps only the last four characters, so "1234567890" shows as "****   ****   ****
        // 7890"; the card number must have at least four characters.
        holder.setText(R.id.tvBankNumber, "****   ****   ****   " + mData.getCard_number().substring(mData.getCard_number().length() - 4));
        // Type 1 shows the credit-card label and every other value shows the debit-card label.
        holder.setText(R.id.tvBankType, mData.getCard_type() == 1 ? "信用卡" : "储蓄卡");

        if (mData.getIsDefault() == 1){
            holder.setVisible(R.id.tvDefault, true);
        }else{
            holder.setVisible(R.id.tvDefault, false);
        }

        holder.setOnItemClickListener(new CardClickListener(this, position));

        holder.getView(R.id.tvManager).setOnClickListener(new UnbindCardClickListener(this, mData));
    }
}
