/*
 * Shows the detail of one record passed in the "orderList" extra. "assort" picks the layout: "10"
 * shows the repayment detail, and any other value shows the gold exchange detail. Each branch maps
 * its own status codes to a label, color and icon. Each branch also divides the stored amounts by
 * the user's integralRate. Both branches then show the masked card, the order number and the
 * creation time.
 */
package com.braneno.jinli.event.ui.prize;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.pelrania.myutils.TimeUtils;
import com.dalmenex.mvp.bean.RecordBean;
import com.dalmenex.utils.NumberUtils;
import com.dalmenex.utils.UserManager;

/**
 * 还款/兑换详情
 */
public class ReturnMoneyDetailActivity extends BaseMvpActivity {

    private ImageView statusIcon;
    private TextView statusText, goldNumberText, cardAmountText, hintText, timeText, totalMoneyText;
    private TextView taxText, serviceText, returnMoneyText, bankName,
            bankNumberLabel, bankNumber, orderNumber, moneyTitle;
    /**
     * Read from the intent and used without a null check, so the extra must be present.
     */
    private RecordBean orderBean;
    private String assort;
    private RelativeLayout topLayout;
    private LinearLayout goldDetailLayout,cardDetailLayout;

    /**
     * Uses integralRate as the divisor for every money field, so all record values are taken to be
     * in the same units that rate converts.
     */
    private void bindData() {
        int integralRate = UserManager.getInstance().getIntegralRate();
        String integralName = UserManager.getInstance().getIntegralName();
        orderBean = (RecordBean) getIntent().getSerializableExtra("orderList");
        assort = getIntent().getStringExtra("assort");

        // A missing "assort" extra makes equals throw on null.
        if (assort.equals("10")) {//还款详情
            setTitleText("还款详情");

            goldDetailLayout.setVisibility(View.GONE);
            cardDetailLayout.setVisibility(View.VISIBLE);

            // The same card number view is labelled "还款卡号" here and "银行卡号" in the exchange branch.
            bankNumberLabel.setText("还款卡号");
            hintText.setText("预计1-3个工作日到账");
            moneyTitle.setText("还款金额");
            // Price per unit in rate units times the count, for example price 50000, rate 100 and
            // number 2 give 1000.0.
            double result = orderBean.getPrice() / (double) integralRate * orderBean.getNumber();
            cardAmountText.setText(NumberUtils.thousands(result,true));

            // In the repayment branch, codes 1 and 4 share "待还款". Codes 2 and 5 also replace the
            // hint with the refund notice. Any other code keeps the text and icon from the layout.
            switch (orderBean.getStatus()) {
                case 0: //待审核
                    statusText.setText("待审核");
                    statusText.setTextColor(ContextCompat.getColor(this, R.color.color_4a4a4a));
                    statusIcon.setImageResource(R.drawable.ic_shenhezhong);
                    break;
                case 1: //待还款
                case 4:
                    statusText.setText("待还款");
                    statusText.setTextColor(ContextCompat.getColor(this, R.color.color_4a4a4a));
                    statusIcon.setImageResource(R.drawable.ic_shenhezhong);
                    break;
                case 2: //已拒绝
                    statusText.setText("已拒绝");
                    statusText.setTextColor(ContextCompat.getColor(this, R.color.color_3F454B));
                    statusIcon.setImageResource(R.drawable.ic_shibai);
                    hintText.setText("预计1-3个工作日退还到你的账户");
                    break;
                case 3: //还款成功
                    statusText.setText("还款成功");
                    statusText.setTextColor(ContextCompat.getColor(this, R.color.color_969BA1));
                    statusIcon.setImageResource(R.drawable.ic_yizhuzhang);
                    break;
                case 5: //还款失败
                    statusText.setText("还款失败");
                    statusText.setTextColor(ContextCompat.getColor(this, R.color.color_3F454B));
                    statusIcon.setImageResource(R.drawable.ic_shibai);
                    hintText.setText("预计1-3个工作日退还到你的账户");
                    break;
                default:
                    break;
            }

            // amount is shown in points with the name after it. price times number becomes the
            // returned money, and tax and fee are shown as yuan.
            totalMoneyText.setText(NumberUtils.thousands((double) orderBean.getAmount() / (double) integralRate, true) + " " + integralName);
            returnMoneyText.setText("¥ "+NumberUtils.thousands((double) orderBean.getPrice() / (double) integralRate * (double) orderBean.getNumber(), true) + "");
            taxText.setText("¥ "+NumberUtils.thousands((double) orderBean.getTax() / (double) integralRate, true));
            serviceText.setText("¥ "+NumberUtils.thousands((double) orderBean.getService_fee() / (double) integralRate, true));

        }else {//兑换详情
            setTitleText("黄金兑换");

            goldDetailLayout.setVisibility(View.VISIBLE);
            cardDetailLayout.setVisibility(View.GONE);

            bankNumberLabel.setText("银行卡号");
            // The gold count is shown as the raw number without conversion, unlike the money
            // fields.
            goldNumberText.setText(""+orderBean.getNumber());
            moneyTitle.setText("黄金总价");

            // In the exchange branch, codes 5 and 7 share "待回购" and codes 3 and 4 share "已发码".
            // Codes 2 and 8 show the refund hint, and only code 6 gets the done icon.
            switch (orderBean.getStatus()) {
                case 0: //待审核
                    statusText.setText("待审核");
                    statusText.setTextColor(ContextCompat.getColor(this, R.color.color_4a4a4a));
                    statusIcon.setImageResource(R.drawable.ic_shenhezhong);
                    break;
                case 1: //待发码
                    statusText.setText("待发码");
                    statusText.setTextColor(ContextCompat.getColor(this, R.color.color_4a4a4a));
                    statusIcon.setImageResource(R.drawable.ic_shenhezhong);
                    break;
                case 2: //已拒绝
                    statusText.setText("已拒绝");
                    statusText.setTextColor(ContextCompat.getColor(this, R.color.color_3F454B));
                    statusIcon.setImageResource(R.drawable.ic_shibai);
                    hintText.setText("预计1-3个工作日退还到你的账户");
                    break;
                case 5: //待回购
                case 7:
                    statusText.setText("待回购");
                    statusText.setTextColor(ContextCompat.getColor(this, R.color.color_4a4a4a));
                    statusIcon.setImageResource(R.drawable.ic_shenhezhong);
                    break;
                case 3: //已发码
                case 4:
                    statusText.setText("已发码");
                    statusText.setTextColor(ContextCompat.getColor(this, R.color.color_969BA1));
                    statusIcon.setImageResource(R.drawable.ic_shenhezhong);
                    break;
                case 6: //回购成功
                    statusText.setText("回购成功");
                    statusText.setTextColor(ContextCompat.getColor(this, R.color.color_969BA1));
                    statusIcon.setImageResource(R.drawable.ic_yizhuzhang);
                    break;
                case 8: //回购失败
                    statusText.setText("回购失败");
                    statusText.setTextColor(ContextCompat.getColor(this, R.color.color_3F454B));
                    statusIcon.setImageResource(R.drawable.ic_shibai);
                    hintText.setText("预计1-3个工作日退还到你的账户");
                    break;
                default:
                    break;
            }
            // Same four money lines as the repayment branch, so a change to one formula has to be
            // made in both.
            totalMoneyText.setText(NumberUtils.thousands((double) orderBean.getAmount() / (double) integralRate, true) + " " + integralName);
            returnMoneyText.setText("¥ "+NumberUtils.thousands((double) orderBean.getPrice() / (double) integralRate * (double) orderBean.getNumber(), true) + "");
            taxText.setText("¥ "+NumberUtils.thousands((double) orderBean.getTax() / (double) integralRate, true));
            serviceText.setText("¥ "+NumberUtils.thousands((double) orderBean.getService_fee() / (double) integralRate, true));
        }

        String card_number = orderBean.getCard_number();
        // Shows the last four characters; a card number shorter than four throws
        // StringIndexOutOfBoundsException.
        String newCardNo = card_number.substring(card_number.length() - 4);
        bankName.setText(orderBean.getBank_name());
        bankNumber.setText("**** **** **** " + newCardNo);
        orderNumber.setText(orderBean.getOrder_number());
        // create_time is turned into a string before TimeUtils formats it.
        timeText.setText(TimeUtils.formatTime(String.valueOf(orderBean.getCreate_time()), true));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentun_money_detail;
    }

