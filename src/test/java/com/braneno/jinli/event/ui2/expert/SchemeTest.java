/*
 * Robolectric tests of the experts tab, the scheme details screen and the expert profile, each run
 * against a test server started before the test. Screens are reached either through the main
 * screen's second tab or built directly from a scheme or expert id. Tests that need a user
 * register first and read the wallet through a PresenterHost, which collects presenter results
 * (success codes, orders, an order id) for the test to wait on. Taps that pass the 2 s guards are
 * preceded by an idle, and tests that edit the server's seed put the old value back in a finally
 * block so later answers are unchanged.
 */
package com.braneno.jinli.event.ui2.expert;

import static com.braneno.jinli.event.Screens.opened;
import static com.braneno.jinli.event.Screens.texts;
import static com.braneno.jinli.event.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braneno.jinli.event.AccountSetup;
import com.braneno.jinli.event.MainActivity;
import com.braneno.jinli.event.PresenterHost;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.Screens;
import com.braneno.jinli.event.TestServer;
import com.braneno.jinli.event.ui.login.LoginActivity;
import com.braneno.jinli.event.ui.me.RechargeCoinActivity;
import com.dalmenex.mvp.presenter.GuessPresenter;
import com.dalmenex.mvp.presenter.WalletPresenter;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.dalmenex.utils.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import stubs.server.ApiServer;

