/*
 * Opens the detail screen for one transaction, dropping any tap within one second of the last
 * accepted tap on any row of the same adapter; the transaction and the adapter's fund type go
 * along as intent extras.
 */
package com.braneno.jinli.event.ui.me.adapter;

import android.content.Intent;
import android.view.View;

import com.braneno.jinli.event.ui.me.MyAccountDetailActivity;
import com.dalmenex.mvp.bean.AccountBean;

class AccountClickListener implements View.OnClickListener {
    final AccountAdapter adapter;
    final AccountBean account;
    AccountClickListener(AccountAdapter adapter, AccountBean account) {
        this.adapter = adapter;
        this.account = account;
    }

    @Override
    public void onClick(View v) {
        if (adapter.lastClickTime > 0 && adapter.lastClickTime + 1000L >= System.currentTimeMillis()) {
            return;
        }
        adapter.lastClickTime = System.currentTimeMillis();

        Intent intent = new Intent(adapter.context, MyAccountDetailActivity.class);
        intent.putExtra("accountInfo", account);
        intent.putExtra("fund_type", adapter.fundType);
        adapter.context.startActivity(intent);
    }
}
