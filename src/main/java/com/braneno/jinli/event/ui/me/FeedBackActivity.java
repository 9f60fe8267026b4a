/*
 * Collects feedback text and a contact field, with the contact prefilled from the last user's
 * mobile. The activity is its own TextWatcher for both inputs, so every edit recomputes the submit
 * button's state and colour in afterTextChanged. Submit checks both fields in turn and calls
 * FeedBackPresenter.feedBack with a null third argument. A success callback finishes the screen.
 */
package com.braneno.jinli.event.ui.me;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.dalmenex.mvp.contract.FeedBackContract;
import com.dalmenex.mvp.presenter.FeedBackPresenter;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

public class FeedBackActivity extends BaseMvpActivity implements View.OnClickListener, TextWatcher, FeedBackContract.View {

	private EditText feedbackInput;
	private LinearLayout photoView;

	private Button submitButton;
	private RecyclerView photoList;
	private LinearLayout imgContainer;
	private TextView hintText;
	private EditText contactInput;
	private FeedBackPresenter presenter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_feed_back;
	}

	@Override
	protected void initViews() {
		presenter = new FeedBackPresenter(this, this);
		findTitleViews();
		initFeedbackViews();
		setTitleText(R.string.title_feedback);
		photoView.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		// The watchers are registered before the contact is prefilled below, so that setText
		// already runs afterTextChanged and sets the initial button state.
		feedbackInput.addTextChangedListener(this);
		contactInput.addTextChangedListener(this);

		contactInput.setText(UserManager.getInstance().getLastUserInfo().getMobile());
	}

	private void initFeedbackViews() {
		feedbackInput = findViewById(R.id.etFeedBack);
		photoList = findViewById(R.id.recyclerView);
		photoView = findViewById(R.id.viewPhoto);
		hintText = findViewById(R.id.tvHint);
		imgContainer = findViewById(R.id.llImg);
		contactInput = findViewById(R.id.etContact);
		submitButton = findViewById(R.id.viewSubmit);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String feedback = feedbackInput.getText().toString();
		String contact = contactInput.getText().toString();

		// Enabled when either field has text.
		submitButton.setEnabled(!TextUtils.isEmpty(feedback) || !TextUtils.isEmpty(contact));
		// Orange only when both fields have text, so the button can be enabled yet grey. For
		// example, with empty feedback and a prefilled contact, a tap shows the empty-feedback
		// toast.
		submitButton.setTextColor((TextUtils.isEmpty(feedback) || TextUtils.isEmpty(contact)) ? getResources().getColor(R.color.color_B0B0B0) : getResources().getColor(R.color.color_ff6600));
	}

	@Override
	public void onSuccess(int type) {
		finish();
	}

	@Override
	public void onFailure(int type) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only delegates to super; this screen handles no results itself.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.viewSubmit:
				String feedback = feedbackInput.getText().toString();
				String contact = contactInput.getText().toString();
				// Feedback is checked before contact, and the fields are not trimmed, so
				// whitespace passes.
				if (TextUtils.isEmpty(feedback)) {
					T.ToastShowContent("意见反馈不能为空");
					return;
				}
				if (TextUtils.isEmpty(contact)) {
					T.ToastShowContent("联系方式不能为空");
					return;
				}

				// The fields are read again rather than reusing the locals, which hold the same
				// text.
				presenter.feedBack(contactInput.getText().toString(), feedbackInput.getText().toString(), null);
				break;
			case R.id.viewPhoto:
				break;
		}

	}
}
