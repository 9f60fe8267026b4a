/*
 * Shows the banks in two tabs, debit cards and credit cards, each page being a BankListFragment.
 * initViews creates both fragments and asks the presenter for the bank list. onCardList then
 * splits the result by card type, fills titles and fragments in matching order, sets the pager
 * adapter, builds the tab indicator and finally gives each fragment its cards. BankTabAdapter and
 * TabClickListener read titles and viewPager from this activity, which is why those fields are
 * package-visible.
 */
package com.braneno.jinli.event.ui.card;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.adapter.FragmentTabAdapter;
import com.dalmenex.mvp.bean.CardBean;
import com.dalmenex.mvp.contract.BankContract;
import com.dalmenex.mvp.presenter.BankPresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BankListActivity extends BaseMvpActivity implements BankContract.View {
    private List<Fragment> fragments = new ArrayList<>();
    private BankListFragment leftFragment;
    private BankListFragment rightFragment;
    private BankPresenter bankPresenter;
    private MagicIndicator indicator;
    /**
     * Read live by BankTabAdapter, so tab count and labels follow this list; index 0 is the debit
     * tab and index 1 the credit tab.
     */
    List<String> titles = new ArrayList<>();
    ViewPager viewPager;

    /**
     * Run only after the pager has its adapter and titles is filled, because ViewPagerHelper.bind
     * ties the indicator to the pager's page changes and the navigator adapter reads the current
     * titles.
     */
    private void initIndicator() {
        indicator.setBackgroundColor(Color.WHITE);
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(this);
        // Adjust mode spreads the tabs over the indicator's width; the 0.35 pivot sets where the
        // selected tab settles when the bar scrolls.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new BankTabAdapter(this));
        indicator.setNavigator(commonNavigator);
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(indicator, viewPager);
    }

    private void bindViews() {
        findTitleViews();
        indicator = findViewById(R.id.magicIndicator);
        viewPager = findViewById(R.id.viewpager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected void initViews() {
        bankPresenter = new BankPresenter(this, this);
        bindViews();
        setTitleText("银行列表");
        leftFragment = new BankListFragment();
        rightFragment = new BankListFragment();
        // The fragments exist before the request returns, but they get no cards until onCardList
        // hands them their share.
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
        List<CardBean> dcList = new ArrayList<>();
        List<CardBean> creditList = new ArrayList<>();
        // Card type 1 counts as credit and any other value as debit; for types 1, 2, 0 the credit
        // tab gets one card and the debit tab two.
        for (CardBean card : data) {
            if (card.getCard_type() == 1) creditList.add(card);
            else dcList.add(card);
        }
        // Titles and fragments are added in the same order, so tab 0 pairs with the debit fragment
        // and tab 1 with the credit fragment.
        titles.add("储蓄卡");
        titles.add("信用卡");
        fragments.add(leftFragment);
        fragments.add(rightFragment);
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(tabAdapter);

        initIndicator();
        // Cards are passed after the adapter is set, once both fragments are attached to the
        // pager.
        leftFragment.addBankCards(dcList);
        rightFragment.addBankCards(creditList);
    }
}
