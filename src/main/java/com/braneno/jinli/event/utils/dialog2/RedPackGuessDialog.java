/*
 * Red-packet result dialog inflated from dialog_red_pack_2. bindViews caches six text views and
 * fills the hint and coin-name texts from UserManager's coin name. Title, money and time are left
 * for callers to fill through the getters. The close view dismisses through
 * GuessDialogCloseListener. The to-guess text goes through GuessDialogOpenListener, which posts a
 * TabSelectEvent and then dismisses.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.dalmenex.utils.UserManager;

import effect.dialog.anim.enter.DialogEntranceAnimation;

public class RedPackGuessDialog extends com.flyco.dialog.widget.base.BaseDialog<RedPackGuessDialog> {

    private TextView titleText;
    private TextView hintText;
    private TextView moneyText;
    private TextView coinNameText;
    private TextView timeText;
    private TextView toGuessText;


    public RedPackGuessDialog(Context context) {
        super(context);
    }

    private void bindViews(View contentView) {
        titleText = contentView.findViewById(R.id.tvTitle);
        hintText = contentView.findViewById(R.id.tvHint);
        moneyText = contentView.findViewById(R.id.tvMoney);
        coinNameText = contentView.findViewById(R.id.tvCoinName);
        timeText = contentView.findViewById(R.id.tvTime);
        toGuessText = contentView.findViewById(R.id.tvToGuess);

        // Both texts use the coin name as UserManager returns it when onCreateView runs, so they
        // do not follow later changes.
        hintText.setText("领取的" + UserManager.getInstance().getCoinName() + "可用于竞猜投注～");
        coinNameText.setText(UserManager.getInstance().getCoinName());

        contentView.findViewById(R.id.viewClose).setOnClickListener(new GuessDialogCloseListener(this));
        // Unlike the close view, this text posts TabSelectEvent(2, 1) before dismissing.
        toGuessText.setOnClickListener(new GuessDialogOpenListener(this));
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new DialogEntranceAnimation());
        View contentView = View.inflate(mContext, R.layout.dialog_red_pack_2, null);
        bindViews(contentView);
        return contentView;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * The getters return null until onCreateView() has inflated dialog_red_pack_2 and bound its views.
     */
    public TextView getCoinNameText() {
        return coinNameText;
    }

    public TextView getHintText() {
        return hintText;
    }

    public TextView getMoneyText() {
        return moneyText;
    }

    public TextView getTimeText() {
        return timeText;
    }

    public TextView getTitleText() {
        return titleText;
    }
}
