/*
 * Shows the detail of one guess order. initViews reads the order number and a type flag from the
 * intent, caches the currency rate and names from UserManager, binds the views and calls
 * loadOrder. The presenter answers through onBean, which fills the screen from the returned
 * LsEventListBean. The order's status chooses between a pending panel and a result panel, and for
 * settled orders lottery_result chooses the icon and payout text. The stored bean later feeds the
 * match-detail navigation in onClick.
 */
package com.braneno.jinli.event.ui.guessing;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.bus.TabSelectEvent;
import com.braneno.jinli.event.ui.competition.CompetitionDetailsActivity;
import com.braneno.jinli.event.ui.me.ExchangeCoinActivity;
import com.braneno.jinli.event.utils.ImageLoader;
import com.pelrania.myutils.TimeUtils;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.contract.GuessContract;
import com.dalmenex.mvp.presenter.GuessPresenter;
import com.dalmenex.utils.NumberUtils;
import com.dalmenex.utils.RateUtils;
import com.dalmenex.utils.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MyGuessDetailActivity extends BaseMvpActivity implements View.OnClickListener, GuessContract.View {

    private TextView scoreView, matchTime, winValue, matchResult, multiplier, betGold, guessTime,
            guessType, matchName, guessText, hostName, guestName;
    private ImageView hostLogo, guestLogo, statusLogo, stateIcon2;

    private GuessPresenter presenter;
    /**
     * coinRate is the divisor passed to RateUtils for every amount shown.
     */
    private String orderId, orderSn, coinRate, integralRate, integralName;
    /**
     * Null until onBean runs; onClick ignores match taps until then.
     */
    private LsEventListBean bean;
    private View pendingPanel, resultPanel;
    private TextView stateText2, hintText2, exchangeView, orderSnView;
    /**
     * Intent extra "type", 0 when absent; only 0 makes the continue button switch tabs and return
     * RESULT_OK.
     */
    private int type;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_guess_detail;
    }

    @Override
    protected void initViews() {
        presenter = new GuessPresenter(this, this);

        orderSn = getIntent().getStringExtra("orderSn");
        type = getIntent().getIntExtra("type", 0);

        // Rates and names are read once here, so the displayed conversions use these values for
        // the whole life of the screen.
        coinRate = UserManager.getInstance().getCoinRateString();
        integralRate = UserManager.getInstance().getIntegralRateString();
        integralName = UserManager.getInstance().getIntegralName();

        findViews();

        // Needs orderSn and the views to be set first, because the response is written straight
        // into them.
        loadOrder();
    }

    public void loadOrder() {
        // Fetches the order by orderSn; the result arrives in onBean.
        presenter.getOrderInfo(orderSn);
    }

    protected void findViews() {
        findTitleViews();
        setTitleText("竞猜详情");

        statusLogo = findViewById(R.id.imgStatusLogo);
        winValue = findViewById(R.id.textWinValue);

        hostLogo = findViewById(R.id.imgHostTeam);
        guestLogo = findViewById(R.id.imgGuestTeam);

        hostName = findViewById(R.id.textHostTeam);
        guestName = findViewById(R.id.textGuestTeam);

        matchName = findViewById(R.id.textMatchName);
        scoreView = findViewById(R.id.textScore);
        matchTime = findViewById(R.id.textMatchTime);
        guessType = findViewById(R.id.textGuessType);
        guessText = findViewById(R.id.textGuess);
        matchResult = findViewById(R.id.textMatchResult);
        betGold = findViewById(R.id.textBetInputGold);
        multiplier = findViewById(R.id.textMulti);
        guessTime = findViewById(R.id.textGuessTime);
        orderSnView = findViewById(R.id.textGuessOrderSn);

        findViewById(R.id.textGoOn).setOnClickListener(this);
        findViewById(R.id.llMatch).setOnClickListener(this);
        findViewById(R.id.tvCx).setOnClickListener(this);

        exchangeView = findViewById(R.id.tvExchange);
        // The exchange button label includes the coin name and later becomes the title of the
        // exchange screen.
        exchangeView.setText(BaseApplication.getInstance().getString(R.string.exchange, UserManager.getInstance().getCoinName()));
        exchangeView.setOnClickListener(this);

        // viewStatus holds the settled result and viewStatus2 the processing or failure notice;
        // onBean shows exactly one of them.
        resultPanel = findViewById(R.id.viewStatus);
        pendingPanel = findViewById(R.id.viewStatus2);
        stateIcon2 = findViewById(R.id.ivState2);
        stateText2 = findViewById(R.id.tvStatus2);
        hintText2 = findViewById(R.id.tvHint2);
    }

    @Override
    public void onSuccess(int requestType) {

    }

    @Override
    public void onFailure(int requestType) {

    }

    @Override
    public void onData(String guessOrderId) {

    }

    @Override
    public void onBean(LsEventListBean bean) {
        // Kept for onClick, which builds the match-detail intent from it.
        this.bean = bean;

        // Team logos load before the try block, so they are requested even if a later field read
        // fails.
        ImageLoader.getInstance().loadActivityImage(this, bean.getHome_team().getIcon(), hostLogo);
        ImageLoader.getInstance().loadActivityImage(this,bean.getAway_team().getIcon(), guestLogo);

        // Any exception while reading fields or filling views is printed and stops the rest of the
        // updates, leaving the views already set as they are.
        try {
            orderId = bean.get_id();

            String winMoney = bean.getReturn_amount().toString();

            String gameName = bean.getGame().getName();
            String homeName = bean.getHome_team().getName();
            String guestName = bean.getAway_team().getName();
            String guessbalance = bean.getResult();
            String leagueName = bean.getLeague_name();
            String guessType = bean.getSp_name();
            String guessText = bean.getOdds_name();
            String matchResult = bean.getPrize_odds_name();
            String int_num = bean.getAmount().toString();//竞猜金额
            String pl_number = bean.getOdds().toString();
            // Creation and match start times are both formatted by TimeUtils with the same flag.
            String addTime = TimeUtils.formatTime(bean.getCreate_time().toString(), true);
            String actiontime = TimeUtils.formatTime(bean.getBegin_time().toString(), true);
            String order_number = bean.getOrder_number();
            String lottery_result = bean.getLottery_result().toString();//0:竞猜中 ;1:投注成功 ;2:投注失败 ;3:下注走盘


            // Status 0 means the order is still processing: the pending panel shows a blue notice,
            // the score is a grey VS, and only the match-detail button is offered.
            if (bean.getStatus() == 0) {
                pendingPanel.setVisibility(View.VISIBLE);
                resultPanel.setVisibility(View.GONE);

                stateIcon2.setImageResource(R.mipmap.ic_guess_state_clz);
                stateText2.setText("处理中");
                stateText2.setTextColor(ContextCompat.getColor(this, R.color.color_067ee7));
                hintText2.setText("您的订单正在处理中，请稍后…");

                scoreView.setText("VS");
                scoreView.setTextColor(ContextCompat.getColor(this, R.color.color_999999));

                findViewById(R.id.textGoOn).setVisibility(View.GONE);
                findViewById(R.id.tvCx).setVisibility(View.VISIBLE);
                exchangeView.setVisibility(View.GONE);

            } else if (1 == bean.getStatus()) {
                findViewById(R.id.ll).setPadding(0, 0, 0, 0);

                findViewById(R.id.textGoOn).setVisibility(View.VISIBLE);
                findViewById(R.id.tvCx).setVisibility(View.GONE);
                exchangeView.setVisibility(View.VISIBLE);

                pendingPanel.setVisibility(View.GONE);
                resultPanel.setVisibility(View.VISIBLE);

                scoreView.setText(guessbalance);
                scoreView.setTextColor(ContextCompat.getColor(this, R.color.color_ff6600));

                // lottery_result is compared as text, so it must be the exact digit string; any
                // unknown value ends in the failure branch.
                switch (lottery_result) {
                    case "0"://竞猜中
                        statusLogo.setImageResource(R.mipmap.ic_order_waiting);
                        // The odds field can hold the text 以最终赔率为准 instead of a number; then no
                        // possible win can be computed, so the win line is hidden.
                        if (!"以最终赔率为准".equals(pl_number)) {
                            // Possible win: stake times odds, converted by coinRate through
                            // RateUtils.divide2ScaleHalfUp, then shown with thousands separators
                            // in the integral unit.
                            winValue.setText(BaseApplication.getInstance().getString(R.string.orderWin_able, NumberUtils.thousands(RateUtils.divide2ScaleHalfUp(String.valueOf(RateUtils.multiply(int_num, pl_number)), coinRate), true), integralName));
                        } else {
                            winValue.setVisibility(View.INVISIBLE);
                        }
                        // While the guess is still open, the score goes back to VS even though
                        // status is 1.
                        scoreView.setText("VS");
                        break;

                    case "1"://投注成功
                        statusLogo.setImageResource(R.mipmap.ic_order_success);
                        // A won order shows return_amount converted by coinRate, not stake times
                        // odds.
                        winValue.setText(BaseApplication.getInstance().getString(R.string.orderSuccess, NumberUtils.thousands(RateUtils.divide2ScaleHalfUp(winMoney, coinRate), true), UserManager.getInstance().getIntegralName()));
                        break;
                    case "3"://下注走盘
                        statusLogo.setImageResource(R.mipmap.ic_order_zoupan);
                        if (!"以最终赔率为准".equals(pl_number)) {
                            // A push shows the stake, converted by coinRate, in coin units; with
                            // the placeholder odds text, the amount is shown as dashes.
                            winValue.setText(BaseApplication.getInstance().getString(R.string.order_zoupan, NumberUtils.thousands(RateUtils.divide2ScaleHalfUp(int_num, coinRate), true), UserManager.getInstance().getCoinName()));
                        } else {
                            winValue.setText(BaseApplication.getInstance().getString(R.string.order_zoupan, " - - ", UserManager.getInstance().getCoinName()));
                        }
                        break;
                    case "2"://投注失败
                    default:
                        statusLogo.setImageResource(R.mipmap.ic_order_failed);
                        winValue.setText("下次再接再厉！");
                        break;
                }
            } else {
                // Any status other than 0 or 1 is treated as rejected: the pending panel shows a
                // red failure notice with a daily-limit message and a grey VS score.
                pendingPanel.setVisibility(View.VISIBLE);
                resultPanel.setVisibility(View.GONE);

                stateIcon2.setImageResource(R.mipmap.ic_guess_state_failure);
                stateText2.setText("竞猜失败");
                stateText2.setTextColor(ContextCompat.getColor(this, R.color.color_f30b27));
                hintText2.setText("今日您的投注额已达到最大，明天再来试试吧~");

                scoreView.setText("VS");
                scoreView.setTextColor(ContextCompat.getColor(this, R.color.color_999999));

                findViewById(R.id.textGoOn).setVisibility(View.GONE);
                findViewById(R.id.tvCx).setVisibility(View.VISIBLE);
                exchangeView.setVisibility(View.GONE);
            }
            // These fields are filled for every status, after the panel has been chosen.
            this.hostName.setText(homeName);
            this.guestName.setText(guestName);
            matchName.setText(gameName + " " + leagueName);
            matchTime.setText(actiontime);
            this.guessType.setText(guessType);
            // The chosen option is followed by its odds in parentheses; a choice with odds 1.85
            // reads as the option name then (1.85).
            this.guessText.setText(guessText + "(" + pl_number + ")");
            // An empty settled outcome shows a dash.
            this.matchResult.setText(TextUtils.isEmpty(matchResult) ? "-" : matchResult);
            // The stake is converted by coinRate like the other amounts, but is formatted with
            // false as the second thousands argument.
            betGold.setText(BaseApplication.getInstance().getString(R.string.orderGoldBeanCount, NumberUtils.thousands(RateUtils.divide2ScaleHalfUp(int_num, coinRate), false), UserManager.getInstance().getCoinName()));
            multiplier.setText(pl_number);
            guessTime.setText(addTime);
            orderSnView.setText(order_number);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onList(List<LsEventListBean> wentTeamGuessBeanList) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvExchange:
                // Opens the exchange screen, titled with this button's own label.
                startActivityWithTitle(ExchangeCoinActivity.class, exchangeView.getText().toString());
                break;

            case R.id.textGoOn:
                // Only type 0 posts TabSelectEvent(2, 1) and returns RESULT_OK; every type closes
                // the screen.
                if (type == 0) {
                    EventBus.getDefault().post(new TabSelectEvent(2, 1));
                    setResult(RESULT_OK);
                }

                finish();

                break;
            case R.id.llMatch:
            case R.id.tvCx:
                // The match-detail intent needs the loaded order, so taps before onBean are
                // ignored.
                if (bean == null) {
                    break;
                }
                Intent intent = new Intent(this, CompetitionDetailsActivity.class);
                intent.putExtra("leagueName", bean.getLeague_name());
                intent.putExtra("homeName", bean.getHome_team().getName());
                intent.putExtra("homeLogo", bean.getHome_team().getIcon());
                intent.putExtra("awayName", bean.getAway_team().getName());
                intent.putExtra("awayLogo", bean.getAway_team().getIcon());

                // event_id and event_assort identify the match and its sport category for
                // CompetitionDetailsActivity.
                intent.putExtra("competitionId", bean.getEvent_id());
                intent.putExtra("sportFId", bean.getEvent_assort().toString());

                startActivity(intent);
                break;
        }
    }
}
