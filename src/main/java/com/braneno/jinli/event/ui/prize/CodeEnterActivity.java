/*
 * SMS-code step that authorises either a card repayment or a gold exchange. initViews requests a
 * code for the user's mobile. When the presenter reports success with a code other than 4001 or
 * 4003, the countdown starts and the keyboard opens. Entering a complete code calls repayment or
 * exchangeGold, depending on the "type" extra. Presenter results 4001 and 4003 open the result
 * screen and close this one.
 */
package com.braneno.jinli.event.ui.prize;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.utils.KeyboardUtils;
import com.dalmenex.mvp.bean.RecordBean;
import com.dalmenex.mvp.bean.SLBean;
import com.dalmenex.mvp.contract.CodeContract;
import com.dalmenex.mvp.contract.RecordContract;
import com.dalmenex.mvp.presenter.CodePresenter;
import com.dalmenex.mvp.presenter.RecordPresenter;
import com.dalmenex.utils.NumberUtils;
import com.dalmenex.utils.UserManager;
import com.wuyanhua.verificationcodeview.VerificationCodeView;

import java.lang.ref.WeakReference;
import java.util.List;

public class CodeEnterActivity extends BaseMvpActivity implements RecordContract.View, CodeContract.View, VerificationCodeView.OnVerificationCodeCompleteListener, View.OnClickListener {

    private TextView phoneText;
    private TextView codeButton;
    private VerificationCodeView codeView;
    /**
     * Seconds left before the resend button is enabled again; reset to 60 each time a code send
     * succeeds.
     */
    private int countdownSeconds = 60;
    private CountdownHandler countdownHandler;

    private CodePresenter codePresenter;
    private RecordPresenter recordPresenter;

    private void showResult(String title, int ok, String result, String result2) {
        // ok 0 means success here, which the result screen shows with its success icon.
        Intent intent = new Intent(this, CardRepaymentOkAndFailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("result", result);
        intent.putExtra("result2", result2);
        intent.putExtra("ok", ok);
        startActivity(intent);
        // Finishing here stops Back from returning to code entry after a result has been shown.
        finish();
    }

    private void sendSmsCode() {
        codePresenter.smsSend(UserManager.getInstance().getLastUserInfo().getMobile(), 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_enter;
    }

    private void bindViews() {
        findTitleViews();
        phoneText = findViewById(R.id.tvPhoneName);
        codeButton = findViewById(R.id.tvCode);
        codeView = findViewById(R.id.codeView);
        codeView.setOnVerificationCodeCompleteListener(this);
        codeButton.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        recordPresenter = new RecordPresenter(this, this);
        codePresenter = new CodePresenter(this, this);
        bindViews();
        setTitleText(getIntent().getStringExtra("title"));
        countdownHandler = new CountdownHandler(this);
        sendSmsCode();
    }

    @Override
    public void onVerificationCodeComplete(String code) {
        // Type 0 is set by the card repayment screen and uses the long "amount" extra. Any other
        // type runs exchangeGold with "number" and "type2" instead.
        if (getIntent().getIntExtra("type", 0) == 0) {
            recordPresenter.repayment(getIntent().getIntExtra("pay_channel", 22),//支付方式
                    getIntent().getStringExtra("card_id"),//银行卡id
                    getIntent().getLongExtra("amount", 0),//金额
                    code);
        } else {
            recordPresenter.exchangeGold(getIntent().getIntExtra("number", 0),//兑换数量
                    getIntent().getIntExtra("pay_channel", 22),//支付方式
                    getIntent().getStringExtra("card_id"),//银行卡id
                    code, getIntent().getStringExtra("type2"));
        }
    }

    @Override
    public void onVerificationCodeChanged(String content) {

    }

    @Override
    public void onClick(View v) {
        // codeButton is the only view given this listener, and it is disabled while the countdown
        // runs.
        sendSmsCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending messages stops countdown ticks from reaching a destroyed activity.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onFailure(int code) {
        String title = "";
        // 4001 and 4003 are the repayment and exchange results; any other failure code is ignored
        // and the screen stays open.
        switch (code) {
            case 4001:
                title = "信用卡还款";
                break;
            case 4003:
                title = "黄金兑换";
                break;
            default:
                return;
        }
        showResult(title, 1, "对不起！您的请求失败", "请联系客服人员 ");
    }

    @Override
    public void onSuccess(int code) {
        String title = "";
        switch (code) {
            case 4001:
                title = "信用卡还款";
                break;
            case 4003:
                title = "黄金兑换";
                break;
            // Any other success code is taken as a successful SMS send. The button shows "60s" at
            // once, and removeMessages(1) keeps repeated sends from running two tick chains.
            default:
                countdownSeconds = 60;
                codeButton.setEnabled(false);
                codeButton.setText(countdownSeconds + "s");
                codeButton.setGravity(Gravity.END);
                codeButton.setBackgroundColor(ContextCompat.getColor(CodeEnterActivity.this, R.color.white));
                countdownHandler.removeMessages(1);
                countdownHandler.sendEmptyMessageDelayed(1, 1000);
                // The mobile number is shown masked through NumberUtils.getStarMobile.
                phoneText.setText(NumberUtils.getStarMobile(UserManager.getInstance().getLastUserInfo().getMobile()));
                KeyboardUtils.showSoftInput(codeView.getEditText());
                return;
        }
        showResult(title, 0, "提交成功，您的业务处理中", "待工作人员1-3个工作日审核 ");
    }

    @Override
    public void onOrderList(List<RecordBean> recordBeans) {

    }

    @Override
    public void onSLBean(SLBean slBean) {

    }

    /**
     * Holds the activity only through a WeakReference, so pending delayed messages do not keep the
     * activity reachable.
     */
    public static class CountdownHandler extends Handler {
        private WeakReference<CodeEnterActivity> activityRef;

        public CountdownHandler(CodeEnterActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Get the activity reference from the WeakReference
            CodeEnterActivity activity = activityRef.get();
            if (activity.countdownSeconds != 0) {
                // Post-decrement shows the value before lowering it. Starting at 60, the first
                // tick shows 60 again, then 59 down to 1, and the tick that finds 0 restores the
                // resend button.
                activity.codeButton.setText((activity.countdownSeconds--) + "s");
                activity.codeButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                activity.codeButton.setGravity(Gravity.END);
                sendEmptyMessageDelayed(1, 1000);
            } else {
                activity.codeButton.setEnabled(true);
                activity.codeButton.setText("重新发送");
                activity.codeButton.setBackgroundResource(R.drawable.sp_code_enter_cxfs);
                activity.codeButton.setGravity(Gravity.CENTER);
            }
        }
    }

}
