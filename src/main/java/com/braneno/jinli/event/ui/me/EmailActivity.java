/*
 * Edits the user's email without saving it. The field is prefilled from UserManager's last user
 * info. On save, the trimmed text is returned to the caller as the "email" extra with RESULT_OK,
 * and the activity finishes; the caller is responsible for storing it.
 */
package com.braneno.jinli.event.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.utils.KeyboardUtils;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

public class EmailActivity extends BaseMvpActivity implements View.OnClickListener {

	private EditText emailInput;
	private TextView saveButton;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_email;
	}

	@Override
	protected void initViews() {
		// Views are looked up first because bindListeners and initEmailInput both use the fields
		// it sets.
		initEmailViews();
		bindListeners();
		initEmailInput();
	}

	private void initEmailInput() {
		setTitleText("邮箱修改");
		emailInput.setText(UserManager.getInstance().getLastUserInfo().getEmail());
		// Puts the cursor at the end of the prefilled address.
		emailInput.setSelection(emailInput.getText().length());

	}

	private void bindListeners() {
		saveButton.setOnClickListener(this);
	}

	private void initEmailViews() {
		findTitleViews();
		emailInput = findViewById(R.id.etEmail);
		saveButton = findViewById(R.id.tvSave);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tvSave:
				// Text that is only whitespace counts as empty. No format check is made on the
				// address.
				if(!emailInput.getText().toString().trim().equals("")){
					KeyboardUtils.hideSoftInput(this,saveButton);
					Intent intent = new Intent();
					intent.putExtra("email", emailInput.getText().toString().trim());
					setResult(Activity.RESULT_OK, intent);
					finish();
				} else {
					T.ToastShow("请输入邮箱");
				}
				break;
		}
	}

}