    @Override
    protected void initViews() {
        // The views must be bound before bindData, which writes to every one of them.
        bindViews();
        bindData();
    }

    private void bindViews() {
        findTitleViews();
        statusIcon = findViewById(R.id.ivIcon);
        statusText = findViewById(R.id.tvStatus);

        goldNumberText = findViewById(R.id.reimbursement_detail_gold_num_tv);
        goldDetailLayout = findViewById(R.id.detail_gold_ll);
        cardAmountText = findViewById(R.id.reimbursement_detail_card_amount_tv);
        cardDetailLayout = findViewById(R.id.detail_card_ll);

        hintText = findViewById(R.id.tvHint);
        timeText = findViewById(R.id.tvTime);
        totalMoneyText = findViewById(R.id.tvTotalMoney);
        taxText = findViewById(R.id.tvTax);
        serviceText = findViewById(R.id.tvService);
        returnMoneyText = findViewById(R.id.tvReturnMoney);
        bankName = findViewById(R.id.tvBankName);
        bankNumberLabel = findViewById(R.id.tvHintBankNumber);
        bankNumber = findViewById(R.id.tvBankNumber);
        orderNumber = findViewById(R.id.tvOrderNo);

        moneyTitle = findViewById(R.id.tvMoneyTitle);
    }
}
