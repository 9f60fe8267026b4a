/*
 * Builds CompetitionDetailsActivity with match extras and checks that it finishes at once after
 * starting X5WebEventActivity with the match id and an event-detail URL.
 */
package com.braneno.jinli.event.ui.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.braneno.jinli.event.TestServer;
import com.braneno.jinli.event.ui.x5.X5WebEventActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Match details hand over to the web page of the event. */
@RunWith(RobolectricTestRunner.class)
public class CompetitionDetailsTest {

    @Test
    public void detailsOpenTheEventsWebPage() throws Exception {
        TestServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompetitionDetailsActivity.class)
                .putExtra("competitionId", "e1").putExtra("sportFId", "10").putExtra("homeName", "EDG").putExtra("awayName", "RNG");
        // The activity is finishing right after setup, so the hand-over happens during creation.
        CompetitionDetailsActivity details = Robolectric.buildActivity(CompetitionDetailsActivity.class, intent).setup().get();
        assertTrue(details.isFinishing());
        Intent web = shadowOf(details).getNextStartedActivity();
        assertEquals(X5WebEventActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("e1", web.getStringExtra("id"));
        // competitionId e1 becomes both the "id" extra and the URL's id, and sportFId 10 becomes
        // "assort". No user has logged in, so token is empty.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("/event_detail?id=e1&assort=10&token=&os=android"));
    }
}
