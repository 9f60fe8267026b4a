/*
 * First step of password recovery: the user types a phone number or finds it prefilled, and
 * confirm asks CodePresenter to send a code to it with operation 3. A successful send moves the
 * flow on by calling the listener with stage 1 and that number. ForgetPhoneWatcher controls the
 * look and enabled state of confirmButton and the visibility of clearButton through the
 * package-visible fields.
 */
package com.braneno.jinli.event.ui.login.forgetPwd;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.listener.StageChangeListener;
import com.braneno.jinli.event.utils.KeyboardUtils;
import com.dalmenex.mvp.contract.CodeContract;
import com.dalmenex.mvp.presenter.CodePresenter;

public class ForgetPhoneFragment extends BaseFragment implements View.OnClickListener, CodeContract.View {

    private StageChangeListener listener;

    TextView confirmButton;
    private CodePresenter codePresenter;
    ImageView clearButton;
    private EditText phoneInput;
    private String mobile;
    /**
     * Set from the "login" argument; mobile is used as a prefill only when this is true.
     */
    private boolean fromLogin;
    /**
     * Captured at send time so that a later edit of the field does not change the number passed
     * on.
     */
    private String sentPhone;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            mobile = bundle.getString("mobile");
            fromLogin = bundle.getBoolean("login", false);
        }

    }

    @Override
    protected void initViews() {
        codePresenter = new CodePresenter(getContext(), this);

        phoneInput = rootView.findViewById(R.id.etPhone);
        confirmButton = rootView.findViewById(R.id.tvConfirm);
        clearButton = rootView.findViewById(R.id.imgClear);
        // Hidden until the watcher sees text.
        clearButton.setVisibility(View.GONE);

        confirmButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        // Prefilled only when opened from login with a non-empty mobile. The watcher is attached
        // before this setText, so the prefill runs it.
        phoneInput.addTextChangedListener(new ForgetPhoneWatcher(this));
        if (fromLogin && !TextUtils.isEmpty(mobile)) {
            phoneInput.setText(mobile);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forget;
    }

    public void setListener(StageChangeListener pwdForgetFragmentListener) {
        this.listener = pwdForgetFragmentListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:
                // The number goes out as typed; the watcher enables confirm only at exactly 11
                // characters.
                sendCode(phoneInput.getText().toString());
                KeyboardUtils.hideSoftInput(getContext(), confirmButton);
                break;
            case R.id.imgClear:
                phoneInput.setText("");
                break;
        }
    }

    private void sendCode(String phone) {
        sentPhone = phone;
        codePresenter.smsSend(phone, 3);
    }

    @Override
    public void onSuccess(int operation) {
        // Every successful operation moves on; the only request this fragment makes is the code
        // send.
        submitPhone();
    }

    private void submitPhone() {
        if (listener != null) {
            // The phone number is the one the code was sent to when confirm was
            // tapped.
            listener.onStageChanged(null, 1, sentPhone);
        }
    }

    @Override
    public void onFailure(int operation) {
    }
}
