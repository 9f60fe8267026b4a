package com.braneno.jinli.event;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.braneno.jinli.event.utils.NavKeys;

import com.dalmenex.mvp.presenter.CodePresenter;
import com.dalmenex.mvp.presenter.LoginPresenter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.util.function.BooleanSupplier;

import stubs.server.ApiServer;

/**
 * Starts the replacement API server once and points the app at it through the app's own server setting
 * (NavKeys.SWITCH_SERVER, read by BaseApplication at start); the version check's fixed host goes through
 * the JVM's proxy setting.
 */
public final class TestServer {
    private static ApiServer server;

    public static ApiServer start() throws IOException {
        if (server == null) {
            // Retrofit picks its platform by the VM name: as on a device, enqueue callbacks come back on the main looper.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                Class.forName("retrofit2.Platform", true, TestServer.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            } finally {
                System.setProperty("java.vm.name", vm);
            }
            server = ApiServer.start(0, null);
            System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(NavKeys.SWITCH_SERVER, server.baseUrl()).commit();
        app.onCreate();
        return server;
    }

    /** Runs the main looper until the answer arrives (requests run on Rx's io threads). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Registers a new number with the SMS code the server issued, through the app's presenters; the user is then logged in. */
    public static String register() {
        PresenterHost host = Robolectric.buildActivity(PresenterHost.class).setup().get();
        String mobile = newMobile();
        new CodePresenter(host, host).smsSend(mobile, 2);
        await(() -> server.lastSmsCode(mobile) != null && host.successes.contains(0));
        new LoginPresenter(host, host).quickLogin(mobile, server.lastSmsCode(mobile), "");
        await(() -> host.successes.contains(2));
        return mobile;
    }

    private static int mobiles;

    public static String newMobile() {
        return String.format("139%08d", (System.nanoTime() / 1000 + ++mobiles) % 100000000);
    }
}
