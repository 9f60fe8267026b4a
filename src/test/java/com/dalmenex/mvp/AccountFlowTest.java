package com.dalmenex.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braneno.jinli.event.PresenterHost;
import com.braneno.jinli.event.TestServer;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.presenter.CodePresenter;
import com.dalmenex.mvp.presenter.GuessPresenter;
import com.dalmenex.mvp.presenter.LoginPresenter;
import com.dalmenex.mvp.presenter.UserPresenter;
import com.dalmenex.mvp.presenter.WalletPresenter;
import com.dalmenex.utils.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServer;

/** Register, password login and a bet, through the real presenters against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {
    private ApiServer server;
    private PresenterHost host;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        host = Robolectric.buildActivity(PresenterHost.class).setup().get();
    }

    @Test
    public void passwordLoginAfterRegister() {
        String mobile = TestServer.register();
        assertEquals(mobile, UserManager.getInstance().getLastUserInfo().getMobile());

        new CodePresenter(host, host).smsSend(mobile, 3);
        TestServer.await(() -> host.successes.contains(1));
        new UserPresenter(host, host).resetPassword(mobile, server.lastSmsCode(mobile), "secret88");
        TestServer.await(() -> host.successes.size() > 1 || !host.failures.isEmpty());
        UserManager.getInstance().logoutUserInfo();
        assertFalse(UserManager.getInstance().getLoginStatus());

        host.successes.clear();
        new LoginPresenter(host, host).login(mobile, "wrong-pass");
        TestServer.await(() -> !host.failures.isEmpty());
        assertFalse(UserManager.getInstance().getLoginStatus());

        new LoginPresenter(host, host).login(mobile, "secret88");
        TestServer.await(() -> host.successes.contains(2));
        assertTrue(UserManager.getInstance().getLoginStatus());
        assertEquals(mobile, UserManager.getInstance().getLastUserInfo().getMobile());
    }

    @Test
    public void betDebitsBalanceAndShowsInOrders() {
        TestServer.register();
        WalletPresenter wallet = new WalletPresenter(host, host);
        wallet.getFundInfo();
        TestServer.await(() -> host.successes.contains(1003));
        long before = UserManager.getInstance().getVirtualBalance();

        new GuessPresenter(host, host).pre("e1", "e1-0-1", 1000, 21, 22, 1);
        TestServer.await(() -> host.orderId != null || !host.failures.isEmpty());
        assertTrue(host.failures.isEmpty());

        host.successes.clear();
        wallet.getFundInfo();
        TestServer.await(() -> host.successes.contains(1003));
        assertEquals(before - 1000, UserManager.getInstance().getVirtualBalance().longValue());

        new GuessPresenter(host, host).getOrderList("", "", "10", "");
        TestServer.await(() -> host.orders != null);
        assertEquals(1, host.orders.size());
        LsEventListBean order = host.orders.get(0);
        assertEquals("e1", order.getEvent_id());
        assertEquals(1000L, order.getAmount().longValue());
    }
}
