/*
 * Runs the gold exchange screen, where the user's points balance is exchanged against a gold price
 * and paid out to a bank card. initViews reads the points name, rate and balance from UserManager.
 * For a verified user it then asks RecordPresenter for the gold price and BankPresenter for the
 * card list; an unverified user only gets VerifyCardDialog. Presenter replies come back through
 * this class as the view: onSuccess stores the request type, and onSLBean switches on that stored
 * value, so it depends on onSuccess arriving first for the same request. The exchange button opens
 * CodeEnterActivity with goldCount and the selected card once the agreement box is ticked.
 */
package com.braneno.jinli.event.ui.prize;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.ui.card.MyCardActivity;
import com.braneno.jinli.event.ui.card.MyCardAddActivity;
import com.braneno.jinli.event.utils.AddGoodsLayout;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.VerifyCardDialog;
import com.dalmenex.mvp.bean.CardBean;
import com.dalmenex.mvp.bean.RecordBean;
import com.dalmenex.mvp.bean.SLBean;
import com.dalmenex.mvp.contract.BankContract;
import com.dalmenex.mvp.contract.RecordContract;
import com.dalmenex.mvp.presenter.BankPresenter;
import com.dalmenex.mvp.presenter.RecordPresenter;
import com.dalmenex.utils.NumberUtils;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

import java.math.BigDecimal;
import java.util.List;

/**
 * 黄金兑换
 */
