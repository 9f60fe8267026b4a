/*
 * Shows bank names grouped by first letter. Each added name goes into one BankGroupList. Both the
 * expandable grouped list and the side letter list are then rebuilt from those same groups, each
 * with a new adapter.
 */
package com.braneno.jinli.event.ui.card;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.adapter.ExpandAdapter;
import com.braneno.jinli.event.adapter.SimpleTextAdapter;
import com.braneno.jinli.event.base.BaseFragment;
import com.dalmenex.mvp.bean.CardBean;

import java.util.List;

public class BankListFragment extends BaseFragment {

    ExpandableListView expandList;
    private ListView rightList;

    private BankGroupList groupManager = new BankGroupList();

    private void bindViews(View view) {

        expandList = view.findViewById(R.id.exlv);
        rightList = view.findViewById(R.id.lv_right);
    }

    private void refreshLists() {

        // New adapters are built on every refresh, so addBankCards with n cards rebuilds both
        // lists n times.
        expandList.setAdapter(new ExpandAdapter(groupManager.getGroups(),getContext()));
        //打开列表中所有选项
        for (int i = 0; i < groupManager.getGroups().size(); i++) {
            // Every group index is expanded, so all names show under their letters.
            expandList.expandGroup(i);
        }
        expandList.setOnGroupClickListener(new ExpandGroupClickListener(this));

        rightList.setAdapter(new SimpleTextAdapter(getActivity(),groupManager.getGroups()));
        rightList.setOnItemClickListener(new GroupItemClickListener(this));
    }

    public void addBankCards(List<CardBean> cards) {

        for (CardBean card: cards) {
            addBank(card.getBank_name());
        }
    }

    public void addBank(String bank) {

        groupManager.addName(bank);
        refreshLists();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank_list;
    }

    @Override
    protected void initViews() {
        // Both list views must be bound here before any addBank call, because refreshLists uses
        // them directly.
        bindViews(rootView);
    }
}
