/*
 * Second step of code login: the phone number arrives in the arguments and the user types the SMS
 * code. A Handler counts down 60 seconds once per second before resending is allowed. Completing
 * the code input enables the login button, which sends the code through LoginPresenter. The
 * fragment is the view for both CodePresenter and LoginPresenter, so onSuccess tells them apart by
 * act. Act 2 ends login and reports stage 2 to the callback. Any other act is taken as a sent code
 * and restarts the countdown.
 */
package com.braneno.jinli.event.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.bus.AccountEvent;
import com.braneno.jinli.event.bus.EventMessage;
import com.braneno.jinli.event.listener.StageChangeListener;
import com.braneno.jinli.event.utils.KeyboardUtils;
import com.pelrania.myutils.views.verificationCode.VerifyCodeView;
import com.dalmenex.mvp.contract.CodeContract;
import com.dalmenex.mvp.contract.LoginContract;
import com.dalmenex.mvp.presenter.CodePresenter;
import com.dalmenex.mvp.presenter.LoginPresenter;
import com.dalmenex.utils.T;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

public class CodeLoginFragment extends BaseFragment implements View.OnClickListener,
        VerifyCodeView.InputCompleteListener, CodeContract.View, LoginContract.View {

    private CodePresenter codePresenter;
    private LoginPresenter loginPresenter;
    private VerifyCodeView codeInput;
    private TextView tvPhone;
    private TextView tvLogin;
    private TextView tvResend;
    private CountdownHandler countdownHandler;
    /**
     * Seconds left before resend is allowed. The handler counts it down, and onSuccess sets it
     * back to 60 after a resend.
     */
    private int countdownSeconds = 60;//s
    /**
     * Read from the "phone" argument in onCreate; it stays null if no arguments were given.
     */
    private String phone;
    private StageChangeListener loginCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_code_login;
    }

    @Override
    protected void initViews() {
        codePresenter = new CodePresenter(getContext(), this);
        loginPresenter = new LoginPresenter(getContext(), this);
        initViews(rootView);
    }

    @Override
    public void onClick(View v) {
        // Each button disables itself on click so a double tap cannot send twice. The early
        // returns and onFailure turn it back on.
        switch (v.getId()) {
            case R.id.tvAgainSendVerify:
                tvResend.setEnabled(false);
                sendSmsCode();
                break;
            case R.id.tvLogin:
                tvLogin.setEnabled(false);
                login();
                break;
        }
    }

    private void login() {
        String code = codeInput.getEditContent();
        // An empty code is stopped here with a toast, and the button is enabled again for another
        // try.
        if (TextUtils.isEmpty(code)) {
            T.ToastShow(getContext(), "验证码不能为空", Toast.LENGTH_SHORT);
            tvLogin.setEnabled(true);
            return;
        }
        // The keyboard is hidden before the request so it does not cover the result.
        KeyboardUtils.hideSoftInput(getContext(), tvLogin);
        loginPresenter.smsLogin(phone, code);
    }

    private void sendSmsCode() {
        // Without a phone number no request is made, and the resend button is released again.
        if (TextUtils.isEmpty(phone)) {
            tvResend.setEnabled(true);
            return;
        }
        codePresenter.smsSend(phone, 1);
    }

    protected void initViews(View root) {
        tvLogin = root.findViewById(R.id.tvLogin);
        tvPhone = root.findViewById(R.id.tvPhone);
        tvResend = root.findViewById(R.id.tvAgainSendVerify);
        codeInput = root.findViewById(R.id.vcView);
        tvLogin.setOnClickListener(this);
        codeInput.setInputCompleteListener(this);
        // phone must already be set from the arguments in onCreate, or the text shows null.
        tvPhone.setText(getString(R.string.send_verify, phone));
        tvResend.setText(getString(R.string.again_send_verify, countdownSeconds));
        tvResend.setOnClickListener(this);
        // Resend stays disabled until the countdown reaches zero. The first tick is posted one
        // second from now.
        tvResend.setEnabled(false);
        countdownHandler = new CountdownHandler(this);
        countdownHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Static, holding the fragment only through a WeakReference, so queued messages do not keep it
     * alive. Each message is one tick: above zero it decrements, redraws and posts the next tick a
     * second later. At zero it enables resend and posts nothing, which ends the chain. From 60 the
     * text reads 59, 58 and so on; tick 60 shows 0 and tick 61 enables resend.
     */
    public static class CountdownHandler extends Handler {
        private WeakReference<CodeLoginFragment> fragmentRef;

        public CountdownHandler(CodeLoginFragment login) {
            fragmentRef = new WeakReference<>(login);
        }

        @Override
        public void handleMessage(Message msg) {
            CodeLoginFragment login = fragmentRef.get();
            if (login.countdownSeconds == 0) {
                login.tvResend.setEnabled(true);
                login.tvResend.setText(login.getString(R.string.again_get_verify));
                login.tvResend.setTextColor(login.getResources().getColor(R.color.color_ff6600));
            } else {
                login.tvResend.setTextColor(login.getResources().getColor(R.color.color_7f7f7f));
                // The pre-decrement makes the label show the new value, so the first tick after 60
                // shows 59.
                login.tvResend.setText(login.getString(R.string.again_send_verify, --login.countdownSeconds));
                sendEmptyMessageDelayed(1, 1000);
            }
        }
    }

    /**
     * Called by the code view once the code is fully typed; it turns the login button on with the
     * theme color.
     */
    @Override
    public void onInputComplete() {
        tvLogin.setEnabled(true);
        tvLogin.setBackgroundColor(getResources().getColor(R.color.color_theme));
        tvLogin.setTextColor(getResources().getColor(R.color.white));

    }

    @Override
    public void onInputIncomplete() {
        tvLogin.setEnabled(false);
        tvLogin.setBackgroundColor(getResources().getColor(R.color.color_efefef));
        tvLogin.setTextColor(getResources().getColor(R.color.color_7f7f7f));

    }

    public void setLoginCallback(StageChangeListener loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            phone = bundle.getString("phone");
        }
    }

    /**
     * Act 2 is the login result. It posts EventMessage(23) and AccountEvent(6), then reports stage
     * 2 to the callback; LoginActivity handles any stage other than 1 by finishing.
     */
    @Override
    public void onSuccess(int act) {
        if (act == 2) {
            EventBus.getDefault().post(new EventMessage(23));
            EventBus.getDefault().post(new AccountEvent(6));
            if (loginCallback != null) {
                loginCallback.onStageChanged("1", 2, phone);
            }
        } else {
            // Any other act counts as a sent code. The countdown stopped at zero with no tick
            // pending, so one new message starts it again from 60.
            countdownSeconds = 60;
            tvResend.setTextColor(getResources().getColor(R.color.color_A1A1A1));
            tvResend.setText(getResources().getString(R.string.again_send_verify, countdownSeconds));
            countdownHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    public void onFailure(int act) {
        // Lets the user try the login again after an error.
        tvLogin.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending ticks so the handler does not touch views after they are gone.
        countdownHandler.removeCallbacksAndMessages(null);
    }

}
