/*
 * Runs MainActivity under Robolectric against a fresh replacement server and checks how it
 * behaves: stored settings and the update check at start, the install-permission request and
 * download retry, bottom-tab switching, the two-step back key, the unread-message popup, and three
 * bus events. Waits go through Screens.until or Screens.idle, which keep the main looper running
 * so posted and delayed work gets done. Screens.next consumes one started activity each time it is
 * called, so each check takes exactly the launch it expects.
 */
package com.braneno.jinli.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.RadioButton;

import com.braneno.jinli.event.bus.AccountEvent;
import com.braneno.jinli.event.bus.EventMessage;
import com.braneno.jinli.event.bus.TabSelectEvent;
import com.braneno.jinli.event.league.DataHomeFragment;
import com.braneno.jinli.event.ui.home.HomeTabFragment;
import com.braneno.jinli.event.ui.me.MeFragment;
import com.braneno.jinli.event.ui.message.MsgDetailActivity;
import com.braneno.jinli.event.ui.x5.X5PopActivity;
import com.braneno.jinli.event.ui2.event.EventHomeFragment;
import com.braneno.jinli.event.ui2.expert.ExpertPlanTabFragment;
import com.braneno.jinli.event.utils.dialog2.UpgradeDialog;
import com.dalmenex.utils.SharedPreferencesHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import retrofit2.Response;
import stubs.server.ApiServer;

