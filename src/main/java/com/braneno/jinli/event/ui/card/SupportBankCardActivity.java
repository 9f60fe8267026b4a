/*
 * Shows the banks whose cards can be added, as a flat list: initViews sets up an empty list with
 * its adapter, asks the presenter for the bank list, and onCardList fills that list.
 */
package com.braneno.jinli.event.ui.card;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.adapter.BankCardAdapter;
import com.dalmenex.mvp.bean.CardBean;
import com.dalmenex.mvp.contract.BankContract;
import com.dalmenex.mvp.presenter.BankPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持的银行卡
 */
public class SupportBankCardActivity extends BaseMvpActivity implements BankContract.View {
    private RecyclerView recyclerView;
    private BankCardAdapter bankAdapter;
    private List<CardBean> banks;
    private BankPresenter bankPresenter;

    private void initTitle() {
        setTitleText("银行列表");
    }

    private void bindViews() {
        findTitleViews();
        recyclerView = findViewById(R.id.recyclerView);
        // This list is shared by reference with BankCardAdapter, so its contents are updated in
        // place and the list is never replaced.
        banks = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bankAdapter = new BankCardAdapter(this, banks, R.layout.item_bank_list);
        recyclerView.setAdapter(bankAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_support_bank_card_avtivity;
    }

    @Override
    protected void initViews() {
        bankPresenter = new BankPresenter(this, this);
        bindViews();
        initTitle();
        // This is the same request BankListActivity makes, but here the result is shown as one
        // list without splitting by card type.
        bankPresenter.getBankList();
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void onSuccess(int code) {
    }

    @Override
    public void onFailure(int code) {
    }

    @Override
    public void onCardBean(CardBean data) {
    }

    @Override
    public void onCardList(List<CardBean> data) {
        // Clearing first means a repeated callback replaces the rows rather than adding to them;
        // an empty result leaves the list empty.
        banks.clear();
        banks.addAll(data);
        bankAdapter.notifyDataSetChanged();
    }
}
