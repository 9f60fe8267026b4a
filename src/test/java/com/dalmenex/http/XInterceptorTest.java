/*
 * Each call goes through XInterceptor with the handler from XApi's provider. A loopback HttpServer
 * answers every path with status 200 and a zlib-deflated JSON body whose code is the path. Any
 * logout must therefore come from the decoded body, not the HTTP status. The second test instead
 * goes through WalletPresenter to TestServer with a bad token. The test registers on the default
 * EventBus to record AccountEvent types and unregisters after each test.
 */
package com.dalmenex.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.braneno.jinli.event.PresenterHost;
import com.braneno.jinli.event.TestServer;
import com.braneno.jinli.event.bus.AccountEvent;
import com.dalmenex.mvp.presenter.WalletPresenter;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.dalmenex.utils.UserManager;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** XInterceptor with the application's request handler: headers, zlib decoding, logout on 40021 and 401. */
@RunWith(RobolectricTestRunner.class)
public class XInterceptorTest {
    /**
     * Types of the AccountEvents received while registered; the zlib test waits for type 4.
     */
    private final List<Integer> accountEvents = new ArrayList<>();
    private HttpServer http;
    /**
     * Set by the server's handler on each request and read after the call returns, to show the
     * header was sent.
     */
    private String lastAppKey;

    @Subscribe
    public void onAccountEvent(AccountEvent event) {
        accountEvents.add(event.type);
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        EventBus.getDefault().register(this);
        // Port 0 takes a free port; the URL reads it back from getAddress().
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            lastAppKey = exchange.getRequestHeaders().getFirst("App-Key");
            // The code is the path without its slash, so /40021 gives
            // {"code":40021,"detail":"登录失效"}.
            byte[] json = ("{\"code\":" + exchange.getRequestURI().getPath().substring(1) + ",\"detail\":\"登录失效\"}")
                    .getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream zlib = new ByteArrayOutputStream();
            // Closing the deflater finishes the zlib stream, so zlib.size() below is the full
            // compressed length sent as the body length.
            try (DeflaterOutputStream out = new DeflaterOutputStream(zlib)) {
                out.write(json);
            }
            exchange.getResponseHeaders().add("Content-Encoding", "zlib");
            exchange.sendResponseHeaders(200, zlib.size());
            try (OutputStream body = exchange.getResponseBody()) {
                zlib.writeTo(body);
            }
        });
        http.start();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        http.stop(0);
    }

    private void get(String code) throws Exception {
        // A new client for each call, carrying only XInterceptor, so any header or decoding comes
        // from it.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new XInterceptor(XApi.getProvider().configHandler())).build();
        String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/" + code;
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // Every answer is 200, whatever code the body holds.
            assertEquals(200, response.code());
        }
    }

    @Test
    public void zlibAnswerWithExpiredCodeLogsOut() throws Exception {
        SharedPreferencesHelper.getInstance().putData("token", "t1");
        get("200");
        assertNotNull(lastAppKey);
        // Code 200 in the body keeps the stored token logged in.
        assertTrue(UserManager.getInstance().getLoginStatus());

        get("40021");
        assertFalse(UserManager.getInstance().getLoginStatus());
        TestServer.await(() -> accountEvents.contains(4));
    }

    @Test
    public void badTokenAnsweredWith401LogsOut() {
        SharedPreferencesHelper.getInstance().putData("token", "not-a-token");
        PresenterHost host = Robolectric.buildActivity(PresenterHost.class).setup().get();
        new WalletPresenter(host, host).getFundInfo();
        // Waits until the host records a failure. The first failure must be 1004, and the user
        // must then be logged out.
        TestServer.await(() -> !host.failures.isEmpty());
        assertEquals(1004, host.failures.get(0).intValue());
        assertFalse(UserManager.getInstance().getLoginStatus());
    }
}
