/*
 * Entry screen for adding a bank card, showing the user's real name and a field for the card
 * number. Confirm sends the number, with spaces removed, to the presenter's addCard. The looked-up
 * card arrives in onCardBean, whose fields are passed as extras to MyCardSureAddActivity, started
 * with request code 1. The bank-list link opens SupportBankCardActivity.
 */
package com.braneno.jinli.event.ui.card;

import android.app.Activity;
import android.content.Intent;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.dalmenex.mvp.bean.CardBean;
import com.dalmenex.mvp.contract.BankContract;
import com.dalmenex.mvp.presenter.BankPresenter;
import com.dalmenex.utils.UserManager;

import java.util.List;

/**
 * Takes a card number and asks the server to look it up, then opens the confirm screen. Returning
 * from that screen with RESULT_OK closes this one.
 */
public class MyCardAddActivity extends BaseMvpActivity implements View.OnClickListener, BankContract.View {
    private TextView nameView;
    /**
     * Package-visible, as is textWatcher, which is built with this activity as its argument.
     */
    EditText cardNumberInput;
    private TextView confirmView;
    private TextView bankListView;
    private BankPresenter bankPresenter;
    /**
     * Attached to the card number field in bindListeners; it is created along with the activity,
     * before the views are bound.
     */
    TextWatcher textWatcher = new CardNumberWatcher(this);

    private void addCard(String number) {
        bankPresenter.addCard(number);
    }

    private void showRealName() {
        setTitleText("添加银行卡");
        // The name shown is that of the last logged-in user held by UserManager, and the user
        // cannot edit it here.
        String realname = UserManager.getInstance().getLastUserInfo().getRealname();
        nameView.setText(realname);
    }

    private void bindListeners() {
        confirmView.setOnClickListener(this);
        bankListView.setOnClickListener(this);
        cardNumberInput.addTextChangedListener(textWatcher);
    }

    private void bindViews() {
        findTitleViews();
        nameView = findViewById(R.id.tvName);
        cardNumberInput = findViewById(R.id.etBankNumber);
        confirmView = findViewById(R.id.tvConfirm);
        bankListView = findViewById(R.id.tvBankList);
    }

    /**
     * Enabled state and background change together, the active shape meaning tappable;
     * disableConfirm switches to the grey e5e5e5 shape.
     */
    final void enableConfirm() {
        confirmView.setEnabled(true);
        confirmView.setBackground(getResources().getDrawable(R.drawable.sp_r_21));
    }

    final void disableConfirm() {
        confirmView.setEnabled(false);
        confirmView.setBackground(getResources().getDrawable(R.drawable.sp_r_21_e5e5e5));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_card_add;
    }

    @Override
    protected void initViews() {
        bankPresenter = new BankPresenter(this, this);
        bindViews();
        // Listeners are attached only after bindViews, because they need the views it looks up.
        bindListeners();
        showRealName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the confirm screen closes this one with RESULT_OK.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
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
        // Card id, number, type and bank name are passed as separate extras; the confirm screen
        // reads them under these same keys.
        Intent intent = new Intent(this, MyCardSureAddActivity.class);
        intent.putExtra("card_id", data.get_id());
        intent.putExtra("card_number", data.getCard_number());
        intent.putExtra("card_type", data.getCard_type());
        intent.putExtra("bank_name", data.getBank_name());
        // Request code 1 is the one onActivityResult checks to close this screen after a confirmed
        // add.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onCardList(List<CardBean> data) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBankList://支持卡类型
                startActivity(new Intent(this, SupportBankCardActivity.class));
                break;
            case R.id.tvConfirm://提交添加卡
                // Spaces are removed everywhere, not only at the ends, so " 1234 5678 " is sent as
                // "12345678".
                String number = cardNumberInput.getText().toString().trim().replace(" ", "");
                addCard(number);
                break;
        }
    }

}