public class GoldExchangeActivity extends BaseMvpActivity
        implements RecordContract.View, BankContract.View, View.OnClickListener {

    TextView totalMoney;
    private ImageView checkIcon, askIcon;
    private LinearLayout addCardLayout, cardLayout;
    private TextView bankNumber, bankName, goldMoney, integral, accountTime, agreement;
    TextView shopMoney, tax, service, discount, price, returnMoney, account, exchangeButton;
    private ImageView iv;
    private BankPresenter bankPresenter;
    private CardBean selectCard;
    private TextView unit;
    private AddGoodsLayout addNum;
    private boolean isAgreement = false;
    /**
     * Last type passed to onSuccess; onSLBean reads it to tell a gold price reply (4007) from a
     * tax and fee reply (4005), so a bean is read as whichever request reported success last.
     */
    int lastRequestType;
    double goldPrice;
    String integralName;
    /**
     * Divisor that turns server fee values into points units in onSLBean, and multiplier for the
     * amount sent by requestTaxRate.
     */
    int integralRate;
    /**
     * Fees from the 4005 reply divided by integralRate, for example tax_fee 500 with rate 100
     * gives 5.0; because the divisor is cast to double, a rate of 0 gives Infinity or NaN rather
     * than an exception.
     */
    double oneTax, oneService;
    double discountRate;
    private TextView integralName_;
    BigDecimal integralDouble;
    int pageSize9 = 10;
    private RecordPresenter recordPresenter;
    /**
     * Receives message 2 from onSLBean once oneTax and oneService are set; the SuppressLint only
     * silences lint's warning about a Handler subclass holding the activity.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new GoldExchangeHandler(this);

    @Override
    protected void initViews() {
        // Both presenters are built before anything else because the requests at the end of
        // initViews go through them.
        recordPresenter = new RecordPresenter(this, this);
        bankPresenter = new BankPresenter(this, this);

        // Views must be bound before the text setup below, or each setText would hit a null field.
        initViews25();
        setTitleText(getIntent().getStringExtra("title"));

        // The right title text is routed to the shared onClick handler with the other clickable
        // views.
        rightTextView.setText("兑换记录");
        rightTextView.setOnClickListener(this);

        integralName = UserManager.getInstance().getIntegralName();
        integralRate = UserManager.getInstance().getIntegralRate();
        integral.setText(UserManager.getInstance().getBountyBalanceDoubleQian() + integralName);
        integralName_.setText(integralName);
        price.setText("0.00"+integralName);

        // The balance string is parsed exactly as BigDecimal; a non-numeric string makes the
        // constructor throw NumberFormatException and initViews stops here.
        integralDouble = new BigDecimal(UserManager.getInstance().getBountyBalanceString());

        // The exchange button starts disabled, so its click cannot reach onClick until it is
        // enabled.
        exchangeButton.setBackgroundResource(R.drawable.sp_r_18_d8);
        exchangeButton.setEnabled(false);

        // An is_verified value of 0 shows only the dialog and sends no price or card request; any
        // other value sends both.
        if (UserManager.getInstance().getLastUserInfo().getIs_verified() == 0) {
            VerifyCardDialog.createDialog(this).show();
        } else {
            requestGoldPrice();
            requestCardList();
        }
    }

    /**
     * Binds every view and registers this activity as click listener for the check box, exchange
     * button, both card layouts and the agreement text; addNum gets its own GoldInputListener
     * built with this activity.
     */
    private void initViews25() {
        findTitleViews();
        addCardLayout = findViewById(R.id.llAddCard);
        iv = findViewById(R.id.ivIcon);
        bankName = findViewById(R.id.tvBankName);
        bankNumber = findViewById(R.id.tvBankNumber);
        cardLayout = findViewById(R.id.llCard);
        goldMoney = findViewById(R.id.tvGoldMoney);
        integral = findViewById(R.id.tvIntegral);
        unit = findViewById(R.id.tvUnit);
        addNum = findViewById(R.id.addNum);

        shopMoney = findViewById(R.id.tvShopMoney);
        tax = findViewById(R.id.tvTax);
        service = findViewById(R.id.tvService);
        discount = findViewById(R.id.tvDiscount);
        price = findViewById(R.id.tvPrice);
        returnMoney = findViewById(R.id.tvReturnMoney);
        account = findViewById(R.id.tvAccount);

        askIcon = findViewById(R.id.ivAsk);
        accountTime = findViewById(R.id.tvAccountTime);

        checkIcon = findViewById(R.id.ivCheck);

        agreement = findViewById(R.id.tvRepaymentAgreement);

        totalMoney = findViewById(R.id.tvTotalMoney);
        integralName_ = findViewById(R.id.tvIntegralName);
        exchangeButton = findViewById(R.id.tvExchange);

        checkIcon.setOnClickListener(this);
        exchangeButton.setOnClickListener(this);
        addCardLayout.setOnClickListener(this);
        cardLayout.setOnClickListener(this);
        agreement.setOnClickListener(this);

        addNum.setOnClickListener(new GoldInputListener(this));
    }

    /**
     * goldPricePerGram is filled from the 4007 reply; goldAmount must be non-empty before an
     * exchange and must parse as a number in requestTaxRate; goldCount is the number passed to
     * CodeEnterActivity.
     */
    double goldPricePerGram;
    String goldAmount;
    int goldCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_exchange;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the card picker started from llCard; its result carries the chosen CardBean
        // under "bean", and a null intent leaves the current card in place.
        if (requestCode == 1 && RESULT_OK == resultCode && null != data) {
            selectCard = (CardBean) data.getSerializableExtra("bean");

            bankName.setText(selectCard.getBank_name());
            ImageLoader.getInstance().loadActivityImage(this, selectCard.getBank_logo(), iv);
            String card_number = selectCard.getCard_number();
            // Keeps only the last four characters, so a number ending 1234 shows as "**** ****
            // **** 1234"; a number shorter than four characters throws
            // StringIndexOutOfBoundsException.
            String newCardNo = card_number.substring(card_number.length() - 4);
            bankNumber.setText("**** **** **** " + newCardNo);
        }
        // Request 2 is the add-card screen; on success the whole list is fetched again, so
        // onCardList picks the card afresh.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            requestCardList();
        }
    }

    /**
     * Starts code entry with the count, card id and pay channel; "type" is always 1 here, and
     * payment is sent as a string under "type2".
     */
    private void startCodeEnter(int number, String cardID, int type, int payment) {
        Intent intent = new Intent(this, CodeEnterActivity.class);
        intent.putExtra("title", "黄金兑换");
        intent.putExtra("pay_channel", type);
        intent.putExtra("card_id", cardID);
        intent.putExtra("number", number);
        intent.putExtra("type", 1);
        intent.putExtra("type2", payment+"");
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCheck:
                // Each tap flips isAgreement and swaps the icon; ic_gou_999 marks the ticked state
                // that the exchange case requires.
                if (isAgreement) {
                    isAgreement = false;
                    checkIcon.setImageResource(R.drawable.ic_experts_gou);
                } else {
                    isAgreement = true;
                    checkIcon.setImageResource(R.drawable.ic_gou_999);
                }
                break;
            case R.id.llAddCard:
                Intent intent1 = new Intent(this, MyCardAddActivity.class);
                startActivityForResult(intent1, 2);
                break;
            case R.id.llCard:
                Intent intent2 = new Intent(this, MyCardActivity.class);
                intent2.putExtra("type", 2);
                startActivityForResult(intent2, 1);
                break;
            // Checks run in order: an empty goldAmount toasts first, then an unticked agreement;
            // selectCard must already be set by onCardList or the picker, or get_id throws on
            // null.
            case R.id.tvExchange:
                if (TextUtils.isEmpty(goldAmount)) {
                    T.ToastShow("请先输入金条数量");
                } else {
                    if (isAgreement) {
                        startCodeEnter(goldCount, selectCard.get_id(), 22, 0);
                    } else {
                        T.ToastShow("请确认协议并勾选");
                    }
                }
                break;
            // tvBtn opens the record list with assort "11", which RecordListActivity sends as its
            // query category.
            case R.id.tvBtn:
                Intent intent = new Intent(this, RecordListActivity.class);
                intent.putExtra("title", "黄金兑换记录");
                intent.putExtra("assort", "11");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSLBean(SLBean slBean) {
        switch (lastRequestType) {
            case 4007: // 金价
                if (slBean != null) {
                    // gold_price is divided by 100 and passed through NumberUtils at 2 places; the
                    // double is concatenated as is, so 389.5 shows as "¥389.5/克" without a
                    // trailing zero.
                    goldPricePerGram = NumberUtils.getDoubleValue(NumberUtils.getNumDecimal(slBean.getGold_price().doubleValue() / 100.0, 2));
                    goldMoney.setText("¥" + goldPricePerGram + "/克");
                } else {
                    goldMoney.setText("¥0.00/克");
                }
                break;
            case 4005: // 税费与服务费
                if (slBean != null) {
                    oneTax = slBean.getTax_fee() / (double) integralRate;
                    oneService = slBean.getService_fee() / (double) integralRate;
                    // Sent only after both fees are stored, so the handler never sees stale oneTax
                    // or oneService from this reply.
                    handler.sendEmptyMessage(2);
                } else {
                    T.ToastShow("获取失败，请重新输入！");
                }
                break;

        }

    }

    @Override
    public void onCardList(List<CardBean> cardBeans) {
        // Only cards with card_type 2 are shown. Each match overwrites selectCard and the card
        // views, and the loop stops at the first match whose isDefault is 1. For example, with
        // type-2 cards A (not default) and B (default), B is kept. With no default among them, the
        // last type-2 card wins. If no type-2 card is found, the add-card layout keeps its current
        // visibility.
        if (cardBeans!=null && cardBeans.size()>0) {
            for (CardBean bean : cardBeans) {
                if (bean.getCard_type() == 2) {
                    selectCard = bean;
                    cardLayout.setVisibility(View.VISIBLE);
                    addCardLayout.setVisibility(View.GONE);
                    bankName.setText(bean.getBank_name());
                    ImageLoader.getInstance().loadActivityImage(this, bean.getBank_logo(), iv);
                    String card_number = bean.getCard_number();
                    String newCardNo = card_number.substring(card_number.length() - 4);
                    bankNumber.setText("**** **** **** " + newCardNo);
                    if (bean.getIsDefault() == 1) {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onCardBean(CardBean cardBean) {
    }

    @Override
    public void onSuccess(int type) {
        // Must run before the matching onSLBean, since that method has no other way to know which
        // request it answers.
        lastRequestType = type;
    }

    @Override
    public void onFailure(int type) {
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onOrderList(List<RecordBean> orderBeans) {

    }

    private void requestGoldPrice(){
        // Gold price request with the argument "0", the same first argument the tax request uses.
        recordPresenter.getGoldPrice("0");
    }

    private void requestCardList(){
        bankPresenter.getCardList();
    }

    /**
     * Sends the entered amount in points units to the fee request; its reply is handled in
     * onSLBean under the stored request type.
     */
    final void requestTaxRate(){
        // The product is rounded to a long, so the fraction of the amount is kept. For example,
        // "2.5" with rate 100 sends 250. A null or non-numeric goldAmount throws here.
        long amount = Math.round(Double.parseDouble(goldAmount) * integralRate);
        recordPresenter.getTaxRate("0", String.valueOf(amount));
    }
}
