/*
 * Runs the code-entry step of quick login for a phone number passed in the "phone" argument. It
 * shows the number and counts down sixty seconds before a new SMS code may be requested. It then
 * submits the typed code, with an optional invitation code, through LoginPresenter. CodePresenter
 * and LoginPresenter both report back to the same onSuccess and onFailure, which tell results
 * apart only by the operation number. RegisterCountdownHandler drives the countdown by posting one
 * message a second, and it shares countdownSeconds and resendButton with the fragment.
 */
package com.braneno.jinli.event.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.bus.AccountEvent;
import com.braneno.jinli.event.bus.EventMessage;
import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.listener.StageChangeListener;
import com.braneno.jinli.event.utils.KeyboardUtils;
import com.dalmenex.mvp.contract.CodeContract;
import com.dalmenex.mvp.contract.LoginContract;
import com.dalmenex.mvp.presenter.CodePresenter;
import com.dalmenex.mvp.presenter.LoginPresenter;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.dalmenex.utils.T;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

public class RegisterFragment extends BaseFragment implements View.OnClickListener, CodeContract.View, LoginContract.View {

    /**
     * The only message what-value the countdown uses; the message carries no data, since each tick
     * reads countdownSeconds instead.
     */
    private final static int COUNTDOWN_MESSAGE_TAG = 1;
    private View rootView3;

    private StageChangeListener listener;
    private TextView phoneText;
    TextView verifyInput;
    private TextView resendButton;
    private EditText inviteInput;
    TextView loginButton;
    private RegisterCountdownHandler countdownHandler;

    private String phone;
    /**
     * Seconds left before resend becomes active. It starts at 60, drops by one on each handler
     * tick and is set back to 60 in the default branch of onSuccess.
     */
    private int countdownSeconds = 60;