/** Recommended schemes, scheme details (buy, follow, follow-bet) and the expert profile, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp") // room for the scheme lists under the ranking cards
public class SchemeTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // The reference is kept so seed can reach the server's data.
        server = TestServer.start();
    }

    /** The experts tab (bottom tab two); its first view of an id is in the first family's 推荐 page. */
    private static View recommended() {
        MainActivity main = Screens.main();
        main.findViewById(R.id.rb_tab_two).performClick();
        // loaded: the hit ranking, the sort tabs, and 最新 headed by the newest scheme
        until(() -> Screens.shownTab(main) instanceof ExpertPlanTabFragment && texts(Screens.shownTab(main).getView())
                .contains("|电竞老炮|80|%|刀塔先知|70|%|绿茵观察家|63|%|篮下数据帝|40|%|最新|价格|连红|命中|免费|辽宁受让有价值|"));
        return Screens.shownTab(main).getView();
    }

    /** An entry of the server's seed (experts, schemes), which its answers read. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> seed(String list, String id) throws Exception {
        // The seed is a private map from list name to entries; reflection reaches it and returns
        // the entry itself, so any edit changes the server's later answers.
        Field seed = ApiServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        for (Map<String, Object> x : (List<Map<String, Object>>) ((Map<String, Object>) seed.get(server)).get(list))
            if (id.equals(x.get("_id"))) return x;
        // An unknown id fails the test with the id as its message.
        throw new AssertionError(id);
    }

    private static SchemeDetailsActivity scheme(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchemeDetailsActivity.class).putExtra("scheme_id", id);
        SchemeDetailsActivity details = Robolectric.buildActivity(SchemeDetailsActivity.class, intent).setup().get();
        until(() -> texts(details.getWindow().getDecorView()).contains("|LPL|")); // the scheme, then its event
        return details;
    }

    private static String shown(SchemeDetailsActivity details) {
        return texts(details.getWindow().getDecorView());
    }

    /** Taps past LoginChecker's and the screen's guard, which drop a tap within 2 s of the last one. */
    private static void tap(View v) {
        // 2100 ms clears the 2 s window with a margin.
        Screens.idle(2100);
        v.performClick();
    }

    /** Registers and reads the wallet, as the Me tab does; the host then drives presenters. */
    private static PresenterHost login() {
        TestServer.register();
        PresenterHost host = Robolectric.buildActivity(PresenterHost.class).setup().get();
        // Reading the balance here also leaves the wallet in UserManager, as the Me tab would.
        balance(host);
        return host;
    }

    private static long balance(PresenterHost host) {
        // Cleared first, so a 1003 left from an earlier read cannot end the wait early.
        host.successes.clear();
        new WalletPresenter(host, host).getFundInfo();
        // The wait ends when the host records success code 1003 for this read.
        TestServer.await(() -> host.successes.contains(1003));
        return UserManager.getInstance().getVirtualBalance();
    }

    /** Opens the follow-bet dialog of scheme p1 (free, so its pick can be followed at once). */
    private static View betDialog(SchemeDetailsActivity details) {
        tap(details.findViewById(R.id.tvGuess));
        // The fragment is tagged bet; its view exists only once the fragment has been created, so
        // both are awaited.
        until(() -> details.getSupportFragmentManager().findFragmentByTag("bet") != null
                && ((DialogFragment) details.getSupportFragmentManager().findFragmentByTag("bet")).getView() != null);
        return ((DialogFragment) details.getSupportFragmentManager().findFragmentByTag("bet")).getView();
    }

    private static String latestDialog() {
        // An empty string when no dialog was shown keeps the callers' contains and startsWith
        // checks working.
        return ShadowDialog.getLatestDialog() == null ? "" : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void recommendedTabShowsRankingAndNewestSchemes() {
        View page = recommended();
        // The ranking's title is one text with a line break after each character.
        until(() -> texts(page).startsWith("电竞|体育|推荐|英雄联盟|DOTA2|CS:GO|专\n家\n命\n中\n榜|"));
    }

    @Test
    public void freeTabListsOnlyFreeSchemes() {
        View page = recommended();
        // rbFive is the 免费 sort tab.
        page.findViewById(R.id.rbFive).performClick();
        View lists = page.findViewById(R.id.fragment_container);
        until(() -> texts(lists).startsWith("EDG状态正佳，主胜可期|")); // 免费 loaded, 最新 hidden
        String free = texts(lists);
        assertTrue(free, free.contains("|免费|泰山主胜|"));
        RecyclerView list = (RecyclerView) Screens.shown(lists, R.id.recyclerView).get(0);
        assertEquals(3, list.getAdapter().getItemCount()); // the two free schemes and the no-more footer
    }

    @Test
    public void paidSchemeHidesReasonAndAsksToLogInToPay() {
        SchemeDetailsActivity details = scheme("p2");
        // Logged out, the paid scheme shows its title, the expert's record and a price row.
        assertTrue(shown(details), shown(details).contains("|方案详情|BLG爆冷机会不小|"));
        assertTrue(shown(details).contains("|电竞老炮|近10中8|9连红|+ 关注|"));
        assertTrue(shown(details).contains("|需支付："));
        assertFalse(shown(details).contains("BLG新中单磨合完毕"));
        // the pick is withheld until the scheme is bought
        assertEquals("", ((TextView) details.findViewById(R.id.tvMaiDian)).getText().toString());

        // Paying while logged out opens the login screen instead of charging.
        tap(details.findViewById(R.id.tvPay));
        opened(LoginActivity.class);
    }

    @Test
    public void buyingShowsReasonAndDebitsOnce() {
        PresenterHost wallet = login();
        // The balance is read before and after through the same presenter call.
        long before = balance(wallet);
        SchemeDetailsActivity details = scheme("p2");
        // A second screen for the same scheme, built before the purchase, still offers to pay.
        SchemeDetailsActivity stale = scheme("p2");
        tap(details.findViewById(R.id.tvPay));
        until(() -> shown(details).contains("|BLG新中单磨合完毕，团战能力提升。|"));
        assertEquals("方案购买成功", ShadowToast.getTextOfLatestToast());
        // After buying, the pay row is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.llPay).getVisibility());
        // 1000 balance units, the scheme's price, shown elsewhere as 10.00 coins: exactly one
        // charge was taken.
        assertEquals(before - 1000, balance(wallet));
        // the market's name once, the option's own name
        until(() -> ((TextView) details.findViewById(R.id.tvMaiDian)).length() > 0);
        // The market name appears once, then the option's own name and its odds.
        assertEquals("全场独赢  BLG 胜 @2.2", ((TextView) details.findViewById(R.id.tvMaiDian)).getText().toString());

        // a second screen still offering to pay: the server refuses, nothing more is taken
        tap(stale.findViewById(R.id.tvPay));
        until(() -> "您已购买该方案".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the balance as it was after the first purchase.
        assertEquals(before - 1000, balance(wallet));
    }

    @Test
    public void followIsShownAndKeptForTheExpert() {
        login();
        SchemeDetailsActivity details = scheme("p2");
        tap(details.findViewById(R.id.tvFollow));
        // The label changes once the server has accepted the follow.
        until(() -> "已关注".equals(((TextView) details.findViewById(R.id.tvFollow)).getText().toString()));
        // another scheme of the same expert loads the follow from the server
        assertTrue(shown(scheme("p1")).contains("|已关注|"));
    }

    @Test
    public void followBetPlacesTheSchemesPick() {
        PresenterHost wallet = login();
        View dialog = betDialog(scheme("p1"));
        // The dialog opens on the scheme's pick: market, option, odds, then the event.
        assertTrue(texts(dialog), texts(dialog).startsWith("全场独赢|EDG |1.85|EDG VS RNG|"));
        assertEquals("选择鱼苗", ((TextView) dialog.findViewById(R.id.tvBet)).getText().toString());
        // btnNum1 sets the stake, checked below as 10 coins.
        dialog.findViewById(R.id.btnNum1).performClick();
        dialog.findViewById(R.id.llBetting).performClick();
        until(() -> latestDialog().contains("下单成功|"));
        assertTrue(latestDialog().startsWith("EDG VS RNG|"));

        new GuessPresenter(wallet, wallet).getOrderList("", "", "10", "");
        // The host stores the order list once the presenter answers.
        TestServer.await(() -> wallet.orders != null);
        assertEquals(1, wallet.orders.size());
        assertEquals("e1", wallet.orders.get(0).getEvent_id());
        // The stored amount is the stake times the coin rate from UserManager.
        assertEquals(10L * UserManager.getInstance().getCoinRate(), wallet.orders.get(0).getAmount().longValue());
    }

    @Test
    public void betBeyondTheBalanceIsNotPlaced() {
        PresenterHost wallet = login();
        SchemeDetailsActivity details = scheme("p1");
        View dialog = betDialog(details);
        View bet = dialog.findViewById(R.id.llBetting);
        // more than coins and points together: the button offers a top-up instead
        ((TextView) dialog.findViewById(R.id.etNumber)).setText("999999999");
        // The label switches to a top-up offer as soon as the stake exceeds the funds.
        assertEquals("鱼苗不足，立即获取", ((TextView) dialog.findViewById(R.id.tvBet)).getText().toString());
        bet.performClick();
        opened(RechargeCoinActivity.class);

        // coins only, and the coins were spent elsewhere since the wallet was read: the server refuses, the dialog stays usable
        new GuessPresenter(wallet, wallet).pre("e2", "e2-0-0", UserManager.getInstance().getVirtualBalance() - 1, 21, 22, 0);
        // Waiting for the order id means those coins are gone before the dialog bets.
        TestServer.await(() -> wallet.orderId != null);
        dialog.findViewById(R.id.rl_checkbox).performClick();
        dialog.findViewById(R.id.btnNum5).performClick();
        bet.performClick();
        until(() -> "金币余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the progress view is hidden and the button is usable again, and no
        // success dialog appeared.
        assertEquals(View.GONE, dialog.findViewById(R.id.progress).getVisibility());
        assertTrue(bet.isEnabled());
        assertFalse(latestDialog().contains("下单成功"));
    }

    @Test
    public void zeroHitsShowZeroHitRate() throws Exception {
        Map<String, Object> expert = seed("experts", "x4");
        // put returns the old count, so the finally block can restore it for later tests.
        Object hits = expert.put("lately_hit_count", 0L);
        try {
            MainActivity main = Screens.main();
            main.findViewById(R.id.rb_tab_two).performClick();
            until(() -> Screens.shownTab(main) instanceof ExpertPlanTabFragment
                    && texts(Screens.shownTab(main).getView()).contains("|最新|价格|连红|命中|免费|辽宁受让有价值|篮下数据帝|近5中0|"));
            String tab = texts(Screens.shownTab(main).getView());
            // With no hits the rate reads 0 in the list.
            assertTrue(tab, tab.contains("|辽宁受让有价值|篮下数据帝|近5中0|2连红|0|CBA|"));

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertsDetailsActivity.class).putExtra("experts_id", "x4");
            View profile = Robolectric.buildActivity(ExpertsDetailsActivity.class, intent).setup().get().getWindow().getDecorView();
            until(() -> texts(profile).contains("|在售方案|辽宁受让有价值|") && texts(profile).startsWith("篮下数据帝|"));
            String shown = texts(profile);
            // The profile shows 0 for both the hit rate and the current streak, while the best
            // streak stays 2.
            assertTrue(shown, shown.contains("|用数据说话的篮球分析。|0|命中率(%)|0|近期连红|2|最高连红|"));
            assertTrue(shown, shown.contains("|在售方案|辽宁受让有价值|0|CBA|"));

            intent = new Intent(RuntimeEnvironment.getApplication(), SchemeDetailsActivity.class).putExtra("scheme_id", "p6");
            SchemeDetailsActivity details = Robolectric.buildActivity(SchemeDetailsActivity.class, intent).setup().get();
            until(() -> shown(details).contains("|近5中0|"));
            // The details screen shows the same zero rate beside the expert's record.
            assertTrue(shown(details), shown(details).contains("|篮下数据帝|近5中0|2连红|+ 关注|0|%命中|"));
        } finally {
            expert.put("lately_hit_count", hits);
        }
    }

    @Test
    public void schemesOpenWithoutStoredMemberLevels() throws Exception {
        AccountSetup.loadParams(); // the coin rate and names, as MainActivity stores them at start
        login();
        SharedPreferencesHelper.getInstance().remove("vip_list"); // the member levels never came
        SchemeDetailsActivity paid = scheme("p2");
        // Without member levels the paid scheme still shows its pay row and price.
        assertTrue(shown(paid), shown(paid).contains("|支付后查看推荐理由|需支付：10.00金币|支付|"));
        assertEquals(View.VISIBLE, paid.findViewById(R.id.llPay).getVisibility());

        // under one coin the reason and the follow-bet row show at once; following opens the bet dialog
        Map<String, Object> scheme = seed("schemes", "p2");
        // 50 units is under one coin, since 10.00 coins is 1000 units.
        Object price = scheme.put("price", 50L);
        try {
            View dialog = betDialog(scheme("p2"));
            // The dialog opens on the pick of p2, so the reason and follow-bet row were available
            // without paying.
            assertTrue(texts(dialog), texts(dialog).startsWith("全场独赢|BLG |2.2|"));
        } finally {
            scheme.put("price", price);
        }
    }

    @Test
    public void expertProfileShowsTrendAndSchemes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertsDetailsActivity.class).putExtra("experts_id", "x1");
        View expert = Robolectric.buildActivity(ExpertsDetailsActivity.class, intent).setup().get().getWindow().getDecorView();
        // Waits for both the header and the scheme list before reading.
        until(() -> texts(expert).contains("|EDG状态正佳，主胜可期|") && texts(expert).startsWith("电竞老炮|"));
        String shown = texts(expert);
        assertTrue(shown, shown.startsWith("电竞老炮|") && shown.contains("|十年电竞解说，专注LPL。|"));
        // The expert's recent results, in order, as the trend row shows them.
        assertTrue(shown.contains("|红|红|红|红|红|黑|红|红|黑|红|"));
        assertTrue(shown.contains("|BLG爆冷机会不小|80|LPL|JDG|BLG|"));
        assertTrue(shown.endsWith("|免费|"));
    }
}
