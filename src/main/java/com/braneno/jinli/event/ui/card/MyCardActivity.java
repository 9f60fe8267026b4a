/*
 * Lists the user's bound bank cards and acts either as a picker or as a manager, depending on the
 * type extra. Cards load in onResume, and only for a verified user, so the list refreshes each
 * time the screen returns to the front. Choosing a card either returns it to the caller or opens
 * UnBundlingCardActivity. The add-card layout opens MyCardAddActivity for verified users and shows
 * a toast otherwise. The cards list is shared by reference with CardAdapter, so it is cleared and
 * refilled in place and never replaced.
 */
package com.braneno.jinli.event.ui.card;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.adapter.CardAdapter;
import com.braneno.jinli.event.listener.SpecialSelectCallback;
import com.dalmenex.mvp.bean.CardBean;
import com.dalmenex.mvp.contract.BankContract;
import com.dalmenex.mvp.presenter.BankPresenter;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class MyCardActivity extends BaseMvpActivity implements View.OnClickListener, BankContract.View, SpecialSelectCallback {

    private LinearLayout addCardLayout;

    private RecyclerView recyclerView;

    /**
     * A value of 1 means verified; it is read once in loadUserState and not read again in
     * onResume.
     */
    private int verifiedState;
    private List<CardBean> cards;
    private CardAdapter adapter;
    private BankPresenter bankPresenter;
    /**
     * 1 shows only credit cards and 2 only type-2 cards, and both return the chosen card; any
     * other value, 0 by default, shows every card and opens its detail screen.
     */
    private int type;

    private void loadCards() {
        bankPresenter.getCardList();
    }

    private void loadUserState() {
        setTitleText(getIntent().getStringExtra("title"));
        verifiedState = UserManager.getInstance().getLastUserInfo().getIs_verified();
    }

    private void bindViews() {
        findTitleViews();
        recyclerView = findViewById(R.id.recyclerView);
        addCardLayout = findViewById(R.id.llAddCard);
        addCardLayout.setOnClickListener(this);
        // The adapter keeps this same list, so onCardList must change its contents rather than
        // assign a new list.
        cards = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CardAdapter(this, cards, R.layout.item_my_card);
        recyclerView.setAdapter(adapter);
        adapter.setActionListener(this);
    }

    @Override
    public void onSpecialSelected(Integer position, Integer action) {
        // The position indexes the filtered cards list, not the raw server list, because the
        // adapter shows only the filtered cards.
        CardBean bean = cards.get(position);
        Intent intent = new Intent();
        // In picker mode the chosen card is sent back in the bean extra with RESULT_OK, and the
        // screen closes.
        if (type == 1 || type == 2) {
            intent.putExtra("bean", bean);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            intent.setClass(this, UnBundlingCardActivity.class);
            intent.putExtra("bean", bean);
            // No onActivityResult is needed here, because onResume reloads the cards when the
            // detail screen closes, which reflects an unbind.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_card2;
    }

    @Override
    protected void initViews() {
        bankPresenter = new BankPresenter(this, this);
        type = getIntent().getIntExtra("type", 0);
        bindViews();
        loadUserState();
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
        // An empty server list hides the recycler view without clearing cards.
        if (data.size() > 0) {
            cards.clear();
            if (type == 1) {//只显示信用卡
                for (CardBean bean :
                        data) {
                    if (bean.getCard_type() == 1)
                        cards.add(bean);
                }
            } else if (type == 2) {
                for (CardBean bean :
                        data) {
                    if (bean.getCard_type() == 2)
                        cards.add(bean);
                }
            } else {//全部显示
                cards.addAll(data);
            }
            // If the filter matches nothing, the method returns early: the cleared list is not
            // pushed to the adapter and visibility stays unchanged.
            if (cards.size() <= 0) return;
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only a verified user (state 1) may add a card; the add screen is started with request
        // code 1.
        if (verifiedState == 1) {
            startActivityForResult(new Intent(this, MyCardAddActivity.class), 1);
        } else {
            T.ToastShow("请先实名认证再添加银行卡！");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unverified users never trigger a load, so their list stays empty.
        if (verifiedState == 1) {
            loadCards();
        }
    }
}
