/*
 * Binds each bank card row with the bank logo, a title built from the bank name, card kind and
 * last four digits, a selection mark driven by the bean's selector flag, and a click listener that
 * reports the row position to the card-select callback.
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

public class CardListAdapter extends SectionAdapter<CardBean> {
    SpecialSelectCallback cardSelectListener ;

    public CardListAdapter(Context context, List<CardBean> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    public void setCardSelectListener(SpecialSelectCallback cardSelectListener) {
        this.cardSelectListener = cardSelectListener;
    }

    @Override
    public void convert(ViewHolder helper, CardBean bean, final int position) {
        ImageLoader.getInstance().loadContextImage(context, bean.getBank_logo(), helper.getImageView(R.id.ivIcon));
        // Card type 1 gives the credit-card label and any other value gives the savings-card
        // label. The card number must have at least four characters, so "6222001234567890" shows
        // as "(7890)".
        helper.setText(R.id.tvTitle, bean.getBank_name()+" "+(bean.getCard_type() == 1? "信用卡" : "储蓄卡")+"("+bean.getCard_number().substring(bean.getCard_number().length()-4)+")");
        if (bean.isSelector()) {
            helper.setVisible(R.id.ivSelector, true);
        } else {
            helper.setVisible(R.id.ivSelector, false);
        }

        // The listener captures the position at bind time instead of reading it on click.
        helper.setOnItemClickListener(new CardSelectClickListener(this, position));
    }
}
