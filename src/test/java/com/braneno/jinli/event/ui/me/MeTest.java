/*
 * Exercises the Me tab and the screens it reaches: profile, nickname and email, real-name check,
 * password change, logout, points-to-coins exchange, account history and recharge. Each test runs
 * against the test server with a user from AccountSetup.user. The tab is hosted in a bare
 * FragmentActivity by me(). Other screens are built directly, and the intents they start are taken
 * from Robolectric shadows and passed by hand to the next screen, together with any results. Calls
 * behind LoginChecker must come at least 2 s after the previous one, even one made in another
 * test, so pastLoginCheckerWindow sleeps in real time before them.
 */
package com.braneno.jinli.event.ui.me;

import static com.braneno.jinli.event.AccountSetup.row;
import static com.braneno.jinli.event.AccountSetup.rowText;
import static com.braneno.jinli.event.AccountSetup.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.braneno.jinli.event.AccountSetup;
import com.braneno.jinli.event.PresenterHost;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.Screens;
import com.braneno.jinli.event.TestServer;
import com.braneno.jinli.event.ui.base.OkAndFallActivity;
import com.braneno.jinli.event.ui.login.LoginActivity;
import com.braneno.jinli.event.ui.x5.SingleWebActivity;
import com.braneno.jinli.event.ui.x5.X5PopActivity;
import com.braneno.jinli.event.utils.dialog2.PayChannelDialog;
import com.braneno.jinli.event.utils.dialog2.RedPackDialog;
import com.braneno.jinli.event.utils.dialog2.RedPackGuessDialog;
import com.dalmenex.mvp.presenter.UserPresenter;
import com.dalmenex.utils.UserManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.ApiServer;

