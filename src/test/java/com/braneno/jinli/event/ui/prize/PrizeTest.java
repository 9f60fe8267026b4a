/*
 * Robolectric tests that drive the prize-centre screens against a test API server started before
 * each test, then check what the server recorded through the balances, the record list and the
 * order list. Each test sets up a user (and, for payments, a bound card), builds the activity and
 * waits for the server's answers with TestServer.await. After each amount change it idles the main
 * looper so the delayed fee request runs. Payment flows go from the form to the SMS code screen
 * and on to the result screen, each next activity built from the intent the previous one started.
 * A total asserted on the form is checked again in the balance, the records and the order details.
 */
package com.braneno.jinli.event.ui.prize;

import static com.braneno.jinli.event.AccountSetup.rowText;
import static com.braneno.jinli.event.AccountSetup.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.braneno.jinli.event.AccountSetup;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.TestServer;
import com.braneno.jinli.event.ui.order.MyOrderActivity;
import com.braneno.jinli.event.ui.order.MyOrderDetailsActivity;
import com.dalmenex.utils.UserManager;
import com.wuyanhua.verificationcodeview.VerificationCodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.ApiServer;

/** The prize centre: its buttons, gold exchange and credit-card repayment with the records and orders they leave. */
@RunWith(RobolectricTestRunner.class)
public class PrizeTest {
    /**
     * Started afresh in setUp; the payment tests read the SMS codes it sent through this
     * reference.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // These tests build screens directly without MainActivity, so the values it would store at
        // start are loaded here first.
        AccountSetup.loadParams();
    }

    /** Amount edits wait 800 ms before the fees are asked for. */
    private static void afterInputDelay() {
        // Advancing the shadow main looper by a full second lets the delayed fee request fire with
        // time to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void prizeCentreButtonsOpenTheirScreens() {
        AccountSetup.user(server, false);
        PrizeActivity p = Robolectric.buildActivity(PrizeActivity.class).setup().get();
        ViewGroup buttons = p.findViewById(R.id.ll_head_button);
        // The buttons come from the server after setup; clicking before all four exist would miss
        // the fourth.
        TestServer.await(() -> buttons.getChildCount() == 4);
        // Index 3 is the gold exchange entry; the click goes to the inner ll_prize_button, not the
        // row itself.
        buttons.getChildAt(3).findViewById(R.id.ll_prize_button).performClick();
        // Robolectric records the started intent instead of launching it, so the test checks its
        // target and extras.
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(GoldExchangeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("兑换黄金", next.getStringExtra("title"));
    }

    @Test
    public void goldExchangeRefusedWithoutEnoughIntegral() {
        AccountSetup.user(server, true);
        GoldExchangeActivity g = Robolectric.buildActivity(GoldExchangeActivity.class, new Intent().putExtra("title", "兑换黄金")).setup().get();
        // The quote is computed from this gold price, so it must be loaded before the quantity
        // changes.
        TestServer.await(() -> text(g.findViewById(R.id.tvGoldMoney)).equals("¥380.0/克"));
        // One tap on add raises the quantity from its default of one unit to two.
        g.findViewById(R.id.addNum).findViewById(R.id.tvAdd).performClick();
        afterInputDelay();
        // The total stays empty until the fee answer comes back.
        TestServer.await(() -> !text(g.findViewById(R.id.tvTotalMoney)).isEmpty());
        // Two units of 10 g at 380.0 a gram: 7600.00 + 456.00 tax + 5.00 service − 68.40 off =
        // 7992.60.
        assertEquals("¥7992.60", text(g.findViewById(R.id.tvTotalMoney)));
        // The total is more than the account holds, so the button is relabelled and disabled
        // rather than left tappable.
        assertEquals("锦鲤分不足", text(g.findViewById(R.id.tvExchange)));
        assertFalse(g.findViewById(R.id.tvExchange).isEnabled());
    }

    @Test
    public void repaymentWithSmsCodeShowsInRecordsAndOrders() {
        // The mobile number keys the SMS codes the server records for this user.
        String mobile = AccountSetup.user(server, true);
        AccountSetup.bindCard("6253300012345678");
        CardRepaymentActivity c = Robolectric.buildActivity(CardRepaymentActivity.class, new Intent().putExtra("title", "信用卡还款")).setup().get();
        // The card number appears once the bound card has been read, which means the screen has
        // finished loading.
        TestServer.await(() -> text(c.findViewById(R.id.tvBankNumber)).endsWith("5678"));
        EditText amount = c.findViewById(R.id.etMoney);
        // 6000 is more than the account holds; a later edit must replace this refused quote.
        amount.setText("6000");
        afterInputDelay();
        TestServer.await(() -> text(c.findViewById(R.id.tvExchange)).equals("锦鲤分不足"));
        amount.setText("1234.5");
        afterInputDelay();
        // The button turns enabled only once the new quote has arrived.
        TestServer.await(() -> c.findViewById(R.id.tvExchange).isEnabled());
        // 1234.50 + 6 % tax + 5.00 service − 0.95 % off
        assertEquals("1301.84", text(c.findViewById(R.id.tvTotalMoney)));
        c.findViewById(R.id.tvExchange).performClick();
        // With the agreement not ticked, the tap only shows a toast and starts nothing.
        assertEquals("未勾选信用卡还款协议", ShadowToast.getTextOfLatestToast());
        c.findViewById(R.id.ivCheck).performClick();
        c.findViewById(R.id.tvExchange).performClick();

        // Read before the code screen is built, so the wait below can tell a newly sent code from
        // an older one.
        String verifyCode = server.lastSmsCode(mobile);
        CodeEnterActivity code = Robolectric.buildActivity(CodeEnterActivity.class, shadowOf(c).getNextStartedActivity()).setup().get();
        // The code screen sends its own SMS on start; a changed code and the 60s countdown show
        // that request went through.
        TestServer.await(() -> !verifyCode.equals(server.lastSmsCode(mobile)) && text(code.findViewById(R.id.tvCode)).equals("60s"));
        ((VerificationCodeView) code.findViewById(R.id.codeView)).getEditText().setText(server.lastSmsCode(mobile));
        // Typing the full code submits it; the result screen is started only after the server
        // answers.
        TestServer.await(() -> shadowOf(code).peekNextStartedActivity() != null);
        Intent result = shadowOf(code).getNextStartedActivity();
        assertEquals(CardRepaymentOkAndFailActivity.class.getName(), result.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from the 0 that was sent.
        assertEquals(0, result.getIntExtra("ok", -1));
        CardRepaymentOkAndFailActivity done = Robolectric.buildActivity(CardRepaymentOkAndFailActivity.class, result).setup().get();
        done.findViewById(R.id.ivBack).performClick();
        assertTrue(done.isFinishing());

        // Rereads the balances from the server so UserManager reflects the charge.
        AccountSetup.loadBalances();
        // 3,698.16 + 1,301.84 = 5,000.00: the balance fell by exactly the quoted total, not by the
        // bare amount.
        assertEquals("3,698.16", UserManager.getInstance().getBountyBalanceDoubleQian());
        // assort 10 selects repayment records; the gold test uses 11 for exchange records.
        RecordListActivity records = Robolectric.buildActivity(RecordListActivity.class,
                new Intent().putExtra("title", "还款记录").putExtra("assort", "10")).setup().get();
        RecyclerView recordList = records.findViewById(R.id.recyclerView);
        // The newest record, row 0, shows the amount repaid without fees.
        TestServer.await(() -> "1,234.50".equals(rowText(recordList, 0, R.id.record_list_item_card_amount_tv)));

        MyOrderDetailsActivity order = firstOrder("信用卡还款");
        // The amount block is shown only after the order details load.
        TestServer.await(() -> order.findViewById(R.id.llGoldTotal).getVisibility() == View.VISIBLE);
        assertEquals("还款金额", text(order.findViewById(R.id.tvGoldTitle)));
        assertEquals("¥ 1234.5", text(order.findViewById(R.id.tvGoldMoney)));
        // The order keeps the bare amount and the fee-inclusive total separately.
        assertEquals("1,301.84", text(order.findViewById(R.id.tvTotal)));
    }

    @Test
    public void repaymentAmountWithCentsIsQuotedAndSubmittedInFullAndClearingItResetsTheTotal() {
        AccountSetup.user(server, true);
        AccountSetup.bindCard("6253300012345678");
        CardRepaymentActivity c = Robolectric.buildActivity(CardRepaymentActivity.class, new Intent().putExtra("title", "信用卡还款")).setup().get();
        TestServer.await(() -> text(c.findViewById(R.id.tvBankNumber)).endsWith("5678"));
        EditText amount = c.findViewById(R.id.etMoney);
        // An amount with cents checks that the fraction survives conversion to integral units.
        amount.setText("128.42");
        afterInputDelay();
        TestServer.await(() -> c.findViewById(R.id.tvExchange).isEnabled());
        // 6 % tax on 12842 integral is 770.52, which rounds to 7.71
        assertEquals("¥7.71", text(c.findViewById(R.id.tvTax)));
        // 128.42 + 7.71 + 5.00 − 1.22 (0.95 % of 128.42) = 139.91.
        assertEquals("139.91", text(c.findViewById(R.id.tvTotalMoney)));
        c.findViewById(R.id.ivCheck).performClick();
        c.findViewById(R.id.tvExchange).performClick();
        // The amount is submitted in hundredths: 128.42 becomes 12842.
        assertEquals(12842, shadowOf(c).getNextStartedActivity().getLongExtra("amount", -1));

        // Clearing the field must reset the quote rather than leave the previous total showing.
        amount.setText("");
        afterInputDelay();
        assertEquals("0.00", text(c.findViewById(R.id.tvTotalMoney)));
        assertFalse(c.findViewById(R.id.tvExchange).isEnabled());
    }

    @Test
    public void goldExchangeChargesWhatTheScreenShowed() {
        String mobile = AccountSetup.user(server, true);
        // The exchange screen also shows a card number, so a card is bound here too.
        AccountSetup.bindCard("6222020012345678");
        GoldExchangeActivity g = Robolectric.buildActivity(GoldExchangeActivity.class, new Intent().putExtra("title", "兑换黄金")).setup().get();
        TestServer.await(() -> text(g.findViewById(R.id.tvGoldMoney)).equals("¥380.0/克") && text(g.findViewById(R.id.tvBankNumber)).endsWith("5678"));
        g.findViewById(R.id.addNum).findViewById(R.id.tvAdd).performClick();
        // Add then subtract brings the quantity back to one unit, so the charge must match the
        // value the screen ends on.
        g.findViewById(R.id.addNum).findViewById(R.id.tvJian).performClick();
        afterInputDelay();
        TestServer.await(() -> g.findViewById(R.id.tvExchange).isEnabled());
        // one unit of 10 grams at 380.0 a gram, 6 % tax, 5.00 service, 0.9 % off
        assertEquals("¥3800.00", text(g.findViewById(R.id.tvShopMoney)));
        // 3800.00 + 228.00 + 5.00 − 34.20 = 3998.80; the discount is taken on the goods price, not
        // on the taxed sum.
        assertEquals("¥3998.80", text(g.findViewById(R.id.tvTotalMoney)));
        g.findViewById(R.id.ivCheck).performClick();
        g.findViewById(R.id.tvExchange).performClick();

        String verifyCode = server.lastSmsCode(mobile);
        CodeEnterActivity code = Robolectric.buildActivity(CodeEnterActivity.class, shadowOf(g).getNextStartedActivity()).setup().get();
        // As in the repayment test, the code is typed only after a new one has been sent.
        TestServer.await(() -> !verifyCode.equals(server.lastSmsCode(mobile)));
        ((VerificationCodeView) code.findViewById(R.id.codeView)).getEditText().setText(server.lastSmsCode(mobile));
        TestServer.await(() -> shadowOf(code).peekNextStartedActivity() != null);

        AccountSetup.loadBalances();
        // 5,000.00 − 3,998.80: the charge equals the total the screen showed.
        assertEquals("1,001.20", UserManager.getInstance().getBountyBalanceDoubleQian());
        RecordListActivity records = Robolectric.buildActivity(RecordListActivity.class,
                new Intent().putExtra("title", "黄金兑换记录").putExtra("assort", "11")).setup().get();
        RecyclerView recordList = records.findViewById(R.id.recyclerView);
        // The record shows the total in integral and, in the next column, the number of units, 1.
        TestServer.await(() -> "3,998.80 积分".equals(rowText(recordList, 0, R.id.record_list_item_gold_amount_tv)));
        assertEquals("1", rowText(recordList, 0, R.id.record_list_item_gold_num_tv));

        // The order is titled after the product, not after the exchange.
        MyOrderDetailsActivity order = firstOrder("足金10克");
        TestServer.await(() -> ((RecyclerView) order.findViewById(R.id.recyclerView)).getAdapter() != null);
        assertEquals("实物黄金", text(order.findViewById(R.id.tvItemTitle)));
        assertEquals("x1", text(order.findViewById(R.id.tvShopNumber)));
        // Row 3 of the details list holds the gram price, 380.0.
        assertEquals("¥ 380.0", rowText(order.findViewById(R.id.recyclerView), 3, R.id.tvContent));
    }

    /** Opens the newest order from the order list, which must have this title. */
    private static MyOrderDetailsActivity firstOrder(String title) {
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // The order screen hosts its tabs in a fragment under fl; the first child fragment's list
        // holds the orders.
        Fragment tabs = orders.getSupportFragmentManager().findFragmentById(R.id.fl);
        // The child fragments are added after setup, so the test waits for them before reaching
        // in.
        TestServer.await(() -> !tabs.getChildFragmentManager().getFragments().isEmpty());
        RecyclerView orderList = tabs.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        // Waiting on the title of row 0 also waits for the list to refresh with the new order on
        // top.
        TestServer.await(() -> title.equals(rowText(orderList, 0, R.id.tvShopTitle)));
        AccountSetup.row(orderList, 0).performClick();
        // The details screen is built from the intent the row click recorded.
        return Robolectric.buildActivity(MyOrderDetailsActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
    }
}
