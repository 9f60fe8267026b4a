/*
 * Runs the login flow as a stack of fragments in fmLogin, starting with ShortcutLoginFragment.
 * Every fragment is added and put on the back stack, so the first one sits at a count of 1. The
 * back key and the close button pop one level, or finish the activity when only that first entry
 * is left. onStageChanged, the callback for the fragments, pushes either RegisterFragment or
 * CodeLoginFragment for stage 1 and finishes the activity for any other stage. Password login runs
 * in PwdLoginActivity, started with request code 17.
 */
package com.braneno.jinli.event.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.listener.StageChangeListener;
import com.braneno.jinli.event.utils.KeyboardUtils;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.dalmenex.utils.T;

public class LoginActivity extends BaseMvpActivity implements View.OnClickListener, StageChangeListener {
    private RegisterFragment pwdLoginFragment;
    private ImageView checkIcon;
    /**
     * Static, so the checked state is shared by every LoginActivity and lasts as long as the
     * process. It starts checked.
     */
    static boolean agreementChecked = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Back is acted on at ACTION_DOWN. ACTION_UP is consumed as well, so the default back handling
     * never also finishes the activity. Other keys pass through to super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // At a count of 1 or less only the first fragment is left. Popping it would leave
                // an empty container, so the activity finishes instead.
                if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                    finish();
                    return true;
                }
                // The agreement row belongs only to RegisterFragment, so it is hidden before going
                // back.
                findViewById(R.id.llUserXY).setVisibility(View.GONE);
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
        ShortcutLoginFragment shortcutLoginFragment = new ShortcutLoginFragment();
        shortcutLoginFragment.setListener(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // The first fragment also goes on the back stack, which is why the back and close checks
        // compare against 1.
        addFragment(beginTransaction, shortcutLoginFragment);
        findViewById(R.id.ivClose).setOnClickListener(this);
        findViewById(R.id.tvPwdLogin).setOnClickListener(this);
        findViewById(R.id.tvUserAgreement).setOnClickListener(this);
        findViewById(R.id.tvPrivacyPolicy).setOnClickListener(this);
        findViewById(R.id.llUserXY).setVisibility(View.GONE);
        checkIcon = findViewById(R.id.ivCheck);
        // The icon shows the static state, which may have been unchecked by an earlier instance.
        checkIcon.setImageResource(agreementChecked ? R.drawable.ic_login_check_xy_p : R.drawable.ic_login_check_xy_n);
        checkIcon.setOnClickListener(this);
    }

    private void addFragment(FragmentTransaction beginTransaction, Fragment fragment) {
        beginTransaction.add(R.id.fmLogin, fragment);
        beginTransaction.addToBackStack(null);
        beginTransaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 17 is the password login screen. It finishes this activity only when the result
        // says login is true. PwdLoginActivity's verify-login button returns false, so the user
        // stays here.
        if (requestCode == 17 && data != null) {
            if (data.getBooleanExtra("login", false)) {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPwdLogin:
                Intent intent = new Intent(this, PwdLoginActivity.class);
                startActivityForResult(intent, 17);
                break;
            case R.id.tvUserAgreement:
                onLoginCancel("/license", R.string.title_license);
                break;
            case R.id.tvPrivacyPolicy:
                onLoginCancel("/privacyagree", R.string.title_policy);
                break;
            case R.id.ivCheck:
                if (agreementChecked) {
                    checkIcon.setImageResource(R.drawable.ic_login_check_xy_n);
                    agreementChecked = false;
                } else {
                    agreementChecked = true;
                    checkIcon.setImageResource(R.drawable.ic_login_check_xy_p);
                }
                break;
            case R.id.ivClose:
                // Same rule as the back key: pop when more than the first fragment is stacked,
                // otherwise finish.
                if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    findViewById(R.id.llUserXY).setVisibility(View.GONE);
                    getSupportFragmentManager().popBackStack();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * -1 means no stage change has been accepted yet, so the first call always passes.
     */
    private long lastStageChangeTime = -1;

    @Override
    public void onStageChanged(String type, int stage, String phoneNum) {
        // ignore stage changes arriving within 800 ms of the previous one
        if (lastStageChangeTime > 0 && lastStageChangeTime + 800 > System.currentTimeMillis()) {
            return;
        }
        // Only accepted calls move the timestamp. With a call accepted at t, one at t+500 is
        // dropped and one at t+900 is accepted.
        lastStageChangeTime = System.currentTimeMillis();
        // The agreement row is hidden by default and shown again only for registration.
        findViewById(R.id.llUserXY).setVisibility(View.GONE);
        switch (stage) {
            case 1: {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                BaseFragment fragment;
                Bundle bundle = new Bundle();
                bundle.putString("phone", phoneNum);
                // Type "0" means registration. It is allowed only when the stored "awt.user.reg"
                // flag is not "false", and the default is "false", so a missing flag shows a toast
                // and pushes nothing.
                if ("0".equals(type)) {
                    String reg = SharedPreferencesHelper.getInstance().getString("awt.user.reg", "false");
                    if ("false".equals(reg)) {
                        T.ToastShowContent("暂未开放注册");
                        return;
                    }
                    findViewById(R.id.llUserXY).setVisibility(View.VISIBLE);
                    pwdLoginFragment = new RegisterFragment();
                    pwdLoginFragment.setArguments(bundle);
                    pwdLoginFragment.setListener(this);
                    fragment = pwdLoginFragment;
                } else {
                    // Any other type goes to SMS code login for the given phone number.
                    CodeLoginFragment codeLoginFragment = new CodeLoginFragment();
                    codeLoginFragment.setArguments(bundle);
                    codeLoginFragment.setLoginCallback(this);
                    fragment = codeLoginFragment;
                }
                addFragment(beginTransaction, fragment);
                break;
            }
            // Any stage other than 1 closes login. CodeLoginFragment sends stage 2 after a
            // successful login.
            default:
                finish();
                break;
        }
    }

    public void onLoginCancel(String url, int nameSrcId) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard the login fragments may have left open.
        KeyboardUtils.hideSoftInput(this, findViewById(R.id.ivClose));
    }
}
