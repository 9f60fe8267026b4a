/*
 * Screen for repaying a credit card out of the user's bounty balance. initViews binds the views,
 * creates the record and bank presenters, and reads the unit name, rate and balance from
 * UserManager. Verified users then get their card list, from which onCardList picks a credit card.
 * Fee ratios fetched through loadTaxRate come back in onSLBean and are passed on to the handler.
 * startRepayment checks the agreement, the amount and the card, then hands a rate-scaled amount to
 * CodeEnterActivity, which performs the repayment.
 */
package com.braneno.jinli.event.ui.prize;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.bus.EventMessage;
import com.braneno.jinli.event.ui.card.MyCardActivity;
import com.braneno.jinli.event.ui.card.MyCardAddActivity;
import com.braneno.jinli.event.utils.ImageLoader;
import com.braneno.jinli.event.utils.VerifyCardDialog;
import com.pelrania.myutils.EditTextWatcher;
import com.dalmenex.mvp.bean.CardBean;
import com.dalmenex.mvp.bean.RecordBean;
import com.dalmenex.mvp.bean.SLBean;
import com.dalmenex.mvp.contract.BankContract;
import com.dalmenex.mvp.contract.RecordContract;
import com.dalmenex.mvp.presenter.BankPresenter;
import com.dalmenex.mvp.presenter.RecordPresenter;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for both presenters, so it must implement every callback of both contracts,
 * although several are left empty here.
 */
public class CardRepaymentActivity extends BaseMvpActivity implements View.OnClickListener,RecordContract.View, BankContract.View {
    private RecordPresenter recordPresenter;//交易记录 Presenter
    private BankPresenter bankPresenter;//银行卡 Presenter
    String integralName;//黄金名称
    /**
     * Multiplier between the amount typed on screen and the value sent to the server; it is also
     * the divisor for the fee values returned in onSLBean.
     */
    private int integralRate;//黄金比例

    /**
     * Set either by onCardList or by the card picker result; startRepayment refuses to continue
     * while it is null or has an empty id.
     */
    private CardBean selectedCard;//选中的银行卡
    /**
     * Starts false, so submitting without tapping the check icon shows a toast.
     */
    private boolean agreementChecked;//协议是否选择
    private LinearLayout addCardLayout;//信用卡添加layout
    private ImageView bankIcon;//银行icon
    private TextView bankNameText;//银行名
    private TextView bankNumberText;//银行卡号
    private LinearLayout cardLayout;//信用卡展示layout
    private TextView integralText;//黄金可用金额
    private EditText moneyInput;//输入还款金额
    private TextView allButton;//全部 按钮
    TextView totalMoneyText;//收到还款 金额
    TextView taxText;//增值税 比例
    TextView serviceText;//服务费 比例
    TextView discountText;//bounty折扣 比例
    /**
     * Typed repayment amount as a string; loadTaxRate and startRepayment parse it with
     * Double.parseDouble, so it must hold a number whenever either runs.
     */
    String amount;//还款金额
    TextView priceText;//收到还款
    private ImageView askIcon;//帮助 图标
    private TextView accountTimeText;//到账时间
    double taxFee;//增值税费用 比例
    double serviceFee;//平台服务费费用 比例
    double bountyRatio;//黄金比例 数值
    private ImageView checkIcon;//选择协议
    private TextView agreementText;//协议
    private TextView integralNameText;//黄金名称
    TextView exchangeButton;//提交
    /**
     * Parsed from the balance string in initViews; new BigDecimal throws NumberFormatException if
     * that string is not numeric.
     */
    BigDecimal balance;//黄金 全部金额

