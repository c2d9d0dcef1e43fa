/*
 * Opens the course web page for course 1 with a freshly signed-in token and checks that the loaded
 * URL carries that token. It then calls the page's bridge (javaFunction) for three actions. The
 * first is a payment order handled on its own thread, which the test waits out by polling all
 * thread stacks for the payment SDK's classes. The second is another payment request, followed by
 * a pause and resume of the screen. The third is a trial lesson, which must start the replay
 * player screen. After each payment the page must still show the same course URL, so neither ended
 * as paid.
 */
package com.teldetra.millionteachers.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.teldetra.millionteachers.AppHost;
import com.teldetra.millionteachers.liveplay.activity.extra.DontReplayPlayDocActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import backend.BackendServer;

/** The course page loads with the token; its bridge pays through the served SDKs (ending unpaid here) and opens a trial. */
@RunWith(RobolectricTestRunner.class)
public class CoursePageTest {

    @Test
    public void coursePageLoadsWithTokenPaymentEndsUnpaidAndTrialOpensThePlayer() {
        BackendServer b = AppHost.backend();
        String token = HomeHost.signIn(b);
        // setup() runs the activity through create, start and resume, so the web view has loaded
        // before its URL is read.
        ActivityController<WebMainActivity> screen = Robolectric.buildActivity(WebMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebMainActivity.class).putExtra("curseid", "1")).setup();
        WebMainActivity page = screen.get();
        ShadowWebView web = shadowOf(HomeTabTest.webView(page.getWindow().getDecorView()));
        String course = "https://api.learning.example/web/index.html?courseid=1&token=" + token + "&isApp=2";
        assertEquals(course, web.getLastLoadedUrl());

        // the page asks for Alipay with its signed order string: no wallet and no payment service here
        page.javaFunction(1, "\"app_id=2021000000000000&biz_content=%7B%22out_trade_no%22%3A%22T1001%22%7D&sign=x\"");
        // The 30 s limit covers the SDK giving up with no wallet or service present. The extra 500
        // ms lets any callback it posts run before the URL is compared again.
        assertTrue("the pay thread ended", AppHost.runUntil(() -> !paying(), 30000));
        AppHost.run(500);
        assertEquals(course, web.getLastLoadedUrl());

        // WeChat Pay: the request goes nowhere, and coming back does not open the order as paid
        page.javaFunction(2, "{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"wx_package\":\"Sign=WXPay\","
                + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\",\"order_id\":\"77\",\"order_sn\":\"SN77\"}");
        // Pause and resume stand for coming back from the payment app; the URL must not change to
        // an order page.
        screen.pause().resume();
        assertEquals(course, web.getLastLoadedUrl());

        page.javaFunction(10, "{\"type\":2,\"is_try\":1,\"name\":\"试听\",\"online\":{\"room_id\":\"R1\",\"live_id\":\"L1\",\"record_id\":\"REC1\"}}");
        HomeHost.next(DontReplayPlayDocActivity.class);
    }

    private static boolean paying() {
        // True while any live thread has a frame in a class under com.alipay, meaning the pay call
        // is still running.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement e : stack) {
                if (e.getClassName().startsWith("com.alipay")) {
                    return true;
                }
            }
        }
        return false;
    }
}