    private CodePresenter codePresenter;
    private LoginPresenter loginPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments phone stays null; resendSms then refuses to send, and phoneText
            // and quickLogin receive null.
            phone = bundle.getString("phone");
        }
    }

    @Override
    protected void initViews() {
        codePresenter = new CodePresenter(getContext(), this);
        loginPresenter = new LoginPresenter(getContext(), this);

        bindViews();
    }

    protected void bindViews() {

        phoneText = rootView.findViewById(R.id.tvPhone);
        verifyInput = rootView.findViewById(R.id.etVerify);
        resendButton = rootView.findViewById(R.id.tvAgainSendVerify);
        inviteInput = rootView.findViewById(R.id.etInvitationCode);
        loginButton = rootView.findViewById(R.id.tvLogin);

        resendButton = rootView.findViewById(R.id.tvAgainSendVerify);
        verifyInput.addTextChangedListener(new PwdInputWatcher(this));
        // Login starts disabled; onFailure and the failed invite and agreement checks in
        // submitQuickLogin turn it back on.
        loginButton.setEnabled(false);
        loginButton.setOnClickListener(this);

        phoneText.setText(getString(R.string.send_verify, phone));
        resendButton.setText(getString(R.string.again_send_verify, countdownSeconds));
        resendButton.setOnClickListener(this);
        // Resend stays disabled through the countdown; only the handler's zero branch enables it.
        resendButton.setEnabled(false);

        countdownHandler = new RegisterCountdownHandler(this);
        // The first tick comes after one second and shows 59. The 60th shows 0, and the 61st,
        // about 61 seconds in, finds 0 and enables resend.
        countdownHandler.sendEmptyMessageDelayed(COUNTDOWN_MESSAGE_TAG, 1000);

        // The invite flag is a string preference compared with "true". Any other value, including
        // the "false" default, leaves the hint unchanged and the invite optional.
        if ("true".equals(SharedPreferencesHelper.getInstance().getString("awt.user.reg.invite", "false"))) {
            inviteInput.setHint("请输入邀请码");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    public void setListener(StageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending ticks so the handler does not update resendButton after the view is gone.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAgainSendVerify://重发验证码
                // Disabled before sending so a second tap cannot request another code; resendSms
                // re-enables it only when there is no phone number.
                resendButton.setEnabled(false);
                resendSms();
                break;
            case R.id.tvLogin://登录
                // Disabled before submitting so a second tap cannot send a second login; onFailure
                // or a failed check turns it back on.
                loginButton.setEnabled(false);
                submitQuickLogin();
                break;
        }
    }

    /**
     * Checks, in order, the typed code, then the invitation code when the preference requires it,
     * then the agreement flag on LoginActivity. A failed check shows a toast and returns without
     * calling the presenter. Only when every check passes is the keyboard hidden and quickLogin
     * called with the raw code and invite text.
     */
    private void submitQuickLogin() {
        String verify = verifyInput.getText().toString();
        if (TextUtils.isEmpty(verify)) {
            T.ToastShow(getContext(), "验证码不能为空", Toast.LENGTH_SHORT);
            return;
        }
        String invite = inviteInput.getText().toString();
        if ("true".equals(SharedPreferencesHelper.getInstance().getString("awt.user.reg.invite", "false")) && TextUtils.isEmpty(invite)) {
            T.ToastShowContent("邀请码不能为空");
            loginButton.setEnabled(true);
            return;
        }
        if (!LoginActivity.agreementChecked) {
            T.ToastShowContent("需勾选用户协议");
            loginButton.setEnabled(true);
            return;
        }

        KeyboardUtils.hideSoftInput(BaseApplication.getAppContext(), loginButton);
        loginPresenter.quickLogin(phone, verify, invite);
    }

    private void resendSms() {
        if (TextUtils.isEmpty(phone)) {
            resendButton.setEnabled(true);
            return;
        }
        // Operation 1, the same value ShortcutLoginFragment passes for its first send.
        codePresenter.smsSend(phone, 1);
    }

    @Override
    public void onSuccess(int operation) {

        // Results are told apart by operation. 2 posts two bus events and then moves on, 3 only
        // moves on, and any other value restarts the 60-second countdown.
        switch (operation) {
            default:
                countdownSeconds = 60;
                resendButton.setTextColor(getResources().getColor(R.color.color_A1A1A1));
                resendButton.setText(getResources().getString(R.string.again_send_verify, countdownSeconds));
                // Resend could only be tapped after the tick chain stopped at zero, so this starts
                // one new chain.
                countdownHandler.sendEmptyMessageDelayed(COUNTDOWN_MESSAGE_TAG, 1000);
                break;
            case 2:
                EventBus.getDefault().post(new EventMessage(23));
                EventBus.getDefault().post(new AccountEvent(6));
                // Without a listener nothing more happens; otherwise control falls into case 3.
                if(null == listener)return;
                // falls through
            case 3:
                if(null == listener)return;
                // Reports stage 2 with the code "1" and the phone number; the listener decides
                // which screen follows.
                listener.onStageChanged("1", 2, phone);
                break;
        }
    }

    @Override
    public void onFailure(int operation) {
        // The same handling applies to every failed operation: only the login button is touched.
        loginButton.setEnabled(true);
    }

    public static class RegisterCountdownHandler extends Handler {

        /**
         * Weak so that a queued message does not keep the fragment alive.
         */
        private WeakReference<RegisterFragment> activityRef;

        public RegisterCountdownHandler(RegisterFragment activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RegisterFragment activity = activityRef.get();
            // A nonzero count shows the lowered value and schedules the next tick. Zero enables
            // resend, turns its text orange and schedules nothing, which ends the chain.
            if (activity.countdownSeconds != 0) {
                activity.resendButton.setTextColor(activity.getResources().getColor(R.color.color_7f7f7f));
                activity.resendButton.setText(activity.getString(R.string.again_send_verify, --activity.countdownSeconds));
                sendEmptyMessageDelayed(COUNTDOWN_MESSAGE_TAG, 1000);
            } else {
                activity.resendButton.setEnabled(true);
                activity.resendButton.setText(activity.getString(R.string.again_get_verify));
                activity.resendButton.setTextColor(activity.getResources().getColor(R.color.color_ff6600));
            }
        }
    }
}
