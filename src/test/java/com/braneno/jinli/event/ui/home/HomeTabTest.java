/*
 * Checks MainActivity's home tab against the stub server: the headline, video and news pages in
 * its pager, article detail and sharing, video playback with its full-screen exit, and the empty
 * cases. setUp opens the main screen, takes the tab it shows and waits for the pager's three
 * pages, so every test starts from a loaded tab. page() takes a page straight from the
 * FragmentTabAdapter by index, which gives that fragment without switching pages.
 */
package com.braneno.jinli.event.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.braneno.jinli.event.MainActivity;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.Screens;
import com.braneno.jinli.event.TestServer;
import com.braneno.jinli.event.adapter.FragmentTabAdapter;
import com.braneno.jinli.event.ui.competition.CompetitionDetailsActivity;
import com.braneno.jinli.event.ui.home.player.VideoPlayerManager;
import com.braneno.jinli.event.ui.x5.X5PopActivity;
import com.braneno.jinli.event.ui2.expert.SchemeDetailsActivity;
import com.dalmenex.mvp.bean.AdvertBean;
import com.dalmenex.mvp.bean.NavigationListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

/** The home tab: headlines (banner, top schemes, latest events, articles), article detail, videos. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Both fields are set fresh by setUp before each test; tab is the fragment MainActivity shows
     * first.
     */
    private MainActivity main;
    private HomeTabFragment tab;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        main = Screens.main();
        tab = (HomeTabFragment) Screens.shownTab(main);
        // Three pages, matching the three labels in the tab layout.
        Screens.until(() -> pager().getAdapter().getCount() == 3);
    }

    private ViewPager pager() {
        return tab.getView().findViewById(R.id.viewPager);
    }

    /**
     * The cast is unchecked: the caller's variable type decides it, so a wrong type fails at the
     * call site as a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(ViewPager pager, int i) {
        return (T) ((FragmentTabAdapter) pager.getAdapter()).getItem(i);
    }

    @Test
    public void headlinesShowBannerSchemesAndEventsThatOpenTheirScreens() throws Exception {
        assertEquals("头条|视频|资讯|", Screens.texts(tab.getView().findViewById(R.id.xTabLayout)));
        HomeFragment home = page(pager(), 0);
        ViewGroup banner = home.getView().findViewById(R.id.banner_pager);
        ViewGroup bulletin = home.getView().findViewById(R.id.bulletin_view);
        RecyclerView events = home.getView().findViewById(R.id.rvEventRecommend);
        // The banner, the bulletin and the event list each fill from their own request, and all
        // three need views before the clicks below.
        Screens.until(() -> ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0 && bulletin.getChildCount() > 0
                && events.getChildCount() > 0);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // The stub data holds two banner adverts and five recommended events.
        assertEquals(5, events.getAdapter().getItemCount());

        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        // The banner's first page opens X5PopActivity with its advert as a JSON string whose
        // location points at event e1's detail page.
        JSONObject json = new JSONObject(Screens.opened(X5PopActivity.class).getStringExtra("json"));
        assertTrue(json.getString("location").endsWith("/event_detail?id=e1"));
        assertEquals("春季赛火热进行中", json.getString("title"));

        bulletin.getChildAt(0).performClick();
        // The bulletin's first row opens scheme p2.
        assertEquals("p2", Screens.opened(SchemeDetailsActivity.class).getStringExtra("scheme_id"));

        events.getChildAt(0).performClick();
        Intent event = Screens.opened(CompetitionDetailsActivity.class);
        assertEquals("e1", event.getStringExtra("competitionId"));
        assertEquals("EDG", event.getStringExtra("homeName"));

        // "more" jumps to the event tab
        home.getView().findViewById(R.id.llEventMore).performClick();
        // The idle lets the tab switch finish before the radio button is read.
        Screens.idle(700);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_tab_three)).isChecked());
    }

    @Test
    public void articleRowOpensDetailWithTitleTimeAndAuthor() {
        HomeFragment home = page(pager(), 0);
        RecyclerView feed = home.getView().findViewById(R.id.recyclerView);
        // The feed holds 7 rows, and the article a1 is at position 1.
        Screens.until(() -> feed.getAdapter().getItemCount() == 7);
        // Scrolling inside the wait lets a later pass lay the row out.
        // findViewHolderForAdapterPosition returns null until then.
        Screens.until(() -> {
            feed.scrollToPosition(1);
            return feed.findViewHolderForAdapterPosition(1) != null;
        });
        feed.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = Screens.opened(NewsInfoDataActivity.class);
        assertEquals("a1", open.getStringExtra("id"));

        NewsInfoDataActivity detail = Robolectric.buildActivity(NewsInfoDataActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.news_info_data_tv_title);
        Screens.until(() -> title.length() > 0);
        assertEquals("LPL春季赛首周战报：EDG力克RNG", title.getText().toString());
        assertEquals("电竞快讯", ((TextView) detail.findViewById(R.id.tvName)).getText().toString());
        // The time is checked by shape only: a four-digit year, then month, day, hour and minute.
        assertTrue(((TextView) detail.findViewById(R.id.tvTime)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    /** Opens the share board and picks its first platform. */
    private static void share(NewsInfoDataActivity detail) {
        // The share board is an AlertDialog, and clickOnItem(0) picks its first platform.
        detail.findViewById(R.id.ivBtn).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    }

    @Test
    public void sharingAnUnknownArticleDoesNothing() {
        NewsInfoDataActivity detail = Robolectric.buildActivity(NewsInfoDataActivity.class,
                new Intent().putExtra("id", "no-such-article")).setup().get();
        Screens.idle(500); // the lookup answers that there is no such article
        share(detail);
        // For an article the server does not know, sharing leaves shareUrl unset.
        assertNull(detail.shareUrl);
    }

    @Test
    public void sharedArticleLinkCarriesNoToken() {
        // Logged in, so the app holds a token that the share link must leave out.
        TestServer.register();
        NewsInfoDataActivity detail = Robolectric.buildActivity(NewsInfoDataActivity.class, new Intent().putExtra("id", "a1")).setup().get();
        TextView title = detail.findViewById(R.id.news_info_data_tv_title);
        Screens.until(() -> title.length() > 0);
        share(detail);
        assertTrue(detail.shareUrl, detail.shareUrl.contains("/share/news/detail?id=a1&os=android&"));
        assertFalse(detail.shareUrl, detail.shareUrl.contains("token"));
    }

    @Test
    public void videoRowPlaysAndBackLeavesFullScreen() {
        // Selecting page 1 lets the video page load its category titles.
        pager().setCurrentItem(1);
        VideoMainFragment videos = page(pager(), 1);
        Screens.until(() -> videos.titles.size() == 3);
        assertEquals(Arrays.asList("全部", "精彩集锦", "赛事回放"), videos.titles);
        VodPlayerFragment all = page(videos.getView().findViewById(R.id.vpVideo), 0);
        RecyclerView list = all.getView().findViewById(R.id.recycleView);
        Screens.until(() -> list.getChildCount() > 0);
        // The first category holds four videos; the first row's title is checked below.
        assertEquals(4, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("LGD vs Aster 赛前分析", ((TextView) row.findViewById(R.id.item_title)).getText().toString());

        row.findViewById(R.id.playView).performClick();
        Screens.idle(100);
        VideoPlayerManager player = VideoPlayerManager.getInstance();
        // Playing the first row makes it the player's current video (0) and starts playback.
        assertEquals(0, player.getCurrentVideoId());
        assertTrue(player.isStarted());

        row.findViewById(R.id.video_expand).performClick();
        Screens.idle(100);
        // Full screen registers a listener on the player and shows one exit control (ll_exit).
        assertTrue(player.hasListener());
        assertEquals(1, Screens.shown(main.getWindow().getDecorView(), R.id.ll_exit).size());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Screens.idle(100);
        // Back leaves full screen: the listener is removed and the exit control is gone.
        assertFalse(player.hasListener());
        assertEquals(0, Screens.shown(main.getWindow().getDecorView(), R.id.ll_exit).size());
    }

    @Test
    public void bannerWithoutLinkAndEmptyNavigationShowNothing() {
        HomeFragment home = page(pager(), 0);
        // Two adverts with no usable link: one with an empty link_url, one with the string
        // "undefined".
        List<AdvertBean> adverts = new Gson().fromJson("[{title:'a',link_url:''},{title:'b',link_url:'undefined'}]",
                new TypeToken<List<AdvertBean>>() {}.getType());
        AdvertClickListener click = new AdvertClickListener(home, adverts);
        click.a(0, 0);
        click.a(1, 1);
        // Neither advert click started an activity.
        assertNull(Screens.next());

        // no navigation rows: the network-null view (the root's 2nd child) replaces the pages
        ViewGroup root = (ViewGroup) tab.getView();
        // An empty NavigationListBean is passed straight to the tab's callback, without asking the
        // server.
        tab.onNavigationList(new NavigationListBean());
        assertEquals(View.GONE, root.findViewById(R.id.llContent).getVisibility());
        assertEquals(View.VISIBLE, root.getChildAt(1).getVisibility());
    }
}
