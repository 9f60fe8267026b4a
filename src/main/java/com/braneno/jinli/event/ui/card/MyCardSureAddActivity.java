/*
 * Confirms a card found by MyCardAddActivity and binds it to the user. The card's id, number, type
 * and bank come from intent extras. Submit sends the card id to the presenter's bindCard. The
 * outcome is shown by showMessage in a dialog whose icon depends on resultCode, which onSuccess
 * sets from the server code. SureAddClickListener handles the dialog's button and receives the
 * same code.
 */
package com.braneno.jinli.event.ui.card;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.utils.dialog.CommonDialog;
import com.dalmenex.mvp.bean.CardBean;
import com.dalmenex.mvp.contract.BankContract;
import com.dalmenex.mvp.presenter.BankPresenter;

import java.util.List;

public class MyCardSureAddActivity extends BaseMvpActivity implements View.OnClickListener, BankContract.View {
    private BankPresenter bankPresenter;
    private String cardId;
    private String cardNumber;
    private int cardType;
    private String bankName;
    private TextView typeView;
    private TextView numberView;
    private TextView submitView;
    /**
     * Starts at 200, the success value; the dialog uses whatever onSuccess last stored here.
     */
    int resultCode = 200;

    private void bindCard(String number) {
        bankPresenter.bindCard(number);
    }

    private void showCardInfo() {
        Intent intent = this.getIntent();
        if (intent != null) {
            cardId = intent.getStringExtra("card_id");
            cardNumber = intent.getStringExtra("card_number");
            cardType = intent.getIntExtra("card_type", 0);
            bankName = intent.getStringExtra("bank_name");
        }
        // Type 1 is titled as a credit card and every other type as a debit card, matching the
        // type text below.
        setTitleText("添加" + (cardType == 1 ? "信用卡" : "储蓄卡"));
        // Inserts a space after each group of four characters except the last, so "1234567890"
        // shows as "1234 5678 90".
        numberView.setText(cardNumber.replaceAll(".{4}(?!$)", "$0 "));
        typeView.setText(bankName + "  " + (cardType == 1 ? "信用卡" : "储蓄卡"));
    }

    private void bindListeners() {
        submitView.setOnClickListener(this);
    }

    private void bindViews() {
        findTitleViews();
        typeView = findViewById(R.id.add_my_card_sure_type_tv);
        numberView = findViewById(R.id.add_my_card_sure_num_tv);
        submitView = findViewById(R.id.add_my_card_sure_submit_tv);
    }

    /**
     * '自定义Dialog',用于展示Dialog
     */
    public Dialog createResultDialog(Context context, String errcode, String errmsg) {
        //定义Dialog布局和参数
        CommonDialog customDialog = new CommonDialog(context,
                R.layout.dialog_base_alert_banks_sure,
                R.style.AddCardSureDialogStyle);
        ImageView imgView = customDialog.findViewById(R.id.tvImage);
        TextView contentView = customDialog.findViewById(R.id.tvContent);
        // Only the code "200" gets the success icon; "0" and any other code show the failure icon.
        imgView.setImageResource(errcode.equals("200") ?
                R.drawable.ic_chenggong_succeed :
                R.drawable.ic_shibai_fail);
        contentView.setText(errmsg);
        //确定按钮点击事件
        customDialog.findViewById(R.id.btn_submit).setOnClickListener(new SureAddClickListener(this, customDialog, errcode));
        customDialog.setCanceledOnTouchOutside(true);
        return customDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_card_sure_add;
    }

    @Override
    protected void initViews() {
        bankPresenter = new BankPresenter(this, this);
        bindViews();
        bindListeners();
        showCardInfo();
    }

    @Override
    public void showMessage(String message) {
        // The code is turned into a string for createResultDialog, so 200 becomes "200" and
        // selects the success icon.
        createResultDialog(this, "" + resultCode, message).show();
    }

    @Override
    public void onSuccess(int code) {
        // 3004 maps to success (200) and 3005 to failure (0); any other code leaves resultCode as
        // it was.
        if (code == 3004) {
            resultCode = 200;
        } else if (code == 3005) {
            resultCode = 0;
        }
    }

    @Override
    public void onFailure(int code) {

    }

    @Override
    public void onCardBean(CardBean data) {

    }

    @Override
    public void onCardList(List<CardBean> data) {

    }

    @Override
    public void onClick(View v) {
        // Sends the card id received from the lookup screen, not the displayed number, even though
        // the helper's parameter is named number.
        if (v.getId() == R.id.add_my_card_sure_submit_tv) bindCard(cardId);
    }
}