/** The Me tab and the profile, settings and wallet screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    /**
     * The server returned by TestServer.start for this test; used by AccountSetup.user,
     * lastSmsCode and baseUrl.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        AccountSetup.loadParams();
    }

    private static View me() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeFragment me = new MeFragment();
        // commitNow attaches the fragment at once, so getView below is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        return me.getView();
    }

    /** LoginChecker ignores a call that comes within 2 s (real time) of the last one, from any test. */
    private static void pastLoginCheckerWindow() throws InterruptedException {
        // 2100 ms is 100 ms past the 2 s window.
        Thread.sleep(2100);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void overviewShowsBalancesLevelMessageAndServices() throws Exception {
        AccountSetup.user(server, false);
        View me = me();
        RecyclerView services = me.findViewById(R.id.recyclerView);
        // Waits until all 17 service items, the message and the level have loaded. The coin regex
        // matches the empty string or "0.00", so the wait goes on while the balance is blank or
        // zero.
        TestServer.await(() -> services.getAdapter().getItemCount() == 17 && text(me.findViewById(R.id.tvMsg)).equals("欢迎加入")
                && !text(me.findViewById(R.id.tvCoin)).matches("|0\\.00") && !text(me.findViewById(R.id.tvLevel)).isEmpty());
        // Balances show thousands separators and two decimals: 1000 becomes "1,000.00".
        assertEquals("1,000.00", text(me.findViewById(R.id.tvCoin)));
        assertEquals("5,000.00", text(me.findViewById(R.id.tvIntegral)));
        assertEquals("青铜会员", text(me.findViewById(R.id.tvLevel)));

        // the member-level page is the one the services list names
        pastLoginCheckerWindow();
        me.findViewById(R.id.llLevel).performClick();
        JSONObject page = new JSONObject(Screens.opened(X5PopActivity.class).getStringExtra("json"));
        assertEquals("会员等级", page.getString("title"));
        // The page location is the server's base URL followed by "level".
        assertEquals(server.baseUrl() + "level", page.getString("location"));
    }

    @Test
    public void redPacketIsClaimedOnce() throws Exception {
        AccountSetup.user(server, false);
        View me = me();
        View pack = me.findViewById(R.id.ivRedPack);
        // The red-packet icon shows only after the tab's data has loaded.
        TestServer.await(() -> pack.getVisibility() == View.VISIBLE);
        pastLoginCheckerWindow();
        pack.performClick();
        // The tap opens the offer dialog as the newest dialog.
        RedPackDialog offer = (RedPackDialog) ShadowDialog.getLatestDialog();
        assertEquals("恭喜您获得1份新人红包", text(offer.getTitleText()));
        // Opening the offer claims it, and the claim's answer replaces the dialog with the result
        // dialog.
        offer.getOpenView().performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof RedPackGuessDialog);
        RedPackGuessDialog claimed = (RedPackGuessDialog) ShadowDialog.getLatestDialog();
        assertEquals("领取成功！", text(claimed.getTitleText()));
        assertEquals("50", text(claimed.getMoneyText()));
        claimed.dismiss();
        // After dismissal the icon is hidden and the coin balance rises by the 50 claimed:
        // 1,000.00 + 50 = 1,050.00.
        TestServer.await(() -> pack.getVisibility() == View.GONE && text(me.findViewById(R.id.tvCoin)).equals("1,050.00"));
    }

    @Test
    public void nicknameAndEmailAreSaved() {
        AccountSetup.user(server, false);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.llName).performClick();
        Intent toName = shadowOf(info).getNextStartedActivity();
        // The nickname screen is built from the intent the profile screen started.
        NickNameActivity name = Robolectric.buildActivity(NickNameActivity.class, toName).setup().get();
        type(name, R.id.etName, "锦鲤迷");
        name.findViewById(R.id.tvSave).performClick();
        TestServer.await(name::isFinishing);
        // The two screens are built separately, so the nickname result is handed back to the
        // profile screen by hand.
        shadowOf(info).receiveResult(toName, shadowOf(name).getResultCode(), null);
        TestServer.await(() -> text(info.findViewById(R.id.etNickname)).equals("锦鲤迷"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // a second start within 500 ms is ignored
        info.findViewById(R.id.llEmail).performClick();
        Intent toEmail = shadowOf(info).getNextStartedActivity();
        EmailActivity email = Robolectric.buildActivity(EmailActivity.class, toEmail).setup().get();
        type(email, R.id.etEmail, "fan@example.com");
        email.findViewById(R.id.tvSave).performClick();
        // The email screen's result intent is passed back too, carrying the new address.
        shadowOf(info).receiveResult(toEmail, shadowOf(email).getResultCode(), shadowOf(email).getResultIntent());
        TestServer.await(() -> "fan@example.com".equals(UserManager.getInstance().getLastUserInfo().getEmail()));
        // The profile screen confirms the change with a toast once the stored user shows the new
        // email.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fills the ID and code, confirms, waits for the screen to start an activity, and returns that
     * intent, consuming it so a later call sees only the next one.
     */
    private static Intent realName(RealNameActivity a, String id, String code) {
        type(a, R.id.etIDCard, id);
        type(a, R.id.etCode, code);
        a.findViewById(R.id.tvConfirm).performClick();
        // peek waits without consuming; getNextStartedActivity then takes the intent.
        TestServer.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void realNameRefusesBadIdAndWrongCodeThenVerifies() {
        String mobile = AccountSetup.user(server, false);
        RealNameActivity a = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        a.findViewById(R.id.tvCode).performClick();
        // Once the code is sent, the button shows a 60 s countdown.
        TestServer.await(() -> text(a.findViewById(R.id.tvCode)).equals("60s后重新发送"));
        String code = server.lastSmsCode(mobile);
        type(a, R.id.etName, "张三");
        // This ID is refused on the device: the toast appears at once and no activity is started.
        type(a, R.id.etIDCard, "11010519491231002Y");
        type(a, R.id.etCode, code);
        a.findViewById(R.id.tvConfirm).performClick();
        assertEquals("您输入的身份账号码不合法，请重新输入！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        Intent refused = realName(a, "11010519491231002X", "000000".equals(code) ? "111111" : "000000");
        // A wrong code still opens the result screen, with ok set to 1 and a failure message.
        assertEquals(1, refused.getIntExtra("ok", -1));
        assertEquals("身份信息认证失败", refused.getStringExtra("result"));
        Intent verified = realName(a, "11010519491231002X", code);
        assertEquals(OkAndFallActivity.class.getName(), verified.getComponent().getClassName());
        // The right code opens OkAndFallActivity with ok set to 0.
        assertEquals(0, verified.getIntExtra("ok", -1));
    }

    @Test
    public void changePasswordAndLogoutEndTheSession() throws Exception {
        AccountSetup.user(server, false);
        ModifyPasswordActivity m = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        type(m, R.id.etOldPassword, "old-pass");
        type(m, R.id.etNewPassword, "secret88");
        type(m, R.id.etConfirmNewPassword, "secret99");
        m.findViewById(R.id.viewSubmit).performClick();
        // A confirmation that differs from the new password is refused on the device with this
        // string resource.
        assertEquals(m.getString(R.string.password2ErrorPrompt), ShadowToast.getTextOfLatestToast());
        type(m, R.id.etConfirmNewPassword, "secret88");
        // Only this second submit reaches LoginChecker, so the sleep goes just before it.
        pastLoginCheckerWindow();
        m.findViewById(R.id.viewSubmit).performClick();
        TestServer.await(m::isFinishing);
        // A successful password change ends the session and sends the user to LoginActivity.
        assertFalse(UserManager.getInstance().getLoginStatus());
        assertEquals(LoginActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());

        // Opens a new session so that logout has one to end.
        TestServer.register();
        PersonalSettingActivity s = Robolectric.buildActivity(PersonalSettingActivity.class).setup().get();
        s.findViewById(R.id.logout).performClick();
        // Logout closes the settings screen at once, without waiting for the server.
        assertTrue(s.isFinishing());
        assertFalse(UserManager.getInstance().getLoginStatus());
    }

    @Test
    public void wrongOldPasswordIsRefusedAndCanBeRetried() throws Exception {
        AccountSetup.user(server, false);
        PresenterHost h = Robolectric.buildActivity(PresenterHost.class).setup().get();
        // With an empty old password the presenter sets the password to secret77, giving the test
        // a known old password; 1007 is the success code it waits for.
        new UserPresenter(h, h).updatePassword("", "secret77");
        TestServer.await(() -> h.successes.contains(1007));
        ModifyPasswordActivity m = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        type(m, R.id.etOldPassword, "wrong-pass");
        type(m, R.id.etNewPassword, "secret88");
        type(m, R.id.etConfirmNewPassword, "secret88");
        View submit = m.findViewById(R.id.viewSubmit);
        submit.performClick();
        TestServer.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the button is enabled again and the session is kept.
        assertTrue(submit.isEnabled());
        assertTrue(UserManager.getInstance().getLoginStatus());

        type(m, R.id.etOldPassword, "secret77");
        pastLoginCheckerWindow();
        submit.performClick();
        TestServer.await(m::isFinishing);
        assertFalse(UserManager.getInstance().getLoginStatus());
        assertEquals(LoginActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void integralExchangedToCoinsShowsInAccountList() {
        AccountSetup.user(server, false);
        ExchangeCoinActivity e = Robolectric.buildActivity(ExchangeCoinActivity.class, new Intent().putExtra("title", "积分兑换")).setup().get();
        type(e, R.id.etExchangeNum, "99999");
        // Typing 99999 leaves 5000 in the field.
        assertEquals("5000", text(e.findViewById(R.id.etExchangeNum)));
        // the keyboard offers digits only: a decimal point typed is left out
        EditText amount = e.findViewById(R.id.etExchangeNum);
        amount.setText("");
        for (int key : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5}) {
            // Each key is sent down and then up; keys 1, 2, period and 5 give "125".
            amount.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            amount.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("125", text(amount));
        type(e, R.id.etExchangeNum, "100");
        e.findViewById(R.id.tvExchange).performClick();
        // A valid amount is sent, and the screen finishes once the server accepts it.
        TestServer.await(e::isFinishing);

        MyAccountActivity a = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        // The account screen holds two fund fragments, one list each.
        TestServer.await(() -> a.getSupportFragmentManager().getFragments().size() == 2);
        for (int fund = 0; fund < 2; fund++) {
            RecyclerView list = a.getSupportFragmentManager().getFragments().get(fund).getView().findViewById(R.id.recyclerView);
            TestServer.await(() -> "兑换金币".equals(rowText(list, 0, R.id.textName)));
            // The exchange tops both lists: fund 0 gains + 100.00 and fund 1 loses - 100.00.
            assertEquals(fund == 0 ? "+ 100.00" : "- 100.00", rowText(list, 0, R.id.textValue));
        }
    }

    @Test
    public void rechargeOrderStaysUnpaid() {
        AccountSetup.user(server, false);
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<RechargeCoinActivity> c = Robolectric.buildActivity(RechargeCoinActivity.class,
                new Intent().putExtra("title", "金币充值")).setup();
        RechargeCoinActivity r = c.get();
        RecyclerView goods = r.findViewById(R.id.recyclerView);
        // The goods list loads three items from the server.
        TestServer.await(() -> goods.getAdapter().getItemCount() == 3);
        r.findViewById(R.id.tvRecharge).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof PayChannelDialog);
        // Picks the third row of the pay-channel dialog's list.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 2).performClick();
        TestServer.await(() -> shadowOf(r).peekNextStartedActivity() != null);
        // Paying opens the payment page in SingleWebActivity.
        assertEquals(SingleWebActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        // Coming back to the screen with pause then resume brings the unpaid toast, since the
        // order was never paid.
        c.pause().resume();
        TestServer.await(() -> "充值未成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
