/*
 * Collects a phone number for quick login and asks CodePresenter to send it an SMS code. It then
 * reports the submitted number to the StageChangeListener so the next step can take over.
 * ShortcutPhoneWatcher only restyles submitButton while the number is typed; the length check that
 * gates sending is in onClick.
 */
package com.braneno.jinli.event.ui.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.listener.StageChangeListener;
import com.braneno.jinli.event.utils.KeyboardUtils;
import com.dalmenex.mvp.contract.CodeContract;
import com.dalmenex.mvp.presenter.CodePresenter;
import com.dalmenex.utils.T;

public class ShortcutLoginFragment extends BaseFragment implements View.OnClickListener, CodeContract.View {

    /**
     * Package-visible so that ShortcutPhoneWatcher can read it.
     */
    EditText phoneInput;
    TextView submitButton;
    private StageChangeListener listener;
    private CodePresenter codePresenter;

    /**
     * Set on each submit tap, so onSuccess passes on the number that was last submitted.
     */
    String phone;

    public void setListener(StageChangeListener l) {
        listener = l;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shortcut_login;
    }

    @Override
    protected void initViews() {

        codePresenter = new CodePresenter(getContext(), this);

        submitButton = rootView.findViewById(R.id.tvLogin);
        submitButton.setOnClickListener(this);

        phoneInput = rootView.findViewById(R.id.etVerify);
        phoneInput.addTextChangedListener(new ShortcutPhoneWatcher(this));
        rootView.findViewById(R.id.imgClear).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgClear://清除输入
                phoneInput.setText("");
                break;
            case R.id.tvLogin://登录
                KeyboardUtils.hideSoftInput(getContext(), submitButton);

                phone = phoneInput.getText().toString();
                // Only input shorter than 11 characters is rejected; longer input, for example 12
                // digits, is sent as typed.
                if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                    T.ToastShow(getContext(), R.string.phone_hint2, Toast.LENGTH_SHORT);
                    return;
                }
                // Operation 1, the same value RegisterFragment uses for a resend.
                codePresenter.smsSend(phone, 1);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(int operation) {
        if(listener != null){
            // Passes the operation number on as the code string, together with stage 1 and the
            // phone number.
            listener.onStageChanged(operation+"", 1, phone);
        }
    }

    @Override
    public void onFailure(int operation) {

    }
}
