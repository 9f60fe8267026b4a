/*
 * Phone and password login screen, started for a result by LoginActivity. The activity is the
 * TextWatcher for both inputs, so any edit re-checks the clear button and the login button. The
 * login button sends both values to LoginPresenter. onSuccess then posts the account events and
 * returns "login" true. The verify-login button returns "login" false, and a successful
 * ForgetPwdActivity result is passed straight up.
 */
package com.braneno.jinli.event.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.bus.AccountEvent;
import com.braneno.jinli.event.bus.EventMessage;
import com.braneno.jinli.event.ui.login.forgetPwd.ForgetPwdActivity;
import com.braneno.jinli.event.utils.KeyboardUtils;
import com.dalmenex.mvp.contract.LoginContract;
import com.dalmenex.mvp.presenter.LoginPresenter;

import org.greenrobot.eventbus.EventBus;

public class PwdLoginActivity extends BaseMvpActivity implements View.OnClickListener, TextWatcher, LoginContract.View {

    private ImageView closeButton;
    private EditText phoneInput;
    private ImageView clearPhoneButton;
    private EditText pwdInput;
    private ImageView clearPwdButton;
    private ImageView visibleToggle;
    private TextView loginButton;
    private TextView verifyLoginButton;
    private TextView forgetPwdButton;
    private LoginPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_login;
    }

    @Override
    protected void initViews() {
        presenter = new LoginPresenter(this, this);
        bindViews();
        closeButton.setOnClickListener(this);
        phoneInput.addTextChangedListener(this);
        clearPhoneButton.setOnClickListener(this);
        pwdInput.addTextChangedListener(this);
        clearPwdButton.setOnClickListener(this);
        visibleToggle.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        verifyLoginButton.setOnClickListener(this);
        forgetPwdButton.setOnClickListener(this);
        // The button stays off until afterTextChanged sees a phone number and a password of at
        // least six characters.
        loginButton.setEnabled(false);
    }

    private void bindViews() {
        closeButton = findViewById(R.id.ivClose);
        phoneInput = findViewById(R.id.etPhone);
        clearPhoneButton = findViewById(R.id.imgClearPhone);
        pwdInput = findViewById(R.id.etPwd);
        clearPwdButton = findViewById(R.id.imgClearPwd);
        visibleToggle = findViewById(R.id.imgVisible);
        loginButton = findViewById(R.id.tvLogin);
        verifyLoginButton = findViewById(R.id.tvVerifyLogin);
        forgetPwdButton = findViewById(R.id.tvForgetPwd);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the ForgetPwdActivity data unchanged, so LoginActivity sees "login" true and
        // finishes too.
        if (requestCode == 17 && data != null) {
            if (data.getBooleanExtra("login", false)) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgClearPhone:
                phoneInput.setText("");
                break;
            case R.id.imgClearPwd:
                pwdInput.setText("");
                break;
            case R.id.imgVisible:
                // toggle between the plain and the masked password input type
                int inputType = pwdInput.getInputType();
                // The current type chooses both the icon and the new type. Each branch sets a type
                // the other branch tests for, so repeated taps alternate between the two values.
                visibleToggle.setImageDrawable(inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD ? getResources().getDrawable(R.drawable.ic_login_psd_no_see) : getResources().getDrawable(R.drawable.ic_login_psd_see));
                pwdInput.setInputType(inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Keeps the cursor at the end of the text after the input type changes.
                pwdInput.setSelection(pwdInput.getText().toString().length());
                break;
            case R.id.tvLogin:
                // No checks are done here; the button can only be pressed once afterTextChanged
                // has enabled it.
                presenter.login(phoneInput.getText().toString(), pwdInput.getText().toString());
                break;
            case R.id.tvVerifyLogin:
                // Going back to code login returns "login" false, which keeps LoginActivity open.
                finishWithResult(false);
                break;
            case R.id.tvForgetPwd:
                Intent intent = new Intent(this, ForgetPwdActivity.class);
                startActivityForResult(intent, 17);
                break;
            case R.id.ivClose:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Both inputs share this watcher, so every edit re-checks both fields, whichever one changed.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String phone = phoneInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            clearPhoneButton.setVisibility(View.GONE);
        } else {
            clearPhoneButton.setVisibility(View.VISIBLE);
        }
        String pwd = pwdInput.getText().toString();
        // The theme color needs exactly 11 phone characters and at least 6 password characters.
        loginButton.setBackgroundColor((phone.length() == 11 && pwd.length() >= 6) ? getResources().getColor(R.color.color_theme) : getResources().getColor(R.color.color_efefef));
        // Enabling needs a non-empty phone and a password of at least 6 characters. For example,
        // phone "13800000000" with password "12345" stays disabled.
        loginButton.setEnabled(!(TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd) || pwd.length() < 6) ? true : false);
    }


    /**
     * Hides the keyboard and always returns RESULT_OK; only the "login" extra tells success from
     * going back to code login.
     */
    private void finishWithResult(boolean isSuccess) {
        KeyboardUtils.hideSoftInput(BaseApplication.getAppContext(), loginButton);
        Intent intent = new Intent();
        intent.putExtra("login", isSuccess);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSuccess(int act) {
        // Posts the same two events as a successful SMS login in CodeLoginFragment, then returns
        // "login" true so LoginActivity finishes.
        EventBus.getDefault().post(new EventMessage(23));
        EventBus.getDefault().post(new AccountEvent(6));
        finishWithResult(true);
    }

    @Override
    public void onFailure(int act) {

    }
}
