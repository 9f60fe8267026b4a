/*
 * Binds bank cards to a RecyclerView: each row shows the bank logo loaded through ImageLoader, the
 * bank name, a type label mapped from the card's type code, and a masked number that keeps only
 * the last four characters. setCards swaps the backing list and redraws every row.
 */
package com.braneno.jinli.event.ui.me.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.TextFormatter;
import com.dalmenex.mvp.bean.CardBean;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder>{

    /**
     * Held by reference, and setCards replaces it, so edits made to the list elsewhere appear only
     * after a notify call.
     */
    private List<CardBean> cards;
    private Context context;

    public CardAdapter(Context context, List<CardBean> cards){
        this.context = context;
        this.cards = cards;
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        ImageLoader.getInstance().loadContextImage(context, cards.get(position).getBank_logo(), holder.bankLogo);
        holder.bankName.setText(cards.get(position).getBank_name());
        holder.bankType.setText(TextFormatter.getCardTypeName(cards.get(position).getCard_type()));
        // The card number needs at least four characters, or substring gets a negative index and
        // throws; for 6222020012345678 the row reads **** **** **** 5678.
        String code = cards.get(position).getCard_number();
        String last = code.substring(code.length() - 4);
        holder.bankNum.setText("**** **** **** " + last);
    }

    public void setCards(List<CardBean> cards){
        this.cards = cards;
        // The old and new lists are not compared, so all rows are rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_repaymet, parent, false);
        CardViewHolder cardViewHolder = new CardViewHolder(view);
        return cardViewHolder;
    }

    class CardViewHolder extends RecyclerView.ViewHolder{
        private ImageView bankLogo;
        private TextView bankName;
        private TextView bankType;
        private TextView bankNum;
        public CardViewHolder(View itemView) {
            super(itemView);

            bankLogo = itemView.findViewById(R.id.recycler_item_bank_logo_img);
            bankName = itemView.findViewById(R.id.recycler_item_bank_name_tv);
            bankType = itemView.findViewById(R.id.recycler_item_bank_type_tv);
            bankNum = itemView.findViewById(R.id.recycler_item_bank_num_tv);
        }
    }
}
