/*
 * Centered dialog showing the outcome of a placed bet: match, bet name, odds, picked team and
 * stake in coin units. onCreateView sets the width and entrance animation and binds the views.
 * showBetResult must be called after that, since the views are null until then. A successful
 * result relabels the left button to open order details, and the right button closes the dialog in
 * every case.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.pelrania.myutils.LogUtil;
import com.dalmenex.mvp.bean.RollBallBettingBean;
import com.dalmenex.utils.NumberUtils;
import com.dalmenex.utils.UserManager;

public class GuessResultDialog extends com.flyco.dialog.widget.base.BaseDialog<GuessResultDialog> {
    private TextView stateText, vsText, virtualText, guessNumberText, preText, myGuessText, coinNameText, leftButton, rightButton;
    private LinearLayout topLayout;
    private LinearLayout oddsLayout;
    private ImageView stateImage;
    private View contentView;

    public GuessResultDialog(Context context) {
        super(context);
    }

    private void bindViews(View rootView) {
        topLayout = rootView.findViewById(R.id.llTop);
        vsText = rootView.findViewById(R.id.tvVs);
        virtualText = rootView.findViewById(R.id.tvVirtual);
        guessNumberText = rootView.findViewById(R.id.tvGuessNumber);
        preText = rootView.findViewById(R.id.tvPre);
        oddsLayout = rootView.findViewById(R.id.llPeiLv);
        myGuessText = rootView.findViewById(R.id.tvMyGuess);
        coinNameText = rootView.findViewById(R.id.tvCoinName);
        leftButton = rootView.findViewById(R.id.btnLeft);
        rightButton = rootView.findViewById(R.id.btnRight);

        stateText = rootView.findViewById(R.id.tvGuessState);
        stateImage = rootView.findViewById(R.id.ivState);

    }

    public void showBetResult(RollBallBettingBean bean) {
        LogUtil.log("bean:" + bean.toString());
        vsText.setText(bean.getHomeTeam() + " VS " + bean.getAwayTeam());
        coinNameText.setText(UserManager.getInstance().getCoinName());

        guessNumberText.setText(bean.getName());
        preText.setText(bean.getOdds());

        myGuessText.setText(bean.getVictoryTeam());
        // Money is divided by the coin rate in double arithmetic, so "1600" at rate 100 shows 16
        // with thousands grouping; non-numeric money throws NumberFormatException.
        virtualText.setText(NumberUtils.thousands(Double.parseDouble(bean.getMoney()) / (UserManager.getInstance().getCoinRate()), true));

        // On failure the left button keeps its layout text and gets no listener here.
        if (bean.isSuccess()) {
            stateText.setText("下单成功");
            stateImage.setImageResource(R.drawable.ic_dialog_guess_ok);


            leftButton.setText("订单详情");
            leftButton.setOnClickListener(new GuessDetailClickListener(this, bean));

        }

        rightButton.setOnClickListener(new GuessDialogDismissListener(this));
    }

    @Override
    public View onCreateView() {
        // Width is 85% of the screen width, through the base dialog's widthScale.
        widthScale(0.85f);
        showAnim(new effect.dialog.anim.enter.DialogEntranceAnimation());

        contentView = View.inflate(mContext, R.layout.dialog_guess, null);
        bindViews(contentView);
        return contentView;
    }

    @Override
    public void setUiBeforShow() {
    }

}
