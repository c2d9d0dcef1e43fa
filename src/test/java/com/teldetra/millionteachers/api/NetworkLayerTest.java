/*
 * Drives the app's real request path (HttpMethods with BaseModel.subscribe) against a JDK
 * HttpServer bound to a free loopback port, whose address is published through the
 * millionteachers.baseUrl system property. The server's handler records each request's
 * auth_identity and Cookie headers. It answers with whatever JSON the test last put in answer,
 * plus a Set-Cookie header when one is set. request() subscribes for the unread count and pumps
 * the Robolectric main looper until one of the three listener callbacks marks its Result done.
 * Each test therefore sets answer before calling request(). The server is created before each test
 * and stopped after it.
 */
package com.teldetra.millionteachers.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.teldetra.millionteachers.ui.activity.LoginRegistrationActivity;
import com.teldetra.millionteachers.ui.bean.UnreadNumRsp;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;
import com.teldetra.millionteachers.widget.progress.ObserverResponseListener;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules of the network layer (HttpMethods + BaseModel) against a small backend on a loopback
 * port: token header and cookies, code 200 / other codes / 401, transport errors.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    /**
     * Created anew in startServer for each test and stopped in stopServer, so no state carries
     * between tests.
     */
    private HttpServer server;
    /** Headers "auth_identity" and "Cookie" of each request, in order ("-" when absent). */
    private final List<String[]> requests = new CopyOnWriteArrayList<>();
    /** What the backend answers next. */
    private volatile String answer;
    /**
     * Value sent as Set-Cookie on every response while non-null. It is volatile because the
     * server's handler thread reads what the test thread writes.
     */
    private volatile String setCookie;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the OS pick a free port, and a backlog below 1 means the system default;
        // binding to loopback keeps the server off other interfaces.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A single context at "/" catches every path, so whichever endpoint the API calls is
        // answered the same way.
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // getFirst gives null for a missing header; it is stored as "-" so the tests
                // compare plain strings.
                String token = exchange.getRequestHeaders().getFirst("auth_identity");
                String cookie = exchange.getRequestHeaders().getFirst("Cookie");
                requests.add(new String[]{token == null ? "-" : token, cookie == null ? "-" : cookie});
                if (setCookie != null) {
                    exchange.getResponseHeaders().add("Set-Cookie", setCookie);
                }
                // The HTTP status is always 200 and the app-level code travels in the JSON body,
                // which is what separates onNext from onFail in the tests. answer must be set
                // before a request arrives, or getBytes fails on null.
                byte[] body = answer.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
                // The length is the byte count of the UTF-8 body, not the character count. For
                // example, a 4-character Chinese message takes 12 bytes.
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        // Set only after start, so getAddress reports the port the OS actually assigned.
        useBaseUrl(server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // Delay 0 stops at once; clearing the property keeps one test's port from leaking into the
        // next.
        server.stop(0);
        System.clearProperty("millionteachers.baseUrl");
    }

    @Test
    public void tokenAndCookiesGoWithTheRequests() {
        // The first request goes out with no token saved and no cookie yet; its response plants
        // the cookie that the second request must carry.
        answer = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"total\":\"3\"}}";
        setCookie = "sid=abc123; Path=/; HttpOnly";

        Result first = request();
        assertEquals("3", ((UnreadNumRsp) first.data).getTotal());
        // Index 0 of a recorded pair is the token header, and "-" there means it was absent.
        assertEquals("-", requests.get(0)[0]);
        // The backend's cookie is kept as name=value where CookIeUtil reads it.
        assertEquals("sid=abc123", UserBeanCacheHelper.getString("mycookie"));

        UserBeanCacheHelper.saveToken("tok-42");
        // Clearing setCookie means any cookie the second request carries can only come from what
        // the client stored.
        setCookie = null;
        Result second = request();
        assertNotNull(second.data);
        assertEquals("tok-42", requests.get(1)[0]);
        assertEquals("sid=abc123", requests.get(1)[1]);
    }

    @Test
    public void otherCodesReachOnFailAndTransportErrorsOnError() throws IOException {
        // A 400 in the body under HTTP 200 must reach onFail with the body's msg, and neither
        // onNext nor onError.
        answer = "{\"code\":400,\"msg\":\"名额已满\",\"data\":null}";
        Result fail = request();
        assertEquals("名额已满", fail.failMessage);
        assertFalse(fail.next);
        assertNull(fail.error);
        // Not a 401: no login screen.
        assertNull(shadowOf(application()).getNextStartedActivity());

        // Opening and then closing a ServerSocket on an OS-chosen port yields a port with no
        // listener, so the next request fails at connection level and must reach onError only.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        useBaseUrl(closedPort);
        Result error = request();
        assertNotNull(error.error);
        assertFalse(error.next);
        assertNull(error.failMessage);
    }

    @Test
    public void unknownTokenOpensLoginWithLogoutExtras() {
        UserBeanCacheHelper.saveToken("expired-token");
        answer = "{\"code\":401,\"msg\":\"登录已过期\",\"data\":null}";

        Result result = request();
        assertEquals("登录已过期", result.failMessage);
        // The shadow hands back started intents one at a time and gives null when nothing was
        // started, which is what the 400 case relies on.
        Intent started = shadowOf(application()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LoginRegistrationActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(!TextUtils.isEmpty(started.getStringExtra("logout")));
        assertTrue(!TextUtils.isEmpty(started.getStringExtra("logout_type")));
    }

    private static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Each call overwrites the previous base URL, and stopServer removes it again.
     */
    private static void useBaseUrl(int port) {
        System.setProperty("millionteachers.baseUrl", "http://127.0.0.1:" + port + "/");
    }

    /** What one subscribe delivered. */
    private static class Result {
        /**
         * Each callback writes done last, and all fields are volatile. Once the waiting loop sees
         * done, the data, message or error written before it are visible too.
         */
        volatile boolean done;
        volatile boolean next;
        volatile Object data;
        volatile String failMessage;
        volatile Throwable error;
    }

    /** Asks for the unread-message count through BaseModel and waits for the listener. */
    private Result request() {
        final Result result = new Result();
        // The unread count is used as the probe request. The lifecycle is bound to a
        // PublishSubject that nothing ever emits on, so the binding never cuts the request short.
        BaseModel.subscribe(application(), HttpMethods.getInstance().getApi(ServiceApi.class).unreadnumber(),
                RxLifecycle.bind(PublishSubject.create()), new ObserverResponseListener<UnreadNumRsp>() {
                    @Override
                    public void onNext(UnreadNumRsp rsp) {
                        result.next = true;
                        result.data = rsp;
                        result.done = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        result.error = e;
                        result.done = true;
                    }

                    @Override
                    public void onFail(String message) {
                        result.failMessage = message;
                        result.done = true;
                    }
                }, false);
        // The listener runs only when the main looper is idled, so the loop idles it and then
        // sleeps 10 ms while nothing has arrived. Up to 500 rounds of 10 ms give roughly the 5 s
        // named in the assertion.
        for (int i = 0; i < 500 && !result.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!result.done) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        assertTrue("no answer within 5 s", result.done);
        return result;
    }
}
