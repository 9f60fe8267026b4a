/*
 * A newly registered user places a bet through GuessPresenter in setUp, and the tests then check
 * the guess list, its status tabs and the guess detail screen against the stub server. The order
 * id saved in setUp is what the list and details are searched for. The helpers find the status
 * pages inside the fragment held in R.id.viewPager and read a page's text only once its view
 * exists.
 */
package com.braneno.jinli.event.ui.guessing;

import static com.braneno.jinli.event.Screens.opened;
import static com.braneno.jinli.event.Screens.texts;
import static com.braneno.jinli.event.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.braneno.jinli.event.PresenterHost;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.Screens;
import com.braneno.jinli.event.TestServer;
import com.dalmenex.mvp.presenter.GuessPresenter;
import com.dalmenex.utils.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My guesses and a guess's details, after a bet of 1000 coins on RNG (odds 1.95) placed through the app's presenter. */
@RunWith(RobolectricTestRunner.class)
public class MyGuessTest {
    private String orderId;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.register();
        PresenterHost host = Robolectric.buildActivity(PresenterHost.class).setup().get();
        // The stake is 1000 coins times the user's coin rate. At odds 1.95 the detail screen later
        // shows a possible win of 1,950.00 (1000 × 1.95).
        new GuessPresenter(host, host).pre("e1", "e1-0-1", 1000L * UserManager.getInstance().getCoinRate(), 21, 22, 1);
        // The order id arrives asynchronously on the host activity, so setUp waits for it.
        TestServer.await(() -> host.orderId != null);
        orderId = host.orderId;
    }

    /** The status tabs' pager and what the page of one status shows. */
    private static Fragment tabs(MyGuessActivity guesses) {
        return guesses.getSupportFragmentManager().findFragmentById(R.id.viewPager);
    }

    /**
     * Returns the text of the page whose "status" argument matches. Pages not yet created, or
     * without a view, give an empty string, so callers can poll with until().
     */
    private static String page(MyGuessActivity guesses, int status) {
        for (Fragment f : tabs(guesses).getChildFragmentManager().getFragments())
            if (f.getArguments().getInt("status") == status && f.getView() != null) return texts(f.getView());
        return "";
    }

    @Test
    public void myGuessesListTheBetUnderItsStatusTabs() {
        MyGuessActivity guesses = Robolectric.buildActivity(MyGuessActivity.class).setup().get();
        until(() -> page(guesses, -1).contains(orderId));
        String shown = texts(guesses.getWindow().getDecorView());
        assertTrue(shown, shown.contains("|我的竞猜|赛前|全部|处理中|竞猜成功|竞猜失败|EDG vs RNG|RNG|"));
        // the accepted bet (status 1) is under 全部 and 竞猜成功 only; a page's neighbour loads with it
        Screens.idle(500);
        // The idle gives the neighbouring page time to load before it is checked as empty.
        assertEquals("暂无数据|", page(guesses, 0));
        ((ViewPager) tabs(guesses).getView().findViewById(R.id.viewPager)).setCurrentItem(3);
        // After switching to item 3, the pager creates the pages whose status 1 and status 2 texts
        // are read next.
        until(() -> page(guesses, 1).contains(orderId));
        Screens.idle(500);
        assertEquals("暂无数据|", page(guesses, 2));

        ((RecyclerView) guesses.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // Clicking the first row opens the detail screen, passing that order's id as "orderSn".
        assertEquals(orderId, opened(MyGuessDetailActivity.class).getStringExtra("orderSn"));
    }

    @Test
    public void guessDetailsShowPossibleWinAndContinue() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyGuessDetailActivity.class).putExtra("orderSn", orderId);
        MyGuessDetailActivity details = Robolectric.buildActivity(MyGuessDetailActivity.class, intent).setup().get();
        // The details load asynchronously; they are shown once the order id appears.
        until(() -> texts(details.getWindow().getDecorView()).contains(orderId));
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("|竞猜详情|可赢 1,950.00 积分|EDG|RNG|英雄联盟 LPL|"));
        assertTrue(shown.contains("|全场独赢|RNG(1.95)|") && shown.contains("|继续竞猜|"));

        details.findViewById(R.id.textGoOn).performClick();
        assertTrue(details.isFinishing());
        // "Continue" finishes the detail screen with RESULT_OK rather than opening another screen.
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
    }

    @Test
    public void unknownOrderOpensNoMatch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyGuessDetailActivity.class).putExtra("orderSn", "no-such-order");
        MyGuessDetailActivity details = Robolectric.buildActivity(MyGuessDetailActivity.class, intent).setup().get();
        until(() -> "请求的内容不存在".equals(ShadowToast.getTextOfLatestToast())); // the lookup failed

        // After the failed lookup, neither the match area nor tvCx starts a screen.
        details.findViewById(R.id.llMatch).performClick();
        details.findViewById(R.id.tvCx).performClick();
        assertNull(Screens.next());
    }
}
