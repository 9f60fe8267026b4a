/*
 * Drives the app's start screens under Robolectric against the stub API server, which
 * TestServer.start() brings up or reuses before each test. The manifest's launch intent builds
 * WelcomeActivity, and its pager's page count tells the two cases apart: 2 guide pages on a first
 * run, or 1 advert page once the "kaipingye" preference is "1". LauncherActivity is built directly
 * for the countdown cases. The review-mode tests move the version check to a second server by
 * swapping http.proxyPort and evicting the version client's pooled connections, then put both
 * back. BaseApplication.inReview is a static shared by all tests, so tearDown resets it.
 */
package com.braneno.jinli.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braneno.jinli.event.base.BaseApplication;
import com.braneno.jinli.event.utils.api.CachedApiClient;
import com.dalmenex.mvp.bean.VersionBean;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import stubs.server.ApiServer;

/** App start from the manifest's launcher (WelcomeActivity): guide pages or open-screen advert, the review-mode gate; the older countdown splash. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Before
    public void setUp() throws Exception {
        // TestServer.start() also writes the server URL into the default preferences and reruns
        // the application's onCreate, so each test's fresh Robolectric application talks to the
        // stub server.
        TestServer.start();
        // Storage is granted by default; deniedStorageOffersTheSettingsAndStillStarts later
        // revokes it with denyPermissions.
        Screens.grantStorage();
    }

    @After
    public void tearDown() {
        // inReview is static, so a value set by one test would otherwise carry into the next test
        // in the same JVM.
        BaseApplication.inReview = false;
    }

    /**
     * Gson's fromJson on a String reads leniently, which is why the tests can pass unquoted keys
     * and single-quoted values.
     */
    static List<VersionBean> versions(String json) {
        return new Gson().fromJson(json, new TypeToken<List<VersionBean>>() {}.getType());
    }

    /**
     * The ViewPager is the first child of the bannerPager view, not that view itself. Its adapter
     * stays null until the pages are set, which welcome() waits for.
     */
    private static ViewPager pages(WelcomeActivity a) {
        return (ViewPager) ((ViewGroup) a.findViewById(R.id.bannerPager)).getChildAt(0);
    }

    /** The activity the manifest names as launcher, started as the system starts it. */
    private static WelcomeActivity welcome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the launcher through the package manager ties the test to the manifest. If the
        // launcher changes, the cast below fails with a ClassCastException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        WelcomeActivity a = (WelcomeActivity) Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // setup() returns before the guide or advert pages are set. Waiting for the adapter means
        // every caller sees the final page count.
        Screens.until(() -> pages(a).getAdapter() != null);
        return a;
    }

    @Test
    public void firstRunShowsGuidePagesAndEnterOpensMain() throws Exception {
        WelcomeActivity a = welcome();
        // On a first run "kaipingye" is unset, so two guide pages show and the skip countdown
        // (ll_time) stays hidden.
        assertEquals(2, pages(a).getAdapter().getCount());
        assertEquals(View.GONE, a.findViewById(R.id.ll_time).getVisibility());
        // only the last guide page offers the way in
        List<View> enter = Screens.shown(a.findViewById(R.id.bannerPager), R.id.view);
        // Screens.shown finds exactly one enter view across both pages, and its label must match.
        assertEquals(1, enter.size());
        assertEquals("立即进入", ((TextView) enter.get(0)).getText().toString());

        enter.get(0).performClick();
        Screens.opened(MainActivity.class);
        assertTrue(a.isFinishing());
        // Entering stores "kaipingye" as "1", the same value laterRunCountsDown... presets to get
        // the advert instead of the guide.
        assertEquals("1", SharedPreferencesHelper.getInstance().getString("kaipingye", "0"));
    }

    @Test
    public void laterRunCountsDownOnTheOpenScreenAdvertThatCanBeSkipped() throws Exception {
        // With "kaipingye" at "1", the start shows a single advert page with a visible skip
        // countdown.
        SharedPreferencesHelper.getInstance().putData("kaipingye", "1");
        WelcomeActivity a = welcome();
        assertEquals(1, pages(a).getAdapter().getCount());
        View skip = a.findViewById(R.id.ll_time);
        assertEquals(View.VISIBLE, skip.getVisibility());
        TextView time = a.findViewById(R.id.tv_time);
        // Seeing "2" proves the countdown ticks, and no activity has been started by then. So it
        // is the skip click that opens MainActivity, not the countdown's end.
        Screens.until(() -> "2".equals(time.getText().toString()));
        assertNull(Screens.next());

        skip.performClick();
        Screens.opened(MainActivity.class);
        assertTrue(a.isFinishing());
    }

    /**
     * Waits for the "grantap" fragment, then answers its request code 1 with both permissions
     * denied, as the system does on a refusal. The idle lets the app react to the result.
     */
    private static void deny(Activity a, String[] storage) {
        Screens.until(() -> a.getFragmentManager().findFragmentByTag("grantap") != null);
        a.getFragmentManager().findFragmentByTag("grantap")
                .onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Screens.idle(100);
    }

    @Test
    public void deniedStorageOffersTheSettingsAndStillStarts() {
        // Two permissions, matching the two PERMISSION_DENIED results that deny() sends back.
        String[] storage = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Screens.idle(100);
        // The app asks first: a permission request intent is started before any answer comes.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, Screens.next().getAction());
        deny(a, storage);

        // After the denial the app shows a dialog. Its positive button opens this app's details
        // page in the system settings.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(100);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Screens.next().getAction());
        // storage only caches the advert: the countdown still ends in MainActivity
        Screens.until(a::isFinishing);
        Screens.opened(MainActivity.class);

        // the manifest's launcher still shows its guide pages
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Built without the launch intent, WelcomeActivity also asks for storage. After the denial
        // it still loads its 2 guide pages, since "kaipingye" is unset in this test.
        deny(w, storage);
        Screens.until(() -> pages(w).getAdapter() != null);
        assertEquals(2, pages(w).getAdapter().getCount());
    }

    @Test
    public void launcherCountsDownToMain() {
        // No preference is preset, so LauncherActivity runs its countdown splash at once.
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TextView time = a.findViewById(R.id.tv_time);
        Screens.until(() -> "2".equals(time.getText().toString()));
        assertNull(Screens.next());

        Screens.until(a::isFinishing);
        // The countdown shows "0" before the activity finishes and opens MainActivity.
        assertEquals("0", time.getText().toString());
        Screens.opened(MainActivity.class);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launcherWithoutGuidePageAdvertStillCountsDownToMain() throws Exception {
        // TestServer.start() returns the same static server after its first call, so this edits
        // the shared server's private "seed" map in place.
        Field seed = ApiServer.class.getDeclaredField("seed");
        seed.setAccessible(true);
        Map<String, Object> adverts = (Map<String, Object>) ((Map<String, Object>) seed.get(TestServer.start())).get("adverts");
        // put returns the old guide-page list, and the finally block restores it so later tests on
        // the shared server still see it.
        Object guidePages = adverts.put("awt.adverts.guidepage", List.of());
        try {
            LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            TextView time = a.findViewById(R.id.tv_time);
            Screens.until(a::isFinishing);
            assertEquals("0", time.getText().toString());
            Screens.opened(MainActivity.class);
        } finally {
            adverts.put("awt.adverts.guidepage", guidePages);
        }
    }

    @Test
    public void versionFileThatHoldsBackThisBuildSetsReviewModeOnTheWayToMain() throws Exception {
        // String.replace turns every "pass": true in the stub seed into false, so the version file
        // holds back the installed build.
        Path seed = Files.createTempFile("seed", ".json");
        Files.writeString(seed, Files.readString(Path.of("stubs", "server", "seed.json")).replace("\"pass\": true", "\"pass\": false"));
        // A second server on a free port (0) serves the edited seed. Pointing http.proxyPort at it
        // sends the version check there.
        ApiServer review = ApiServer.start(0, seed);
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(review.port()));
        // Without the eviction, the version client would reuse its pooled connection to the shared
        // server's proxy port.
        closeVersionCheckConnections();
        try {
            // the version file is cached a minute per URL, and its URL changes with the second
            long second = System.currentTimeMillis() / 1000;
            Screens.until(() -> System.currentTimeMillis() / 1000 > second);
            // By the time welcome() returns, the guide pages are up and the version check has
            // answered.
            WelcomeActivity a = welcome();
            assertTrue(BaseApplication.inReview);
            // Even in review mode, the guide page's enter view still opens MainActivity.
            Screens.shown(a.findViewById(R.id.bannerPager), R.id.view).get(0).performClick();
            Screens.opened(MainActivity.class);
        } finally {
            // Restores the shared server as proxy and drops the pooled connections to the stopped
            // server, so later tests' checks reach the shared server.
            System.setProperty("http.proxyPort", port);
            review.stop();
            closeVersionCheckConnections();
            // its answer stays cached under this second's URL: the next check must come later
            long last = System.currentTimeMillis() / 1000;
            Screens.until(() -> System.currentTimeMillis() / 1000 > last);
        }
    }

    /** The version check's client keeps its connection to the last proxy open; closing it makes the next check use the proxy set now. */
    private static void closeVersionCheckConnections() throws Exception {
        // Reads the private Retrofit field of the client for the version file's host and evicts
        // the idle connections in its OkHttpClient's pool. The cast assumes Retrofit's call
        // factory is an OkHttpClient.
        Field retrofit = CachedApiClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        ((OkHttpClient) ((Retrofit) retrofit.get(CachedApiClient.getInstance("http://app-host.example/"))).callFactory()).connectionPool().evictAll();
    }

    @Test
    public void versionFileDecidesReviewMode() throws Exception {
        // Starting from true lets the test see welcome()'s passing check clear it.
        BaseApplication.inReview = true;
        // the server's version file passes the installed build (code 1): no review mode
        WelcomeActivity a = welcome();
        // From here on the callback gets hand-made answers, with a null Call, instead of server
        // answers.
        assertFalse(BaseApplication.inReview);

        WelcomeVersionCallback check = new WelcomeVersionCallback(a);
        // the first entry with the installed code decides
        check.onResponse(null, Response.success(versions(
                "[{version_code:'2',pass:true},{version_code:'1',pass:false},{version_code:'1',pass:true}]")));
        // Traced: version_code "2" is skipped, and the first "1" has pass false, so review mode
        // turns on even though the later "1" passes.
        assertTrue(BaseApplication.inReview);
        // no entry for this build, or an error answer: unchanged
        check.onResponse(null, Response.success(versions("[{version_code:'3',pass:true}]")));
        check.onResponse(null, Response.<List<VersionBean>>error(500, ResponseBody.create(null, "")));
        assertTrue(BaseApplication.inReview);
    }
}
