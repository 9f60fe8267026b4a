/*
 * Hosts the three-step password recovery: phone entry, code entry and new password. Each step is a
 * fragment added on top of the previous one in fmForget and pushed on the back stack. Each
 * fragment reports progress through onStageChanged, which builds the next fragment from the phone
 * number and, for the password step, the code. Any stage other than 1 or 2 ends the activity with
 * RESULT_OK. Back and the close icon follow one rule: pop while more than one entry is stacked,
 * otherwise finish.
 */
package com.braneno.jinli.event.ui.login.forgetPwd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.listener.StageChangeListener;

public class ForgetPwdActivity extends BaseMvpActivity implements View.OnClickListener, StageChangeListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is handled here rather than by the default path. On key down the activity finishes
        // when one or no entries remain, and otherwise pops one step. The key-up is consumed so
        // that the default handling does not act on the same press.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                    finish();
                    return true;
                }
                getSupportFragmentManager().popBackStack();
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.ivClose).setOnClickListener(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ForgetPhoneFragment fragment = new ForgetPhoneFragment();
        Bundle bundle = new Bundle();
        Intent intent = getIntent();
        // Passes on the caller's mobile and login flag; a missing "login" extra becomes false.
        bundle.putString("mobile", intent.getStringExtra("mobile"));
        bundle.putBoolean("login", intent.getBooleanExtra("login",false));
        fragment.setArguments(bundle);
        fragment.setListener(this);
        addFragment(transaction, fragment);
    }

    /**
     * Uses add, not replace, so earlier steps stay under the new one, and each step is its own
     * back stack entry. The first screen alone gives a count of 1.
     */
    private void addFragment(FragmentTransaction transaction, Fragment fragment) {
        transaction.add(R.id.fmForget, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose://关闭
                // With the code screen open the count is 2, so close returns to phone entry.
                if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * @param code   验证码
     * @param stage  1.已发送验证码 2.已输入验证码 其他.密码已重置
     * @param object 手机号
     */
    @Override
    public void onStageChanged(String code, int stage, String object) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("mobile", object);

        if (stage == 1) {
            VerifyCodeFragment fragment = new VerifyCodeFragment();
            fragment.setListener(this);
            fragment.setArguments(bundle);

            addFragment(transaction, fragment);
        }else if (stage == 2) {
            ResetPasswordFragment fragment = new ResetPasswordFragment();
            fragment.setListener(this);
            // Only the password step needs the code, which it sends along with the reset request.
            bundle.putString("verify", code);
            fragment.setArguments(bundle);
            addFragment(transaction, fragment);
        } else {
            // Reached from the stage 3 that ResetPasswordFragment reports after a successful
            // reset.
            setResult(RESULT_OK);
            finish();
        }
    }
}
