/*
 * Detail screen for one bound card, opened from MyCardActivity with the card in the bean extra. It
 * shows the masked number, bank, card type and a default-card toggle, whose changes go to
 * BindToggleListener. Unbind opens a confirm dialog whose buttons are handled by
 * UnbindCancelListener and UnbindConfirmListener, both holding this activity and the dialog. Any
 * onSuccess from the presenter returns RESULT_OK and closes the screen, and MyCardActivity reloads
 * its list in onResume.
 */
package com.braneno.jinli.event.ui.card;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.utils.dialog.CommonDialog;
import com.pelrania.myutils.ToggleButton;
import com.dalmenex.mvp.bean.CardBean;
import com.dalmenex.mvp.contract.BankContract;
import com.dalmenex.mvp.presenter.BankPresenter;

import java.util.List;

public class UnBundlingCardActivity extends BaseMvpActivity implements View.OnClickListener, BankContract.View {
    private TextView cardNumberView;
    private TextView cardNameView;
    private TextView cardTypeView;
    private TextView unbindView;
    private ToggleButton defaultToggle;
    /**
     * Package-visible, like bankPresenter and unbindCard, so the dialog and toggle listeners built
     * here with this activity can reach them.
     */
    CardBean card;
    BankPresenter bankPresenter;

    /**
     * The tag argument is not read in the body; only the title and content texts are used.
     */
    private Dialog createConfirmDialog(int tag, String titleText, String contentText) {
        CommonDialog customDialog = new CommonDialog(this, R.layout.dialog_base_alert_delete_banks, R.style.AddCardSureDialogStyle);
        TextView titleView = customDialog.findViewById(R.id.tvTitle);
        TextView contentView = customDialog.findViewById(R.id.tvContent);
        TextView positiveBtn = customDialog.findViewById(R.id.btnConfirm);
        TextView nagetiveBtn = customDialog.findViewById(R.id.btnCancel);
        titleView.setText(titleText);
        contentView.setText(contentText);
        // Cancel is drawn in blue and confirm in grey, both at 17 sp, so the button that keeps the
        // card stands out.
        nagetiveBtn.setTextColor(Color.parseColor("#ff007aff"));
        positiveBtn.setTextColor(Color.parseColor("#ff9b9b9b"));
        nagetiveBtn.setTextSize(17);
        positiveBtn.setTextSize(17);
        nagetiveBtn.setOnClickListener(new UnbindCancelListener(this, customDialog));
        positiveBtn.setOnClickListener(new UnbindConfirmListener(this, customDialog));
        customDialog.setCanceledOnTouchOutside(true);
        return customDialog;
    }

    /**
     * Sends the card id to the presenter's unbind request; the result arrives through onSuccess,
     * which closes the screen.
     */
    final void unbindCard(String cardId) {
        bankPresenter.unCardBind(cardId);
    }

    private void showCardInfo() {
        setTitleText("银行卡信息");
        // The bean extra is the CardBean that MyCardActivity puts in the intent when a card is
        // chosen in manage mode.
        card = (CardBean) getIntent().getSerializableExtra("bean");
        // Only the last four characters are shown after three masked groups, so the number needs
        // at least four characters; for "12345678" the view shows "****   ****   ****   5678".
        cardNumberView.setText("****   ****   ****   " + card.getCard_number().substring(card.getCard_number().length() - 4));
        cardNameView.setText(card.getBank_name());
        cardTypeView.setText(card.getCard_type() == 1 ? "信用卡" : "储蓄卡");
        // An isDefault value of 1 means this is the default card; any other value leaves the
        // toggle off.
        if (card.getIsDefault() == 1) {
            defaultToggle.setChecked(true);
        } else {
            defaultToggle.setChecked(false);
        }
        // The listener is attached after the initial setChecked, so setting up the screen does not
        // go through BindToggleListener.
        defaultToggle.setOnToggleChanged(new BindToggleListener(this));
    }

    private void bindListeners() {
        // Only the unbind view is registered here; the ivBack case below runs only if the back
        // view uses this same listener.
        unbindView.setOnClickListener(this);
    }

    private void bindViews() {
        // 标题
        findTitleViews();
        cardNumberView = findViewById(R.id.unbundling_card_num);
        cardNameView = findViewById(R.id.unbundling_card_name);
        cardTypeView = findViewById(R.id.unbundling_card_type);
        unbindView = findViewById(R.id.tvUnBundling);
        defaultToggle = findViewById(R.id.tb);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_un_bundling_card;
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
    }

    @Override
    public void onSuccess(int code) {
        // Every success closes the screen with RESULT_OK, whatever the code, so a success from the
        // toggle's request would close it too.
        setResult(RESULT_OK);
        finish();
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
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvUnBundling:
                // The dialog only asks for confirmation; the unbind request starts only when its
                // confirm button is tapped.
                Dialog dialog = createConfirmDialog(17, "温馨提示", "确定解绑后，将删除该信用卡信息");
                dialog.show();
                break;
        }
    }
}
