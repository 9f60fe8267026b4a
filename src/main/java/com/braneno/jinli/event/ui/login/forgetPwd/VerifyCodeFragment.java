/*
 * Middle step of password recovery: it shows the number the code went to, counts down 60 seconds
 * before a new code may be requested and passes on the typed code when confirm is tapped.
 * VerifyCountdownHandler drives the countdown with one message a second and shares
 * countdownSeconds and resendButton with the fragment. VerifyInputListener enables confirm only
 * when the code view reports complete input. The code is not checked here; it is carried to the
 * reset request.
 */
package com.braneno.jinli.event.ui.login.forgetPwd;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.listener.StageChangeListener;
import com.pelrania.myutils.views.verificationCode.VerifyCodeView;
import com.dalmenex.mvp.contract.CodeContract;
import com.dalmenex.mvp.presenter.CodePresenter;

import java.lang.ref.WeakReference;

public class VerifyCodeFragment extends BaseFragment implements View.OnClickListener, CodeContract.View {

    private final static int COUNTDOWN_MESSAGE_TAG = 1;
    private TextView sendVerifyText;
    private TextView resendButton;
    TextView confirmButton;
    private VerifyCodeView codeView;
    /**
     * Seconds until resend turns active. It is 60 at start and after every successful send, and
     * drops by one on each tick.
     */
    private int countdownSeconds = 60;
    private StageChangeListener listener;
    private VerifyCountdownHandler countdownHandler;
    private String mobile;
    private CodePresenter codePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forget_ii;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            mobile = bundle.getString("mobile");
        }
    }

    @Override
    protected void initViews() {
        codePresenter = new CodePresenter(getContext(), this);
        initViews(rootView);
    }

    private void initViews(View view) {
        sendVerifyText = view.findViewById(R.id.tvSendVerify);
        codeView = view.findViewById(R.id.vcView);
        resendButton = view.findViewById(R.id.tvAgainSendVerify);
        confirmButton = view.findViewById(R.id.tvConfirm);
        sendVerifyText.setText(getString(R.string.send_verify, mobile));
        countdownHandler = new VerifyCountdownHandler(this);
        // The countdown starts right away. The first tick comes after one second and shows 59, and
        // the 61st, about 61 seconds in, finds 0 and activates resend.
        countdownHandler.sendEmptyMessageDelayed(COUNTDOWN_MESSAGE_TAG,1000);

        confirmButton.setOnClickListener(this);
        // Resend is clickable even while the countdown runs; onSuccess handles that by clearing
        // pending ticks.
        resendButton.setOnClickListener(this);
        // Only VerifyInputListener enables confirm, once the code view is complete.
        confirmButton.setEnabled(false);

        codeView.setInputCompleteListener(new VerifyInputListener(this));
    }

    public void setListener(StageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending ticks so the handler does not reach views after they are gone.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:
                if (listener != null) {
                    // Reports stage 2 with the typed code and the number, and the activity opens
                    // the password step with both.
                    listener.onStageChanged(codeView.getEditContent(),2, mobile);
                }
                break;
            case R.id.tvAgainSendVerify:
                sendCode(mobile);
                break;
        }
    }

    private void sendCode(String phone) {
        // Operation 3, the same value the phone step uses for its first send.
        codePresenter.smsSend(phone,3);
    }

    @Override
    public void onSuccess(int operation) {
        countdownSeconds = 60;
        // Disabled here and re-enabled only by the handler when the count reaches zero.
        resendButton.setEnabled(false);
        resendButton.setTextColor(getResources().getColor(R.color.color_A1A1A1));
        resendButton.setText(getResources().getString(R.string.again_send_verify, countdownSeconds));
        // Removing the pending tick first keeps a single chain. Without it, a resend during a
        // running countdown would add a second chain and the count would fall twice as fast.
        countdownHandler.removeMessages(COUNTDOWN_MESSAGE_TAG);
        countdownHandler.sendEmptyMessageDelayed(COUNTDOWN_MESSAGE_TAG,1000);
    }

    @Override
    public void onFailure(int operation) {
    }

    public static class VerifyCountdownHandler extends Handler {

        /**
         * Weak so that queued messages do not keep the fragment alive.
         */
        private WeakReference<VerifyCodeFragment> activityRef;

        public VerifyCountdownHandler(VerifyCodeFragment activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            VerifyCodeFragment activity = activityRef.get();
            // A nonzero count shows the lowered value and falls through to schedule the next tick.
            // Zero enables resend, turns its text orange and returns without scheduling, which
            // ends the chain.
            if (activity.countdownSeconds != 0) {
                activity.resendButton.setTextColor(activity.getResources().getColor(R.color.color_A1A1A1));
                activity.resendButton.setText(activity.getString(R.string.again_send_verify, --activity.countdownSeconds));
            } else {
                activity.resendButton.setEnabled(true);
                activity.resendButton.setText(activity.getString(R.string.again_get_verify));
                activity.resendButton.setTextColor(activity.getResources().getColor(R.color.color_ff6600));
                return;
            }
            sendEmptyMessageDelayed(COUNTDOWN_MESSAGE_TAG,1000);
        }
    }
}
