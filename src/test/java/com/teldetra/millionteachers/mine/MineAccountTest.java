/*
 * Exercises the Mine tab's account screens against the in-process backend: coupons and redeeming
 * codes, the order list with cancelling, paying and paging, messages, customer service, study
 * statistics and sharing the app. Each test starts in setUp with a fresh backend from
 * AppHost.backend and the seed user signed in. It then opens the home screen on the Mine tab, taps
 * rows by their text and opens whatever screen the app asked for through Mine.next. Results are
 * checked twice: in the texts on screen, and in the backend's stored rows or in direct Mine.call
 * requests. The private helpers pullUp and payButton drive the order list's load-more gesture and
 * find a live pay button.
 */
package com.teldetra.millionteachers.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.teldetra.millionteachers.AppHost;
import com.google.gson.JsonObject;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.ForTheMiddleActivity;
import com.teldetra.millionteachers.ui.activity.HaveChildActivity;
import com.teldetra.millionteachers.ui.activity.ICouponsActivity;
import com.teldetra.millionteachers.ui.activity.MyAlertsActivity;
import com.teldetra.millionteachers.ui.activity.MyOrderActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebOrderDetailsActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebStudyNumberActivity;
import com.teldetra.millionteachers.ui.adapter.MyOrderAllAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.BackendServer;

