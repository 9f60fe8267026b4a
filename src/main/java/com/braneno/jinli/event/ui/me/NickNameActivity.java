/*
 * Lets the user edit their nickname. The field is prefilled from the cached user info. Save sends
 * a non-blank entry through UserPresenter.update, and when the presenter reports success the page
 * returns RESULT_OK to its caller and closes. initViews must create the presenter and find the
 * views before initNickname writes into the field.
 */
package com.braneno.jinli.event.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.utils.KeyboardUtils;
import com.dalmenex.mvp.contract.UserContract;
import com.dalmenex.mvp.presenter.UserPresenter;
import com.dalmenex.utils.T;
import com.dalmenex.utils.UserManager;

public class NickNameActivity extends BaseMvpActivity implements View.OnClickListener, UserContract.View
{
    private UserPresenter userPresenter;
    private TextView saveView;
    private EditText nameInput;

    private void initNickname()
    {
        setTitleText("昵称修改");
        nameInput.setText(UserManager.getInstance().getLastUserInfo().getNickname());
        // Puts the cursor after the prefilled name so typing continues at its end.
        nameInput.setSelection(nameInput.getText().length());
    }

    private void bindListeners()
    {
        saveView.setOnClickListener(this);
    }

    private void findViews()
    {
        findTitleViews();
        nameInput = findViewById(R.id.etName);
        saveView = findViewById(R.id.tvSave);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_nick_name;
    }

    @Override
    protected void initViews()
    {
        this.userPresenter = new UserPresenter(this, this);
        findViews();
        bindListeners();
        initNickname();

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tvSave:
                // The blank check uses the trimmed text, so input made only of spaces gets the
                // toast. The value sent is the untrimmed text, so " Li " goes out with its spaces.
                if (!nameInput.getText().toString().trim().equals(""))
                {
                    KeyboardUtils.hideSoftInput(this, saveView);
                    // Only the first argument carries data here; the other three are passed as
                    // null.
                    userPresenter.update(nameInput.getText()
                            .toString(), null, null, null);
                }else {
                    T.ToastShow("请输入昵称");
                }

                break;
        }
    }


    @Override
    public void onSuccess(int position)
    {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * On failure nothing happens, so the page stays open with the typed name.
     */
    @Override
    public void onFailure(int position)
    {

    }
}
