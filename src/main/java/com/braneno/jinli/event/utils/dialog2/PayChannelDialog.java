/*
 * Shows a money amount above a list of payment channels and reports which channel the user picks.
 * Callers create the dialog and call setListener. Once onCreateView has bound the views, they call
 * showPayChannels with the channels and the amount. The PayChannelAdapter built there sends item
 * clicks back to this dialog as a SpecialSelectCallback. onSpecialSelected then passes the
 * position and flag on to the caller's listener and dismisses the dialog.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.listener.SpecialSelectCallback;
import com.braneno.jinli.event.ui.me.adapter.PayChannelAdapter;
import com.dalmenex.mvp.bean.PayChannelBean;

import java.util.List;

import effect.dialog.anim.enter.DialogEntranceAnimation;

@SuppressLint("ValidFragment")
public class PayChannelDialog extends com.flyco.dialog.widget.base.BaseDialog<PayChannelDialog> implements SpecialSelectCallback {

    View contentView;
    private TextView moneyText;
    private RecyclerView recyclerView;
    private PayChannelAdapter adapter;
    private SpecialSelectCallback listener;

    public PayChannelDialog(Context context) {
        super(context);
    }

    private void bindViews(View contentView) {
        moneyText = (TextView) contentView.findViewById(R.id.tvMoney);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
    }

    public void setListener(SpecialSelectCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSpecialSelected(Integer position, Integer flag) {
        // Forwarding comes before dismissing. If setListener was never called, this throws
        // NullPointerException and the dialog stays open.
        listener.onSpecialSelected(position ,flag);
        dismiss();
    }

    /**
     * Call this only after onCreateView() has built the content view, because moneyText and recyclerView are
     * bound there. Each call replaces the adapter.
     */
    public void showPayChannels(List<PayChannelBean> payChannelBeans, String money) {
        moneyText.setText(money);
        // The adapter is registered as a click target only after it is attached, and this dialog
        // is its callback. Selections therefore pass through onSpecialSelected rather than
        // straight to the caller.
        adapter = new PayChannelAdapter(mContext, payChannelBeans, R.layout.item_pay_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    @Override
    public View onCreateView() {
        // Asks the base dialog for a width scale of 0.85 and the DialogEntranceAnimation before
        // the content view is inflated and bound.
        widthScale(0.85f);
        showAnim(new DialogEntranceAnimation());
        contentView = View.inflate(mContext, R.layout.pop_recharge_pay, null);
        bindViews(contentView);
        return contentView;
    }

    @Override
    public void setUiBeforShow() {

    }
}
