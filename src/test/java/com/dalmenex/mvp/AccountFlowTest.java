/*
 * Drives a bet end to end through WalletPresenter and GuessPresenter against TestServer. A
 * registered account's balance is read and 1000 is staked. The balance is then read again and must
 * drop by exactly that amount, and the order list must hold one matching order. Each step waits on
 * what PresenterHost recorded before the next one starts.
 */
package com.dalmenex.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.braneno.jinli.event.PresenterHost;
import com.braneno.jinli.event.TestServer;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.presenter.GuessPresenter;
import com.dalmenex.mvp.presenter.WalletPresenter;
import com.dalmenex.utils.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A bet through the real presenters against the replacement server debits the balance and shows in the orders. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {
    private PresenterHost host;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        host = Robolectric.buildActivity(PresenterHost.class).setup().get();
    }

    @Test
    public void betDebitsBalanceAndShowsInOrders() {
        TestServer.register();
        WalletPresenter wallet = new WalletPresenter(host, host);
        wallet.getFundInfo();
        // Success 1003 marks the fund answer; the balance is then read from UserManager.
        TestServer.await(() -> host.successes.contains(1003));
        long before = UserManager.getInstance().getVirtualBalance();

        new GuessPresenter(host, host).pre("e1", "e1-0-1", 1000, 21, 22, 1);
        // Waiting for either an order id or a failure ends the wait on an error too; the next line
        // then requires that no failure occurred.
        TestServer.await(() -> host.orderId != null || !host.failures.isEmpty());
        assertTrue(host.failures.isEmpty());

        // Cleared so the next wait needs a fresh 1003 rather than the one already recorded.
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
