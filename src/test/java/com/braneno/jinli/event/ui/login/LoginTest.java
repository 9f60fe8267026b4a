/*
 * Walks the login flows on LoginActivity, ForgetPwdActivity and PwdLoginActivity against the test
 * server, reading the SMS codes it issued through lastSmsCode. On LoginActivity the phone step
 * adds a second fragment, and its type shows whether the number was new (RegisterFragment) or
 * already known (CodeLoginFragment). Tests fill that fragment, wait for the activity to finish,
 * and then check UserManager's last user. A wrong code is whichever of two fixed codes differs
 * from the issued one, so it can never match by chance. Consecutive steps go through click, which
 * sleeps past the screen's step guard.
 */
package com.braneno.jinli.event.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braneno.jinli.event.AccountSetup;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.TestServer;
import com.braneno.jinli.event.ui.login.forgetPwd.ForgetPwdActivity;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.dalmenex.utils.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;

/** Register, SMS login, forgotten password and password login on the login screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The server returned by TestServer.start for this test; it is queried for issued SMS codes.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        AccountSetup.loadParams();
    }

    /** Sends the phone number from the first step; answers the step the server's reply opened. */
    private static Fragment phoneStep(LoginActivity a, String mobile) {
        ((EditText) a.findViewById(R.id.etVerify)).setText(mobile);
        // Sends the number to the server; its reply decides which step opens.
        a.findViewById(R.id.tvLogin).performClick();
        // The reply adds a second fragment: index 0 is the phone step and index 1 is the step just
        // opened.
        TestServer.await(() -> a.getSupportFragmentManager().getFragments().size() == 2);
        return a.getSupportFragmentManager().getFragments().get(1);
    }

    /** LoginActivity ignores a step that follows the previous one within 800 ms. */
    private static void click(View button) throws InterruptedException {
        // 850 ms clears the 800 ms guard with a 50 ms margin.
        Thread.sleep(850);
        button.performClick();
    }

    private static void awaitToast(String text) {
        TestServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registerWithSmsCode() throws Exception {
        String mobile = TestServer.newMobile();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Fragment step = phoneStep(a, mobile);
        assertTrue(step instanceof RegisterFragment);
        ((TextView) step.getView().findViewById(R.id.etVerify)).setText(server.lastSmsCode(mobile));
        click(step.getView().findViewById(R.id.tvLogin));
        // Finishing is the sign that registration was accepted and the screen closed.
        TestServer.await(a::isFinishing);
        assertEquals(mobile, UserManager.getInstance().getLastUserInfo().getMobile());
    }

    @Test
    public void wrongCodeOrClosedRegistrationIsRefused() throws Exception {
        String mobile = TestServer.newMobile();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View step = phoneStep(a, mobile).getView();
        ((TextView) step.findViewById(R.id.etVerify)).setText("000000".equals(server.lastSmsCode(mobile)) ? "111111" : "000000");
        click(step.findViewById(R.id.tvLogin));
        // A refused code shows a toast and keeps the screen open with no session.
        awaitToast("验证码错误");
        assertFalse(a.isFinishing());
        assertFalse(UserManager.getInstance().getLoginStatus());

        // With this stored flag set to "false", a new number is refused at the phone step, so no
        // second fragment is added.
        SharedPreferencesHelper.getInstance().putData("awt.user.reg", "false");
        LoginActivity b = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) b.findViewById(R.id.etVerify)).setText(TestServer.newMobile());
        b.findViewById(R.id.tvLogin).performClick();
        awaitToast("暂未开放注册");
        // Only the phone step remains after the refusal.
        assertEquals(1, b.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void smsLoginWithRegisteredNumber() throws Exception {
        String mobile = TestServer.register();
        // register leaves a session open; logging out makes the login flow run.
        UserManager.getInstance().logoutUserInfo();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Fragment step = phoneStep(a, mobile);
        // A known number leads to the code-login step rather than to registration.
        assertTrue(step instanceof CodeLoginFragment);
        ((EditText) step.getView().findViewById(R.id.vcView).findViewById(R.id.edit_text_view)).setText(server.lastSmsCode(mobile));
        click(step.getView().findViewById(R.id.tvLogin));
        TestServer.await(a::isFinishing);
        assertEquals(mobile, UserManager.getInstance().getLastUserInfo().getMobile());
    }

    @Test
    public void refusedSmsLoginCanBeTriedAgain() throws Exception {
        String mobile = TestServer.register();
        UserManager.getInstance().logoutUserInfo();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View step = phoneStep(a, mobile).getView();
        // The code entry is the edit field inside vcView, not vcView itself.
        EditText code = step.findViewById(R.id.vcView).findViewById(R.id.edit_text_view);
        code.setText("000000".equals(server.lastSmsCode(mobile)) ? "111111" : "000000");
        View login = step.findViewById(R.id.tvLogin);
        click(login);
        awaitToast("验证码错误");
        // After a refusal the button stays enabled, so the user can try again.
        assertTrue(login.isEnabled());
        // The code issued before is still accepted on the second attempt.
        code.setText(server.lastSmsCode(mobile));
        click(login);
        TestServer.await(a::isFinishing);
        assertEquals(mobile, UserManager.getInstance().getLastUserInfo().getMobile());
    }

    @Test
    public void forgottenPasswordThenPasswordLogin() {
        String mobile = TestServer.register();
        UserManager.getInstance().logoutUserInfo();
        ForgetPwdActivity f = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        ((EditText) f.findViewById(R.id.etPhone)).setText(mobile);
        f.findViewById(R.id.tvConfirm).performClick();
        // Sending the phone number adds the code fragment (2 in all); a correct code then adds the
        // reset fragment (3).
        TestServer.await(() -> f.getSupportFragmentManager().getFragments().size() == 2);
        View code = f.getSupportFragmentManager().getFragments().get(1).getView();
        ((EditText) code.findViewById(R.id.vcView).findViewById(R.id.edit_text_view)).setText(server.lastSmsCode(mobile));
        code.findViewById(R.id.tvConfirm).performClick();
        TestServer.await(() -> f.getSupportFragmentManager().getFragments().size() == 3);
        View reset = f.getSupportFragmentManager().getFragments().get(2).getView();
        ((EditText) reset.findViewById(R.id.etNewPwd)).setText("secret88");
        reset.findViewById(R.id.tvSave).performClick();
        TestServer.await(f::isFinishing);
        // A successful reset closes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(f).getResultCode());

        PwdLoginActivity p = Robolectric.buildActivity(PwdLoginActivity.class).setup().get();
        ((EditText) p.findViewById(R.id.etPhone)).setText(mobile);
        ((EditText) p.findViewById(R.id.etPwd)).setText("wrong-pass");
        p.findViewById(R.id.tvLogin).performClick();
        // The wrong password gets a toast and the screen stays open.
        awaitToast("账号或密码错误");
        assertFalse(p.isFinishing());
        ((EditText) p.findViewById(R.id.etPwd)).setText("secret88");
        p.findViewById(R.id.tvLogin).performClick();
        TestServer.await(p::isFinishing);
        // Success finishes with a result intent whose "login" extra is true.
        assertTrue(shadowOf(p).getResultIntent().getBooleanExtra("login", false));
        assertEquals(mobile, UserManager.getInstance().getLastUserInfo().getMobile());
    }
}