/** Coupons, orders, messages, customer service, statistics and sharing the app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MineAccountTest {

    /**
     * Backend shared by the app and the test. The app writes to it through its requests, and the
     * assertions read the same rows through find, findBy and list.
     */
    private BackendServer b;

    @Before
    public void setUp() {
        b = AppHost.backend();
        // Must run before Mine.tab and Mine.call: both depend on the token this caches, and
        // Mine.call sends it as the auth_identity header.
        Mine.signIn(b, "13800000001");
    }

    @Test
    public void couponsInThreeTabsARedeemedCodeCountsOnceAndItsCourses() {
        Activity home = Mine.tab();
        AppHost.tap(home, "我的优惠券");
        Activity coupons = Mine.next();
        assertTrue(coupons instanceof ICouponsActivity);
        // The tab labels carry their counts (2 unused, 1 used, 1 expired). The whole text list is
        // the failure message, so a mismatch shows what was actually on screen.
        assertTrue(AppHost.texts(coupons).toString(), AppHost.texts(coupons).containsAll(List.of("未使用(2)", "已使用(1)", "已过期(1)", "新人立减券")));
        // The redeem screen is opened directly by class rather than reached through the Mine tab.
        Activity redeem = AppHost.open(ForTheMiddleActivity.class, new Intent());
        ((android.widget.EditText) redeem.findViewById(R.id.et_password)).setText("WRONG1");
        AppHost.tap(redeem, "兑换");
        AppHost.run(1500);
        // An unknown code leaves no coupon behind, only a dialog carrying the backend's error
        // text; the run of 1500 ms before it lets the request and the dialog finish.
        assertTrue(Mine.dialogTexts().toString(), Mine.dialogTexts().contains("兑换码不存在"));
        assertEquals("该兑换码已兑换过", exchangeTwice());
        // After one successful exchange the statistics endpoint reports coupon_count "3", compared
        // as a string.
        assertEquals("3", Mine.call(b, "user/my-statis", "{}").getAsJsonObject("data").get("coupon_count").getAsString());
        // HaveChildActivity reads the coupon's id and title from these extras and lists the
        // courses that coupon applies to.
        Intent courses = new Intent().putExtra("coupon_id", "31").putExtra("coupon_name", "本优惠劵适用于以下课程");
        Activity list = AppHost.open(HaveChildActivity.class, courses);
        AppHost.run(1500);
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).containsAll(List.of("小学综合素质精讲班", "小学教育知识与能力全程班")));
    }

    private String exchangeTwice() {
        // The first exchange of a code must answer code 200. The second call's msg is returned so
        // the test can check that the same code is refused.
        assertEquals(200, Mine.call(b, "coupon/exchange", "{\"coupon_code\":\"TEACH2024\"}").get("code").getAsInt());
        return Mine.call(b, "coupon/exchange", "{\"coupon_code\":\"TEACH2024\"}").get("msg").getAsString();
    }

    @Test
    public void aCancelledOrderMovesToTheCancelledTabAndPayingEndsUnpaid() {
        Activity home = Mine.tab();
        AppHost.tap(home, "我的订单");
        Activity orders = Mine.next();
        assertTrue(orders instanceof MyOrderActivity);
        AppHost.tap(orders, "待付款");
        AppHost.run(1500);
        // Taps the first "取消订单" found on the pending tab, then confirms it in the dialog.
        AppHost.tap(orders, "取消订单");
        Mine.tapDialog("确定取消");
        // The cancelled order 61 must be stored with status 50, and the backend's type=3 list then
        // totals 2.
        assertEquals(50, b.find("mine_orders", "61").get("status").getAsInt());
        assertEquals(2, Mine.call(b, "order/list?type=3", null).getAsJsonObject("data").get("total").getAsInt());
        AppHost.run(600);
        // The whole window is searched because payButton returns only a shown button that has a
        // click listener, skipping hidden or inert copies.
        payButton(orders.getWindow().getDecorView()).performClick();
        Activity pay = Mine.next();
        assertTrue(String.valueOf(pay), pay instanceof WebOrderDetailsActivity);
        // Closing the pay screen without paying returns to the order list; afterwards the type=1
        // and type=2 lists each total 1.
        pay.finish();
        AppHost.run(500);
        assertEquals(1, Mine.call(b, "order/list?type=1", null).getAsJsonObject("data").get("total").getAsInt());
        assertEquals(1, Mine.call(b, "order/list?type=2", null).getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void loadMoreAfterComingBackAndCancellingKeepsOnePageOneCopy() {
        for (int i = 0; i < 11; i++) { // 16 orders: two pages of pagnumber 8
            // deepCopy keeps every added row independent of order 62 and of each other. Each copy
            // gets its own id, 200 to 210, and its own order_sn, YS20240 to YS202410.
            JsonObject o = b.find("mine_orders", "62").deepCopy();
            o.addProperty("id", 200 + i);
            o.addProperty("order_sn", "YS2024" + i);
            b.list("mine_orders").add(o);
        }
        AppHost.tap(Mine.tab(), "我的订单");
        // Built through an ActivityController rather than AppHost.open, so the test can drive
        // pause, stop, restart and resume itself.
        ActivityController<MyOrderActivity> screen = Robolectric.buildActivity(MyOrderActivity.class, AppHost.nextScreen(3000)).setup();
        Activity orders = screen.get();
        RecyclerView list = orders.findViewById(R.id.recyclerview_order_all);
        // Waits up to 3 s for the first page of 8; pullUp then loads the second page and brings
        // the adapter to 16.
        AppHost.runUntil(() -> list.getAdapter().getItemCount() == 8, 3000);
        pullUp(orders, list);
        assertEquals(16, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        AppHost.run(100);
        payButton(list).performClick(); // another screen on top, then back
        // Pausing and stopping the list, then opening and finishing the pay screen, mimics leaving
        // for that screen and coming back; restart and resume follow, and the 1500 ms run lets any
        // reload on resume land.
        screen.pause().stop();
        Mine.next().finish();
        screen.restart().resume();
        AppHost.run(1500);
        pullUp(orders, list);
        assertEquals(16, list.getAdapter().getItemCount()); // each order once, page 2 not appended again
        list.scrollToPosition(0);
        AppHost.run(100);
        AppHost.tap(orders, "取消订单");
        Mine.tapDialog("确定取消");
        assertEquals(50, b.find("mine_orders", "61").get("status").getAsInt());
        // After the cancel, the adapter's first row must still be the order numbered
        // YS202401050001.
        assertEquals("YS202401050001", ((MyOrderAllAdapter) list.getAdapter()).getItem(0).getOrder_sn());
    }

    /** A finger pulling the list up at its bottom: the refresh layout's load-more. */
    private static void pullUp(Activity screen, RecyclerView list) {
        // The list must sit at its last row before the gesture, so the pull reaches the refresh
        // layout's load-more and does not just scroll the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.run(100);
        View refresh = screen.findViewById(R.id.refresh_order_all);
        long t = SystemClock.uptimeMillis();
        // The finger lands 10 px above the bottom of the refresh layout. The three events move it
        // 300 px upward within 100 ms and lift it there; the 1500 ms run then lets the next page
        // load.
        float y = refresh.getHeight() - 10;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, y - 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, y - 300, 0));
        AppHost.run(1500);
    }

    /** A pending order's "立即付款" (the one with a tap action). */
    private static android.view.View payButton(android.view.View v) {
        // A match needs the in_order_pay id, a click listener and a shown state, so hidden rows
        // and buttons without a tap action are skipped.
        if (v.getId() == R.id.in_order_pay && v.hasOnClickListeners() && v.isShown()) {
            return v;
        }
        // The search is depth-first in child order, so the first matching button in layout order
        // wins; null comes back when none matches, and a caller's performClick then fails.
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = payButton(((android.view.ViewGroup) v).getChildAt(i));
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void openingAMessageMarksItReadAndRoutesByType() {
        Activity home = Mine.tab();
        // The message row is clicked by its id; the categories listed next must then all be shown
        // on the messages screen.
        home.findViewById(R.id.alerts).performClick();
        Activity alerts = Mine.next();
        assertTrue(alerts instanceof MyAlertsActivity);
        assertTrue(AppHost.texts(alerts).toString(), AppHost.texts(alerts).containsAll(List.of("系统消息", "上课通知", "活动通知", "优惠券到账")));
        AppHost.tap(alerts, "优惠券到账");
        AppHost.run(1500);
        // Opening the coupon message only asks for the coupons screen; the test checks the
        // requested class without opening it.
        assertEquals(ICouponsActivity.class.getName(), AppHost.nextScreen(1000).getComponent().getClassName());
        // After that message is opened the unread total reads "3"; bath-read with an empty JSON
        // body then brings it to "0".
        assertEquals("3", Mine.call(b, "message/get-unread-number", null).getAsJsonObject("data").get("total").getAsString());
        Mine.call(b, "message/bath-read", "{}");
        assertEquals("0", Mine.call(b, "message/get-unread-number", null).getAsJsonObject("data").get("total").getAsString());
    }

    @Test
    public void serviceStatisticsAndSharingTheApp() {
        Activity home = Mine.tab();
        AppHost.tap(home, "在线客服");
        Intent chat = AppHost.nextScreen(1000);
        // The chat screen is checked only by its class name's suffix and is not opened; the 600 ms
        // run that follows lets the home screen accept the next tap.
        assertTrue(chat.getComponent().getClassName(), chat.getComponent().getClassName().endsWith("ClientChatActivity"));
        AppHost.run(600);
        AppHost.tap(home, "学习统计");
        Activity stats = Mine.next();
        assertTrue(stats instanceof WebStudyNumberActivity);
        String url = ((com.teldetra.millionteachers.util.X5WebView) stats.findViewById(R.id.webView1)).getUrl();
        // The statistics page's web URL must carry the cached token as its token query parameter.
        assertTrue(url, url.contains("token=" + com.teldetra.millionteachers.util.UserBeanCacheHelper.getToken()));
        AppHost.run(600);
        AppHost.tap(home, "分享APP");
        // The save button of the share dialog puts the download link on the clipboard and records
        // progress on task 4, whose complete_number must then be 1.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dlg_shared_save).performClick();
        AppHost.run(1500);
        ClipboardManager clip = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("appDownload"));
        assertEquals(1, b.findBy("mine_task_progress", "task_id", "4").get("complete_number").getAsInt());
    }
}
