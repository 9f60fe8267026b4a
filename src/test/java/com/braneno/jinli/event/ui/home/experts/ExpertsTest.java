/*
 * Drives the experts screens under Robolectric against the test server, polling with Screens.until
 * because rows and answers arrive asynchronously. One test taps follow on the first expert row:
 * logged out, it expects the login screen, and after an account is registered it expects the
 * followed label. Another test empties the server's expert seed so that a pull refresh of the
 * hit-rate tab returns nothing, then checks that the spinner stops. The third buys a scheme
 * through SchemePresenter directly and expects it in the purchased list. Tests share the server's
 * seed data and the session that TestServer.register opens.
 */
package com.braneno.jinli.event.ui.home.experts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.Screens;
import com.braneno.jinli.event.TestServer;
import com.braneno.jinli.event.adapter.FragmentTabAdapter;
import com.braneno.jinli.event.ui.login.LoginActivity;
import com.braneno.jinli.event.ui2.expert.SchemeDetailsActivity;
import com.cjj.MaterialRefreshLayout;
import com.dalmenex.mvp.presenter.SchemePresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import stubs.server.ApiServer;

/** Following an expert from the rankings, and the list of the user's purchased schemes. */
@RunWith(RobolectricTestRunner.class)
public class ExpertsTest {

    /** The purchased-schemes screen, also noting the buy answer it receives as the presenter's view. */
    public static class Buyer extends MySchemeListActivity {
        /**
         * Polled by boughtSchemeIsListedAndOpens; once a success with 8007 is seen it stays true.
         */
        boolean bought;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so the theme is in place before the screen's own creation
            // runs.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onSuccess(int code) {
            // OR-assigned so that a later success with another code cannot clear a buy already
            // recorded.
            bought |= code == 8007;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Every screen built below loads from this server, so it must be running first.
        TestServer.start();
    }

    @Test
    public void followNeedsLoginThenMarksTheRow() {
        // setup() runs create, start and resume, so the pager and its first tab fragment have
        // views.
        ExpertsListActivity a = Robolectric.buildActivity(ExpertsListActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.viewpager);
        View experts = ((FragmentTabAdapter) pager.getAdapter()).getItem(0).getView();
        // The first tab's rows are filled asynchronously, so wait until a follow button shows.
        Screens.until(() -> !Screens.shown(experts, R.id.tvFollow).isEmpty());
        TextView follow = (TextView) Screens.shown(experts, R.id.tvFollow).get(0);
        assertEquals("+ 关注", follow.getText().toString());

        // Without a session the tap opens LoginActivity and leaves the label unchanged.
        follow.performClick();
        Screens.opened(LoginActivity.class);
        assertEquals("+ 关注", follow.getText().toString());

        // Opens a session, so the next tap reaches the server instead of the login screen.
        TestServer.register();
        Screens.idle(2100); // a second tap within 2 s is dropped
        // Re-read from the rows now shown rather than reusing the earlier view reference.
        follow = (TextView) Screens.shown(experts, R.id.tvFollow).get(0);
        follow.performClick();
        Screens.until(() -> "已关注".equals(((TextView) Screens.shown(experts, R.id.tvFollow).get(0)).getText().toString()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void rankingRefreshedToNothingStopsItsSpinner() throws Exception {
        ExpertsListActivity a = Robolectric.buildActivity(ExpertsListActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.viewpager);
        // Selecting tab 1 makes the pager create the hit-rate fragment's view.
        pager.setCurrentItem(1);
        HitRateFragment hitRate = (HitRateFragment) ((FragmentTabAdapter) pager.getAdapter()).getItem(1);
        // Wait for the first load so that an empty list later proves the refresh cleared it.
        Screens.until(() -> !hitRate.experts.isEmpty());
        Field seed = ApiServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        // The server's private seed map holds what it serves; reflection on the object
        // TestServer.start returns lets the test swap the experts entry.
        Map<String, Object> data = (Map<String, Object>) seed.get(TestServer.start());
        // put hands back the old list so the finally block can restore it for later tests.
        Object experts = data.put("experts", new ArrayList<>());
        try {
            MaterialRefreshLayout refresh = hitRate.getView().findViewById(R.id.viewRefresh);
            refresh.startRefresh();
            // Lets the refresh begin its request before waiting for it to end.
            Screens.idle(100);
            Screens.until(() -> !refresh.isRefreshing());
            // An empty answer clears the list instead of keeping the old rows.
            assertTrue(hitRate.experts.isEmpty());
        } finally {
            data.put("experts", experts);
        }
    }

    @Test
    public void boughtSchemeIsListedAndOpens() {
        // Buying and listing purchases need a logged-in user.
        TestServer.register();
        Buyer a = Robolectric.buildActivity(Buyer.class).setup().get();
        // Before any purchase the list shows only its empty placeholder text.
        Screens.until(() -> Screens.texts(a.getWindow().getDecorView()).contains("暂无数据"));

        // The activity is both context and view for the presenter, so its onSuccess records the
        // buy answer.
        new SchemePresenter(a, a).buyScheme("p1");
        Screens.until(() -> a.bought);
        ((MaterialRefreshLayout) a.findViewById(R.id.viewRefresh)).startRefresh();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // After the refresh the bought scheme's title appears; the assertion message below prints
        // the texts if the placeholder remains.
        Screens.until(() -> Screens.texts(list).contains("EDG状态正佳，主胜可期"));
        assertTrue(Screens.texts(list), !Screens.texts(list).contains("暂无数据"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the first row opens the details screen with scheme_id set to the bought scheme's
        // id.
        assertEquals("p1", Screens.opened(SchemeDetailsActivity.class).getStringExtra("scheme_id"));
    }
}
