/*
 * Opens MainActivity's fourth bottom tab against the stub server and checks the league data tab's
 * five titles and the first page's schedule text. The waits cover three asynchronous steps in
 * order: DataHomeFragment being shown, its child DataTabFragment being attached to
 * fragment_container, and then the league list and schedule arriving.
 */
package com.braneno.jinli.event.league;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.braneno.jinli.event.MainActivity;
import com.braneno.jinli.event.R;
import com.braneno.jinli.event.Screens;
import com.braneno.jinli.event.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The league data tab: one page per league the server lists, each with its schedule. */
@RunWith(RobolectricTestRunner.class)
public class DataTabTest {

    @Test
    public void dataTabListsLeaguesWithSchedules() throws Exception {
        TestServer.start();
        MainActivity m = Screens.main();
        m.findViewById(R.id.rb_tab_four).performClick();
        Screens.until(() -> Screens.shownTab(m) instanceof DataHomeFragment);
        DataHomeFragment home = (DataHomeFragment) Screens.shownTab(m);
        Screens.until(() -> home.getChildFragmentManager().findFragmentById(R.id.fragment_container) != null);
        DataTabFragment data = (DataTabFragment) home.getChildFragmentManager().findFragmentById(R.id.fragment_container);
        // Both conditions are needed. The titles come with the league list, while "BLG|JDG|" only
        // shows once the first league's schedule has loaded.
        Screens.until(() -> data.titles.size() == 5 && Screens.texts(data.getView()).contains("BLG|JDG|"));
        assertEquals(Arrays.asList("LPL", "DPC联赛", "亚洲邀请赛", "中超", "CBA"), data.titles);
        String lpl = Screens.texts(data.viewPager.getChildAt(0));
        // The first page, child 0 of the pager, holds LPL's schedule: a stage row and a BO3 match
        // with its teams and score.
        assertTrue(lpl, lpl.contains("2025春季赛|常规赛B组|") && lpl.contains("BO3|BLG|JDG|0|2|"));
    }
}
