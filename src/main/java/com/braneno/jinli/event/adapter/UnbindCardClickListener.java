/*
 * Click handler for a card row's manage view: it starts the unbind screen with the bound CardBean
 * under the "bean" extra, using the adapter's context.
 */
package com.braneno.jinli.event.adapter;

import android.content.Intent;
import android.view.View;

import com.braneno.jinli.event.ui.card.UnBundlingCardActivity;
import com.dalmenex.mvp.bean.CardBean;

class UnbindCardClickListener implements View.OnClickListener {
    final CardAdapter adapter;
    final CardBean card;

    UnbindCardClickListener(CardAdapter adapter, CardBean card) {
        this.adapter = adapter;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(
                new Intent(adapter.context, UnBundlingCardActivity.class).putExtra("bean", card)
        );
    }
}