    private void loadCardList() {
        bankPresenter.getCardList();
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new RepaymentHandler(this);

    /**
     * 获取 增值税比例
     */
    final void loadTaxRate() {
        // Requires amount to hold a parseable number. The product is rounded to a long, e.g.
        // amount "12.5" with integralRate 100 sends "1250".
        recordPresenter.getTaxRate("0", Math.round(Double.parseDouble(amount) * integralRate) + "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_repayment;
    }

    private void bindViews() {
        findTitleViews();
        addCardLayout = findViewById(R.id.llAddCard);
        bankIcon = findViewById(R.id.ivIcon);
        bankNameText = findViewById(R.id.tvBankName);
        bankNumberText = findViewById(R.id.tvBankNumber);
        cardLayout = findViewById(R.id.llCard);
        integralText = findViewById(R.id.tvIntegral);
        moneyInput = findViewById(R.id.etMoney);
        allButton = findViewById(R.id.tvAll);
        taxText = findViewById(R.id.tvTax);
        serviceText = findViewById(R.id.tvService);
        discountText = findViewById(R.id.tvDiscount);
        priceText = findViewById(R.id.tvPrice);
        askIcon = findViewById(R.id.ivAsk);
        accountTimeText = findViewById(R.id.tvAccountTime);
        checkIcon = findViewById(R.id.ivCheck);
        agreementText = findViewById(R.id.tvRepaymentAgreement);
        totalMoneyText = findViewById(R.id.tvTotalMoney);
        integralNameText = findViewById(R.id.tvIntegralName);
        exchangeButton = findViewById(R.id.tvExchange);
        checkIcon.setOnClickListener(this);
        exchangeButton.setOnClickListener(this);
        addCardLayout.setOnClickListener(this);
        cardLayout.setOnClickListener(this);
        allButton.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        // Every edit of the amount field goes through EditTextWatcher to a RepaymentInputListener
        // that holds this activity.
        moneyInput.addTextChangedListener(new EditTextWatcher(moneyInput).init().setListener(new RepaymentInputListener(this)));
    }

    @Override
    protected void initViews() {
        recordPresenter = new RecordPresenter(this, this);
        bankPresenter = new BankPresenter(this, this);
        bindViews();
        // The screen title is supplied by the caller as the "title" extra.
        setTitleText(getIntent().getStringExtra("title"));
        rightTextView.setText("兑换记录");
        rightTextView.setOnClickListener(this);
        // The unit name is appended to every amount label, so it is read before any label is
        // filled.
        integralName = UserManager.getInstance().getIntegralName();
        integralRate = UserManager.getInstance().getIntegralRate();
        integralText.setText(UserManager.getInstance().getBountyBalanceDoubleQian() + integralName);
        integralNameText.setText(integralName);
        priceText.setText("0.00" + integralName);
        balance = new BigDecimal(UserManager.getInstance().getBountyBalanceString());

        // The submit button starts greyed and disabled.
        exchangeButton.setBackgroundResource(R.drawable.sp_r_18_d8);
        exchangeButton.setEnabled(false);
        // Unverified users get the verification dialog instead, so no card list is requested and
        // selectedCard stays null until a card is picked or added.
        if (UserManager.getInstance().getLastUserInfo().getIs_verified() == 0) {
            VerifyCardDialog.createDialog(this).show();
        } else {
            loadCardList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the card picker launched on llCard; -1 is the value of
        // RESULT_OK.
        if (requestCode == 1 && -1 == resultCode) {
            if (data != null) {
                // The chosen card replaces whatever onCardList selected earlier.
                selectedCard = (CardBean) data.getSerializableExtra("bean");
                bankNameText.setText(selectedCard.getBank_name());
                ImageLoader.getInstance().loadActivityImage(this, selectedCard.getBank_logo(), bankIcon);
                String cardNumber = selectedCard.getCard_number();
                // Only the last four digits are shown; the card number needs at least four
                // characters or substring throws StringIndexOutOfBoundsException.
                String last4Digits = cardNumber.substring(cardNumber.length() - 4);
                bankNumberText.setText("**** **** **** " + last4Digits);
            }
        }
        // Request code 2 comes from the add-card screen, and a new card means the list is fetched
        // again so onCardList can pick from it.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            loadCardList();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            // Tapping toggles agreementChecked and swaps the check icon to match.
            case R.id.ivCheck:
                // 是否 勾选 同意
                if (agreementChecked) {
                    agreementChecked = false;
                    checkIcon.setImageResource(R.drawable.ic_experts_gou);
                } else {
                    agreementChecked = true;
                    checkIcon.setImageResource(R.drawable.ic_gou_999);
                }
                break;
            case R.id.tvExchange:
                startRepayment();
                break;
            case R.id.llAddCard:
                intent = new Intent(this, MyCardAddActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.llCard:
                intent = new Intent(this, MyCardActivity.class).putExtra("type", 1);
                startActivityForResult(intent, 1);
                break;
            // Fills the field with the full balance string and puts the cursor at the end, so the
            // input listener sees the whole balance as the amount.
            case R.id.tvAll:
                moneyInput.setText(UserManager.getInstance().getBountyBalanceString());
                moneyInput.setSelection(moneyInput.getText().toString().length());
                break;
            case R.id.tvBtn:
                openRecordList();
                break;
            case R.id.tvRepaymentAgreement://打开协议页面
                openWebPage("/card", R.string.card_protocol);
                break;
        }
    }

    /**
     * 未勾选还款协议  下一步受限
     */
    private void startRepayment() {
        // Checks run in order: agreement, then amount, then card. Only the first failure is
        // reported.
        if (!agreementChecked) {
            T.ToastShow("未勾选信用卡还款协议");
        } else if (TextUtils.isEmpty(amount)) {
            T.ToastShow("还款金额不能为空");
        } else {
            if (selectedCard == null || TextUtils.isEmpty(selectedCard.get_id())) {
                T.ToastShow("请选择信用卡");
            } else {
                Intent intent = new Intent(this, CodeEnterActivity.class);
                intent.putExtra("title", "信用卡还款");
                intent.putExtra("pay_channel", 22);
                intent.putExtra("card_id", selectedCard.get_id());
                // Math.round returns a long, which CodeEnterActivity reads with getLongExtra. For
                // example, amount "3.456" with integralRate 100 gives 345.6, which is sent as 346.
                intent.putExtra("amount", Math.round(Double.parseDouble(amount) * integralRate));
                // Type 0 makes CodeEnterActivity call repayment instead of exchangeGold.
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        }
    }

    /**
     * 打开还款记录页面
     */
    private void openRecordList() {
        Intent intent = new Intent(this, RecordListActivity.class);
        intent.putExtra("title", "还款记录");
        intent.putExtra("assort", "10");
        startActivity(intent);
    }

    /**
     * The contract callbacks from here to onCardBean have no work to do on this screen.
     */
    @Override
    public void onFailure(int code) {

    }

    @Override
    public void onSuccess(int code) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onOrderList(List<RecordBean> recordBeans) {

    }

    @Override
    public void onCardBean(CardBean cardBean) {

    }

    @Override
    public void onCardList(List<CardBean> cardBeans) {
        // Each credit card (card_type 1) overwrites the selection, and the loop stops at the first
        // one marked default. For cards [credit A, debit B, credit C default, credit D] the result
        // is C; with no default, the last credit card wins. If there is no credit card, both
        // layouts keep their current visibility.
        if (cardBeans != null && cardBeans.size() > 0) {
            for (CardBean cardBean : cardBeans) {
                if (cardBean.getCard_type() == 1) {
                    //信用卡
                    selectedCard = cardBean;
                    // Shows the card row and hides the add-card prompt once a credit card has been
                    // found.
                    cardLayout.setVisibility(View.VISIBLE);
                    addCardLayout.setVisibility(View.GONE);
                    bankNameText.setText(cardBean.getBank_name());
                    ImageLoader.getInstance().loadActivityImage(this, cardBean.getBank_logo(), bankIcon);
                    String card_number = cardBean.getCard_number();
                    String last4Digits = card_number.substring(card_number.length() - 4);
                    bankNumberText.setText("**** **** **** " + last4Digits);
                    if (cardBean.getIsDefault() == 1) {
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onSLBean(SLBean slBean) {
        if (slBean != null) {
            // Both fee values are divided by integralRate, the same factor amounts are multiplied
            // by before they are sent.
            taxFee = slBean.getTax_fee() / integralRate;//增值税费比例
            serviceFee = slBean.getService_fee() / integralRate;//平台服务费费 比例
            handler.sendEmptyMessage(2);
        } else {
            // A null result leaves the old ratios in taxFee and serviceFee unchanged.
            T.ToastShow("获取失败，请重新输入！");
        }
    }

    public void openWebPage(String location, int titleResId) {
        // Builds the payload {location, title, style} and posts it on the EventBus as an
        // EventMessage with code 3. A JSONException is only printed, and in that case nothing is
        // posted.
        JSONObject json = new JSONObject();
        try {
            json.put("location", location);
            json.put("title", BaseApplication.getAppContext().getString(titleResId));
            json.put("style", "default");
            EventBus.getDefault().post(new EventMessage(3, json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
