/*
 * Last step of password recovery: it takes the phone number and code from the arguments, asks for
 * a new password and sends all three to UserPresenter.resetPassword. PasswordWatcher enables save
 * once the trimmed password has at least 6 characters. A successful reset reports stage 3, which
 * ForgetPwdActivity treats as the end of the flow.
 */
package com.braneno.jinli.event.ui.login.forgetPwd;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.listener.StageChangeListener;
import com.dalmenex.mvp.contract.UserContract;
import com.dalmenex.mvp.presenter.UserPresenter;

public class ResetPasswordFragment extends BaseFragment implements View.OnClickListener, UserContract.View {

    private StageChangeListener listener;
    TextView saveButton;
    EditText passwordInput;
    private String verifyCode;
    private String mobile;
    private UserPresenter userPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forget_iii;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            mobile = bundle.getString("mobile");
            // The code typed on the previous screen. Without arguments both fields stay null and
            // are sent as null.
            verifyCode = bundle.getString("verify");
        }
    }

    @Override
    protected void initViews() {
        userPresenter = new UserPresenter(getContext(), this);
        initViews(rootView);
    }

    private void initViews(View view) {
        passwordInput = view.findViewById(R.id.etNewPwd);
        saveButton = view.findViewById(R.id.tvSave);

        passwordInput.setFocusable(true);
        passwordInput.setFocusableInTouchMode(true);
        // Focus is requested before showSoftInput, because the keyboard is shown for the focused
        // field.
        passwordInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(passwordInput, 0);
        passwordInput.addTextChangedListener(new PasswordWatcher(this));

        saveButton.setOnClickListener(this);
        // Disabled until PasswordWatcher sees a long enough password.
        saveButton.setEnabled(false);
    }

    public void setListener(StageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // saveButton is the only view with this listener, so the view is not checked. The password
        // is trimmed, which matches the watcher's count.
        resetPassword(mobile, verifyCode, passwordInput.getText().toString().trim());
    }

    private void resetPassword(String mobile, String verifyCode, String password) {
        userPresenter.resetPassword(mobile, verifyCode, password);
    }

    @Override
    public void onSuccess(int operation) {
        if (listener != null) {
            // Stage 3 reaches the activity's final branch, which sets RESULT_OK and finishes.
            listener.onStageChanged("", 3,mobile);
        }
    }

    @Override
    public void onFailure(int operation) {
    }

}
