/*
 * Click handler for one betting option: it drops rapid repeat taps, then forwards the option's
 * position only if the option is open and the user is logged in.
 */
package com.braneno.jinli.event.adapter;

import android.view.View;

import com.braneno.jinli.event.utils.LoginChecker;
import com.pelrania.myutils.adapter.ViewHolder;
import com.dalmenex.mvp.bean.OpBean;

class OptionClickListener implements View.OnClickListener {
    final OptionListAdapter adapter;
    final OpBean opBean;
    final ViewHolder holder;

    OptionClickListener(OptionListAdapter optionListAdapter, OpBean opBean, ViewHolder viewHolder) {
        this.adapter = optionListAdapter;
        this.opBean = opBean;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // 500ms 内的重复点击忽略
        if (this.adapter.lastClickTime <= 0 || this.adapter.lastClickTime + 500 < System.currentTimeMillis()) {
            // The timestamp is recorded before the status and login checks, so even a tap that is
            // then refused starts a new 500 ms window.
            this.adapter.lastClickTime = System.currentTimeMillis();
            // The tap is refused when the market-wide betStatus is 0 or when the option's own bet
            // status is anything but 1.
            boolean isDisabled = 0 == this.adapter.betStatus || 1 != this.opBean.getBet_status();
            if (!isDisabled && !LoginChecker.requireLogin(this.adapter.context) && this.adapter.listener != null) {
                this.adapter.listener.onOptionClick(this.holder.getAdapterPosition());
            }
        }
    }
}
