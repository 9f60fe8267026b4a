/*
 * Places a recharge order when a payment channel is picked, storing the channel on the activity
 * and sending its id, the chosen package's id and the entered amount to the wallet presenter.
 */
package com.braneno.jinli.event.ui.me;

import com.dalmenex.mvp.bean.PayChannelBean;
import com.dalmenex.mvp.bean.RechargeBean;

import com.braneno.jinli.event.listener.SpecialSelectCallback;

import java.util.List;

class RechargeChannelListener implements SpecialSelectCallback {

    final RechargeCoinActivity activity;

    final List payChannels;

    RechargeChannelListener(RechargeCoinActivity rechargeCoinActivity, List list) {
        this.activity = rechargeCoinActivity;
        this.payChannels = list;
    }

    @Override
    public void onSpecialSelected(Integer position, Integer data) {
        //根据选择的支付方式 下单
        activity.payChannel = (PayChannelBean) payChannels.get(position);

        // parseInt throws if the amount text is empty or not an integer.
        activity.walletPresenter.unifiedOrder(activity.payChannel.get_id(),
                ((RechargeBean) activity.rechargeList.get(activity.selectedIndex)).get_id(),
                Integer.parseInt(activity.addNumLayout.getTvContent()),
                "http://www.paydone.example");
    }
}