/** The main shell: start-up loads, update check, bottom tabs, back key, unread-message popup and bus events. */
@RunWith(RobolectricTestRunner.class)
public class MainFlowTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test. The first test compares the stored web host against this
        // server's base URL.
        server = TestServer.start();
    }

    @Test
    public void startStoresGlobalParamsAndLevelsAndFindsNoNewerVersion() {
        MainActivity m = Screens.main();
        SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance();
        // The four values arrive through separate asynchronous loads, so the test waits for all of
        // them before asserting on any.
        Screens.until(() -> sp.getString("vip_list", null) != null && sp.getString("awt.coin.name", null) != null
                && sp.getString("awt.web.host", null) != null && m.latestVersion != null);
        assertEquals("金币", sp.getString("awt.coin.name", null));
        assertTrue(sp.getString("vip_list", "").contains("钻石会员"));
        assertTrue(sp.getString("awt.web.host", "").startsWith(server.baseUrl().replaceAll("/$", "")));
        assertEquals("1", m.latestVersion.getVersion_code());
        // same version as installed: no update; logged out: no unread-message popup
        assertNull(Screens.next());
        assertNull(m.getSupportFragmentManager().findFragmentByTag("unreadMsg"));
    }

    @Test
    public void newerVersionAsksForInstallPermissionAndRefusalCloses() {
        MainActivity m = Screens.main();
        // Waiting for the start-up version check first keeps its result from arriving in the
        // middle of the responses fed in below.
        Screens.until(() -> m.latestVersion != null);
        MainVersionCallback check = new MainVersionCallback(m);
        // The callback is given a ready Response directly, so no request is sent. A list whose
        // only entry is version 1 starts nothing.
        check.onResponse(null, Response.success(StartFlowTest.versions("[{version_code:'1'}]")));
        assertNull(Screens.next());

        // The version 2 entry triggers the update. Installs cannot be requested yet, so the app
        // opens the unknown-sources settings screen.
        check.onResponse(null, Response.success(StartFlowTest.versions("[{version_code:'2'},{version_code:'0'}]")));
        Intent ask = Screens.next();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.getAction());
        // Returning RESULT_CANCELED from that screen means the permission was refused, and
        // MainActivity must then finish.
        shadowOf(m).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertTrue(m.isFinishing());
    }

    @Test
    public void updateThatCannotBeSavedOffersToRetry() throws Exception {
        MainActivity m = Screens.main();
        Screens.until(() -> m.latestVersion != null);
        // a file where the download folder goes: the package can't be written
        assertTrue(new File(m.getCacheDir(), "apk").createNewFile());
        // Allowing install requests skips the settings screen, so the upgrade dialog shows
        // instead. The finally block turns the permission off again even if the callback throws.
        shadowOf(m.getPackageManager()).setCanRequestPackageInstalls(true);
        try {
            new MainVersionCallback(m).onResponse(null, Response.success(StartFlowTest.versions("[{version_code:'2'}]")));
        } finally {
            shadowOf(m.getPackageManager()).setCanRequestPackageInstalls(false);
        }
        UpgradeDialog dialog = (UpgradeDialog) ShadowDialog.getLatestDialog();
        // The tap starts the download and disables the button at once. The button is enabled again
        // only when the download ends, which here is a failure because the folder cannot be
        // created.
        dialog.getConfirmText().performClick();
        assertFalse(dialog.getConfirmText().isEnabled());
        Screens.until(() -> dialog.getConfirmText().isEnabled());
        assertEquals("下载失败，重试", dialog.getConfirmText().getText().toString());
    }

    @Test
    public void bottomTabsSwitchPages() {
        MainActivity m = Screens.main();
        // Tabs are clicked in the order two, three, four, five, one, so the run ends back on the
        // home page. pages[i] is the fragment that tabs[i] must show.
        int[] tabs = {R.id.rb_tab_two, R.id.rb_tab_three, R.id.rb_tab_four, R.id.rb_tab_five, R.id.rb_tab_one};
        Class<?>[] pages = {ExpertPlanTabFragment.class, EventHomeFragment.class, DataHomeFragment.class,
                MeFragment.class, HomeTabFragment.class};
        assertEquals(HomeTabFragment.class, Screens.shownTab(m).getClass());
        assertTrue(((RadioButton) m.findViewById(R.id.rb_tab_one)).isChecked());
        for (int i = 0; i < tabs.length; i++) {
            m.findViewById(tabs[i]).performClick();
            // Gives the fragment switch time to run on the looper before it is checked.
            Screens.idle(100);
            assertEquals(pages[i], Screens.shownTab(m).getClass());
            assertTrue(((RadioButton) m.findViewById(tabs[i])).isChecked());
        }
        // a jump past the last tab is ignored
        EventBus.getDefault().post(new TabSelectEvent(5));
        // The longer wait gives the event time to reach MainActivity. If the home page is still
        // shown afterwards, the event changed nothing.
        Screens.idle(700);
        assertEquals(HomeTabFragment.class, Screens.shownTab(m).getClass());
    }

    @Test
    public void backAsksOnceThenExits() {
        MainActivity m = Screens.main();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Both presses are plain ACTION_DOWN events sent one right after the other. The first only
        // shows the toast, and the second finishes the activity.
        m.dispatchKeyEvent(back);
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());
        m.dispatchKeyEvent(back);
        assertTrue(m.isFinishing());
    }

    @Test
    public void loggedInStartShowsUnreadMessageAndBusEventsAct() {
        // Registering before the activity starts makes it start logged in, which is the case where
        // the unread-message popup appears.
        TestServer.register();
        MainActivity m = Screens.main();
        Screens.until(() -> m.getSupportFragmentManager().findFragmentByTag("unreadMsg") != null);
        // The popup is the DialogFragment tagged unreadMsg, and its AlertDialog's positive button
        // is the one checked and tapped.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) m.getSupportFragmentManager().findFragmentByTag("unreadMsg")).getDialog();
        Button view = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("查看", view.getText().toString());
        view.performClick();
        Screens.idle(100);
        assertTrue(Screens.opened(MsgDetailActivity.class).getStringExtra("title").length() > 0);

        String json = "{\"location\":\"http://host/page\",\"title\":\"t\"}";
        // Bus event code 3 must open X5PopActivity with the JSON passed through unchanged.
        EventBus.getDefault().post(new EventMessage(3, json));
        assertEquals(json, Screens.opened(X5PopActivity.class).getStringExtra("json"));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Removing the key first means the wait below can only pass after AccountEvent code 6
        // writes the balance again.
        prefs.edit().remove("virtual_balance").commit();
        EventBus.getDefault().post(new AccountEvent(6));
        Screens.until(() -> prefs.contains("virtual_balance"));
        // Reading the value through Number makes the check pass whether it was saved as an int or
        // a long.
        assertEquals(100000L, ((Number) prefs.getAll().get("virtual_balance")).longValue());
    }
}
