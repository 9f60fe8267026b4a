/*
 * Password-change form with old, new and confirm fields. Submit validates the fields in a fixed
 * order, disables the button and calls UserPresenter.updatePassword. onSuccess logs the user out,
 * calls LoginChecker.requireLogin, returns RESULT_OK and finishes, while onFailure re-enables the
 * button. The forget-password link starts ForgetPwdActivity with request code 1, and a RESULT_OK
 * from it runs the same logout sequence. Text changes only recolour the submit button.
 */
package com.braneno.jinli.event.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.ui.login.forgetPwd.ForgetPwdActivity;
import com.braneno.jinli.event.utils.LoginChecker;
import com.dalmenex.mvp.contract.UserContract;
import com.dalmenex.mvp.presenter.UserPresenter;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

public class ModifyPasswordActivity extends BaseMvpActivity implements View.OnClickListener, TextWatcher, UserContract.View {

	private EditText oldPasswordInput;
	private EditText newPasswordInput;
	private EditText confirmPasswordInput;
	private TextView submitButton;
	private TextView forgetPwdText;
	private UserPresenter presenter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_modify_password;
	}

	@Override
	protected void initViews() {
		presenter = new UserPresenter(this, this);
		findTitleViews();
		initPasswordViews();
		setTitleText(R.string.title_userModifyPwd);
	}

	private void initPasswordViews() {
		oldPasswordInput = findViewById(R.id.etOldPassword);
		newPasswordInput = findViewById(R.id.etNewPassword);
		confirmPasswordInput = findViewById(R.id.etConfirmNewPassword);
		submitButton = findViewById(R.id.viewSubmit);
		forgetPwdText = findViewById(R.id.tvForgetPwd);

		submitButton.setOnClickListener(this);
		forgetPwdText.setOnClickListener(this);

		oldPasswordInput.addTextChangedListener(this);
		newPasswordInput.addTextChangedListener(this);
		confirmPasswordInput.addTextChangedListener(this);
	}

	/**
	 * Checks run in this order: old empty, new empty, new shorter than 6, confirm empty, then
	 * mismatch, and only the first failure's toast is shown. For example, a 5-character new
	 * password gets the length prompt even when confirm is empty. The old password has no length
	 * check.
	 */
	public void submitPasswordChange() {
		String oldPassword = oldPasswordInput.getText().toString();
		if (TextUtils.isEmpty(oldPassword)) {
			T.ToastShowContent(R.string.passwordNullPrompt);
			return;
		}
		String newPassword = newPasswordInput.getText().toString();
		if (TextUtils.isEmpty(newPassword)) {
			T.ToastShowContent(R.string.passwordNewErrorPrompt);
			return;
		}
		if (newPassword.length() < 6) {
			T.ToastShowContent(R.string.passwordLengthLess6Prompt);
			return;
		}

		String confirm = confirmPasswordInput.getText().toString();
		if (TextUtils.isEmpty(confirm)) {
			T.ToastShowContent(R.string.passwordConfirmNullPrompt);
			return;
		}
		if (!newPassword.equals(confirm)) {
			T.ToastShowContent(R.string.password2ErrorPrompt);
			return;
		}
		// Disabled while the request is pending to block repeat submits. onFailure re-enables it,
		// and onSuccess finishes the screen.
		submitButton.setEnabled(false);
		presenter.updatePassword(oldPassword, newPassword);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 1 matches the startActivityForResult call in onClick; any other result is ignored.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			// Runs the same logout, login-check, result and finish sequence as onSuccess.
			UserManager.getInstance().logoutUserInfo();
			LoginChecker.requireLogin(this);
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tvForgetPwd:
				Intent it = new Intent(this, ForgetPwdActivity.class);
				// Passes the "login" flag and the current user's mobile to the forget-password
				// screen.
				it.putExtra("login",true);
				it.putExtra("mobile",UserManager.getInstance().getLastUserInfo().getMobile());
				startActivityForResult(it, 1);
				break;
			case R.id.viewSubmit:
				submitPasswordChange();
				break;
		}

	}

	@Override
	public void onSuccess(int type) {
		T.ToastShowContent("修改密码成功，请重新登录！");
		// The logout comes before requireLogin, in the same order as in onActivityResult.
		UserManager.getInstance().logoutUserInfo();
		LoginChecker.requireLogin(this);
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	public void onFailure(int type) {
		submitButton.setEnabled(true);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// All three fields are read whatever field changed. Only the colour is set here; the
		// enabled state is left unchanged.
		String oldPassword = oldPasswordInput.getText().toString();
		String newPassword = newPasswordInput.getText().toString();
		String confirmPassword = confirmPasswordInput.getText().toString();

		if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
			submitButton.setTextColor(Color.parseColor("#B0B0B0"));
		} else {
			submitButton.setTextColor(Color.parseColor("#ff6600"));
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
