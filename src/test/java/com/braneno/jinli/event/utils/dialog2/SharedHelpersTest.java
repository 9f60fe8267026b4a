/*
 * Runs under Robolectric against real app classes and the shared-preferences and handler
 * singletons. The adapter check reads one TextView from the first bound row of each adapter. The
 * delay check steps the main looper's clock. The keypad check seeds rates and balances, shows the
 * fragment and then clicks keys in turn, so each assertion depends on the input the earlier clicks
 * left.
 */
package com.braneno.jinli.event.utils.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braneno.jinli.event.PresenterHost;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.adapter.CardAdapter;
import com.braneno.jinli.event.ui.me.adapter.RechargeAdapter;
import com.dalmenex.mvp.bean.CardBean;
import com.dalmenex.mvp.bean.RechargeBean;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.google.gson.Gson;
import com.pelrania.myutils.MainHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The shared adapters bind real rows, delayed callbacks run, and the bet keyboard's keys give their amounts. */
@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {

    /**
     * Creates a holder for position 0's view type, with a FrameLayout on the activity as its
     * parent, binds position 0 into it and returns that row's text. The adapter therefore needs at
     * least one item, and only the first row is checked.
     */
    private static String bind(RecyclerView.Adapter adapter, int textId, PresenterHost host) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        return ((TextView) holder.itemView.findViewById(textId)).getText().toString();
    }

    @Test
    public void sectionAndCommonAdaptersBindTheirRows() {
        PresenterHost host = Robolectric.buildActivity(PresenterHost.class).setup().get();
        // Built through Gson so the fields get their serialized names. card_type 1 is expected to
        // read 信用卡, and the sixteen-digit number is expected to keep only its last four digits,
        // 5678.
        CardBean card = new Gson().fromJson("{\"bank_name\":\"招商银行\",\"card_number\":\"6225880012345678\",\"card_type\":1,\"isDefault\":1}", CardBean.class);
        CardAdapter cards = new CardAdapter(host, new ArrayList<>(Collections.singletonList(card)), R.layout.item_my_card);
        assertEquals("招商银行", bind(cards, R.id.tvBankName, host));
        assertEquals("****   ****   ****   5678", bind(cards, R.id.tvBankNumber, host));
        assertEquals("信用卡", bind(cards, R.id.tvBankType, host));

        RechargeBean recharge = new Gson().fromJson("{\"goods_name\":\"100金币\",\"price\":10}", RechargeBean.class);
        RechargeAdapter recharges = new RechargeAdapter(host, new ArrayList<>(Collections.singletonList(recharge)), R.layout.item_recharge);
        assertEquals("100金币", bind(recharges, R.id.tvBeans, host));
    }

    @Test
    public void delayedCallbackRunsAfterItsDelay() {
        List<String> ran = new ArrayList<>();
        // The delay comes first and the task second; the task only records that it ran.
        MainHandler.getInstance().postDelayed(500, () -> ran.add("done"));
        // After 499 ms the task, which is due at 500 ms, must not have run. One more millisecond
        // reaches exactly 500 ms, and it then runs once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, ran.size());
    }

    @Test
    public void betKeyboardKeysGiveTheirAmounts() {
        SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance();
        // With both rates at 100, the expected all-in value of 1284 equals (123456 + 5000) / 100 =
        // 1284.56 with the fraction dropped.
        sp.putData("awt.coin.rate", "100");
        sp.putData("awt.integral.rate", "100");
        sp.putData("virtual_balance", 123456L);
        sp.putData("bounty_balance", 5000L);
        PresenterHost host = Robolectric.buildActivity(PresenterHost.class).setup().get();
        BetInputFragment fragment = new BetInputFragment();
        // With a rate of 1.95, an input of 50 gives 50 × 1.95 = 97.5, which tvObtain shows as
        // 97.50.
        fragment.setCoinRate("1.95");
        fragment.show(host.getSupportFragmentManager(), "bet");
        // Runs the pending show transaction so that getView() is not null for the lookups below.
        shadowOf(Looper.getMainLooper()).idle();
        TextView obtain = fragment.getView().findViewById(R.id.tvObtain);

        fragment.getView().findViewById(R.id.btnNum5).performClick();
        fragment.getView().findViewById(R.id.btnNum0).performClick();
        assertEquals("50", fragment.inputText);
        assertEquals("97.50", obtain.getText().toString());

        // Delete drops the last digit, so 50 becomes 5.
        fragment.getView().findViewById(R.id.btnDel).performClick();
        assertEquals("5", fragment.inputText);

        fragment.getView().findViewById(R.id.btnThousand).performClick();
        assertEquals("50", fragment.inputText);

        fragment.getView().findViewById(R.id.btnALLIN).performClick();
        assertEquals("1284", fragment.inputText);
        assertFalse(fragment.inputText.isEmpty());
    }
}
