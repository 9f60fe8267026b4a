/*
 * Exercises the bank card screens and the gold exchange gate against the stub server. Each test
 * first sets up a user with AccountSetup.user: true for the card flows, false for the real-name
 * refusals. Screens are chained by hand, taking each started Intent from the previous activity's
 * shadow and building the next activity from it. cardNumber is the shared step that types a number
 * on the add screen and waits for either the next screen or a toast.
 */
package com.braneno.jinli.event.ui.card;

import static com.braneno.jinli.event.AccountSetup.row;
import static com.braneno.jinli.event.AccountSetup.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.braneno.jinli.event.AccountSetup;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.TestServer;
import com.braneno.jinli.event.ui.prize.GoldExchangeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;

/** My bank cards: add, bind and unbind, and the real-name check in front of cards and gold. */
@RunWith(RobolectricTestRunner.class)
public class CardTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        AccountSetup.loadParams();
    }

    /**
     * Returns the Intent the confirm click started, or null when the app only shows a toast. The
     * toast count is reset first so that an earlier toast in the same test cannot end the wait at
     * once.
     */
    private static Intent cardNumber(MyCardAddActivity add, String number) {
        ShadowToast.reset();
        ((EditText) add.findViewById(R.id.etBankNumber)).setText(number);
        add.findViewById(R.id.tvConfirm).performClick();
        // peek leaves the Intent in place, so getNextStartedActivity below can still take it.
        TestServer.await(() -> shadowOf(add).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > 0);
        return shadowOf(add).getNextStartedActivity();
    }

    @Test
    public void cardIsBoundThenUnbound() {
        AccountSetup.user(server, true);
        ActivityController<MyCardActivity> c = Robolectric.buildActivity(MyCardActivity.class, new Intent().putExtra("title", "我的银行卡")).setup();
        MyCardActivity cards = c.get();
        cards.findViewById(R.id.llAddCard).performClick();
        MyCardAddActivity add = Robolectric.buildActivity(MyCardAddActivity.class, shadowOf(cards).getNextStartedActivity()).setup().get();
        // Number 6222020012345678 is accepted, and the confirm screen names its bank and card
        // type.
        MyCardSureAddActivity sure = Robolectric.buildActivity(MyCardSureAddActivity.class, cardNumber(add, "6222020012345678")).setup().get();
        assertEquals("中国工商银行  储蓄卡", text(sure.findViewById(R.id.add_my_card_sure_type_tv)));
        sure.findViewById(R.id.add_my_card_sure_submit_tv).performClick();
        // Submitting runs asynchronously, and the outcome comes back as a dialog.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("success", text(done.findViewById(R.id.tvContent)));
        done.findViewById(R.id.btn_submit).performClick();
        // Dismissing the success dialog finishes the confirm screen.
        assertTrue(sure.isFinishing());

        // Pausing and resuming the list screen, as on returning to it, lets the list show the new
        // card.
        c.pause().resume();
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        UnBundlingCardActivity unbind = Robolectric.buildActivity(UnBundlingCardActivity.class, shadowOf(cards).getNextStartedActivity()).setup().get();
        unbind.findViewById(R.id.tvUnBundling).performClick();
        // The unbind asks for confirmation in a dialog before it runs.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        TestServer.await(unbind::isFinishing);
        c.pause().resume();
        // With no cards left, the list view is hidden.
        TestServer.await(() -> list.getVisibility() == View.GONE);
    }

    @Test
    public void cardsAndGoldNeedRealNameAndASupportedBank() {
        AccountSetup.user(server, false);
        MyCardActivity cards = Robolectric.buildActivity(MyCardActivity.class, new Intent().putExtra("title", "我的银行卡")).setup().get();
        cards.findViewById(R.id.llAddCard).performClick();
        // The refused user gets only a toast; no screen is started.
        assertEquals("请先实名认证再添加银行卡！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cards).getNextStartedActivity());

        Activity gold = Robolectric.buildActivity(GoldExchangeActivity.class, new Intent().putExtra("title", "兑换黄金")).setup().get();
        // Gold exchange shows the verification hint dialog straight away and leaves the gold
        // amount empty.
        assertEquals(gold.getString(R.string.gold_verified_hint), text(ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)));
        assertEquals("", text(gold.findViewById(R.id.tvGoldMoney)));

        MyCardAddActivity add = Robolectric.buildActivity(MyCardAddActivity.class).setup().get();
        // 6000000000000000 starts no screen and ends with the unsupported-bank toast.
        assertNull(cardNumber(add, "6000000000000000"));
        assertEquals("暂不支持该银行的银行卡", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFromConfirmKeepsTheAddScreen() {
        AccountSetup.user(server, true);
        MyCardAddActivity add = Robolectric.buildActivity(MyCardAddActivity.class).setup().get();
        Intent sure = cardNumber(add, "6222020012345678");
        assertEquals(MyCardSureAddActivity.class.getName(), sure.getComponent().getClassName());
        // A RESULT_CANCELED from the confirm screen leaves the add screen open.
        shadowOf(add).receiveResult(sure, Activity.RESULT_CANCELED, null);
        assertFalse(add.isFinishing());
    }
}
