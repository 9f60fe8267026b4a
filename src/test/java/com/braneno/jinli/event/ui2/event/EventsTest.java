/*
 * Robolectric tests of the events tab of the main screen and the results, search and game-editing
 * screens it opens, each run against a freshly started test server. The tab is reached by tapping
 * the third bottom button and waiting until the shown fragment is the events home. Screens the tab
 * starts are built from the intent it recorded (via opened), so each step follows the app's own
 * navigation. Waits use until, and the assertions match the bar-separated text that texts reads
 * from a view tree, with bars on both sides so that a short id never matches part of a longer one.
 */
package com.braneno.jinli.event.ui2.event;

import static com.braneno.jinli.event.Screens.opened;
import static com.braneno.jinli.event.Screens.texts;
import static com.braneno.jinli.event.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.braneno.jinli.event.AccountSetup;
import com.braneno.jinli.event.MainActivity;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.Screens;
import com.braneno.jinli.event.TestServer;
import com.braneno.jinli.event.ui.competition.CompetitionDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The events tab, its results, search by id and game-tab editing, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @Before
    public void setUp() throws Exception {
        // The returned server is not kept; these tests check only what the screens show.
        TestServer.start();
    }

    /** The events page of the main screen (bottom tab three). */
    private static View eventsTab() {
        MainActivity main = Screens.main();
        main.findViewById(R.id.rb_tab_three).performClick();
        // The tab's fragment is swapped in after the click, so the page is read only once it is
        // the events home.
        until(() -> Screens.shownTab(main) instanceof EventHomeFragment);
        return Screens.shownTab(main).getView();
    }

    @Test
    public void browseShowsFamilyAndGameTabsWithUpcomingEvents() {
        View events = eventsTab();
        // e1 is an upcoming event, so it shows the list has loaded; the surrounding bars keep it
        // from matching e13.
        until(() -> texts(events).contains("|e1|"));
        String shown = texts(events);
        // The full text is passed as the message, so a failure prints everything shown.
        assertTrue(shown, shown.contains("电竞|体育|赛果|全部游戏|英雄联盟|DOTA2|CS:GO|"));
        assertTrue(shown.contains("|全部游戏|足球|篮球|"));
        assertTrue(shown.contains("|EDG|RNG|LPL|"));
        // e3 is finished and appears on the results screen tested below.
        assertFalse("finished events belong to 赛果", shown.contains("|e3|"));
    }

    @Test
    public void sevenDaysPickedAfterADayLeavesOutLaterEvents() {
        View events = eventsTab();
        until(() -> texts(events).contains("|e1|"));
        // Several views may carry this id; the first one shown is the events list.
        RecyclerView list = (RecyclerView) Screens.shown(events, R.id.recyclerView).get(0);
        // Row 2 is the day after today, which keeps e2 and leaves out e1.
        pickTime(events, 2);
        until(() -> texts(list).contains("|e2|") && !texts(list).contains("|e1|"));
        // Going back to 最近七天, row 0, brings e1 back.
        pickTime(events, 0);
        until(() -> texts(list).contains("|e1|"));
        // e13 begins ten days ahead
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        assertTrue(texts(list), texts(list).contains("|e2|"));
        assertFalse(texts(list).contains("|e13|"));
    }

    /**
     * Opens the events list's time filter and taps its i-th row (0 is 最近七天, then today and the next days).
     * The days come with the league list, which may answer after the events: until then the filter is opened again.
     */
    private static void pickTime(View events, int i) {
        // A one-element array lets the lambda hand the found row out to the click below.
        View[] row = new View[1];
        until(() -> {
            // Each attempt opens the filter again, since a popup opened before the days arrive has
            // no rows.
            Screens.shown(events, R.id.llRight).get(0).performClick();
            WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
            String[] roots = windows.getViewRootNames();
            // The last root view name belongs to the newest window, the filter popup.
            RecyclerView times = windows.getRootView(roots[roots.length - 1]).findViewById(R.id.recyclerView);
            row[0] = AccountSetup.row(times, i);
            // Returning false while row i is absent keeps until retrying.
            return row[0] != null;
        });
        row[0].performClick();
        // Lets the list reload for the picked time before the caller reads it.
        Screens.idle(600);
    }

    @Test
    public void resultsShowScoreOrStateOfFinishedEvents() {
        // Tapping 赛果 starts the results screen, which is then built from the recorded intent.
        eventsTab().findViewById(R.id.tvSaiGuo).performClick();
        EventResultActivity results = Robolectric.buildActivity(EventResultActivity.class, opened(EventResultActivity.class)).setup().get();
        View shown = results.getWindow().getDecorView();
        // Both a scored event and one shown only by its state, 延期, must be loaded before the
        // checks.
        until(() -> texts(shown).contains("|e3|") && texts(shown).contains("|延期|BO5|Aster|LGD|"));
        assertTrue(texts(shown), texts(shown).startsWith("全部游戏|英雄联盟|DOTA2|CS:GO|"));
        // A finished match shows its two scores, 2 and 1, before its format and teams.
        assertTrue(texts(shown).contains("|2|1|BO3|RNG|EDG|"));
        assertFalse(texts(shown).contains("|e1|"));
    }

    @Test
    public void searchByIdShowsTheEventAndOpensItsDetails() {
        eventsTab().findViewById(R.id.ivFilter).performClick();
        EventFilterActivity search = Robolectric.buildActivity(EventFilterActivity.class, opened(EventFilterActivity.class)).setup().get();
        ((TextView) search.findViewById(R.id.etNumber)).setText("e1");
        search.findViewById(R.id.tvSearch).performClick();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        until(() -> list.getChildCount() > 0);
        // One row, so the search returns e1 alone.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("|BO3|EDG|RNG|LPL|"));

        list.getChildAt(0).performClick();
        Intent details = opened(CompetitionDetailsActivity.class);
        // Tapping the row passes the event id and the home team on to the details screen.
        assertEquals("e1", details.getStringExtra("competitionId"));
        assertEquals("EDG", details.getStringExtra("homeName"));
    }

    @Test
    public void searchWithoutInputOrMatchShowsHint() {
        // Built directly, without the events tab, since only the search itself is tested.
        EventFilterActivity search = Robolectric.buildActivity(EventFilterActivity.class).setup().get();
        search.findViewById(R.id.tvSearch).performClick();
        // An empty field is refused on the spot with a toast.
        assertEquals("请输入赛事ID", ShadowToast.getTextOfLatestToast());

        ((TextView) search.findViewById(R.id.etNumber)).setText("e404");
        search.findViewById(R.id.tvSearch).performClick();
        // e404 matches nothing: the empty view shows and repeats the id, and the list's refresh
        // view is hidden.
        until(() -> search.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        assertEquals("e404", ((TextView) search.findViewById(R.id.tvEventId)).getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.refreshView).getVisibility());
    }

    @Test
    public void editedGameTabsAreSavedAndReloaded() {
        // Editing game tabs needs a logged-in user.
        TestServer.register();
        View events = eventsTab();
        // The game tabs are loaded once CS:GO shows.
        until(() -> texts(events).contains("|CS:GO|"));
        Screens.idle(2100); // LoginChecker drops a tap within 2 s of the last one
        events.findViewById(R.id.ivGame).performClick();
        EventGameActivity games = Robolectric.buildActivity(EventGameActivity.class, opened(EventGameActivity.class)).setup().get();
        RecyclerView chosen = games.findViewById(R.id.recyclerViewOne);
        // The chosen list starts with all three games.
        until(() -> texts(chosen).equals("英雄联盟|DOTA2|CS:GO|"));

        // Tapping a chosen game moves it into the second list.
        chosen.getChildAt(0).performClick();
        until(() -> texts(chosen).equals("DOTA2|CS:GO|"));
        assertEquals("英雄联盟|", texts(games.findViewById(R.id.recyclerViewTwo)));
        games.findViewById(R.id.tvEnter).performClick();
        // The screen finishes once the save is done.
        until(games::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The events tab reloads its game tabs without the removed game.
        until(() -> !texts(events).contains("英雄联盟"));
        assertTrue(texts(events).contains("|全部游戏|DOTA2|CS:GO|"));
    }
}
