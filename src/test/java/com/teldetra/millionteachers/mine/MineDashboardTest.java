/*
 * Checks the Mine tab's dashboard for seed user 1, covering name, days, coin count and message
 * badge, and the daily sign-in dialog with its coin award. The sign-in test reads the dialog's
 * texts and taps its buttons through Mine, then confirms the coin balance on the backend with
 * Mine.point. It also calls task/signin directly to show that a second sign-in on the same day
 * adds nothing.
 */
package com.teldetra.millionteachers.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.teldetra.millionteachers.AppHost;
import com.teldetra.millionteachers.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.BackendServer;

/** The Mine tab's dashboard and the daily sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MineDashboardTest {

    private BackendServer b;

    @Before
    public void setUp() {
        b = AppHost.backend();
        Mine.signIn(b, "13800000001");
    }

    @Test
    public void dashboardShowsTheUsersDataAndCounts() {
        Activity home = Mine.tab();
        List<String> texts = AppHost.texts(home);
        assertTrue(texts.toString(), texts.containsAll(List.of("张老师", "已与亿师学同行35天", "120", "分享佣金")));
        // The unread badge shows 4, with whitespace trimmed.
        assertEquals("4", ((android.widget.TextView) home.findViewById(R.id.meaasgepoint)).getText().toString().trim());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_my_giftcertificate).getVisibility());
        // each count stands in the row it counts
        assertEquals(List.of("我的学币", "120"), AppHost.texts(home.findViewById(R.id.my_learnc)));
        // AppHost.texts on a single row lists its own texts in order, so the label must come
        // before its count.
        assertEquals(List.of("消息", "4"), AppHost.texts(home.findViewById(R.id.alerts)));
    }

    @Test
    public void signingInAddsTheDaysCoinsOnce() {
        Activity home = Mine.tab();
        AppHost.tap(home, "每日签到");
        // The dialog opens on a streak of two days, so this sign-in is the third.
        assertTrue(Mine.dialogTexts().toString(), Mine.dialogTexts().contains("已连续签到2天"));
        Mine.tapDialog("立即签到");
        // third day of the streak: the ladder's 10 coins
        assertTrue(Mine.dialogTexts().toString(), Mine.dialogTexts().contains("今日签到成功，获得10学币"));
        // 120 plus the 10 coins makes 130.
        assertEquals(130, Mine.point(b, "1"));
        Mine.tapDialog("确定");
        AppHost.run(600);
        AppHost.tap(home, "每日签到");
        // On the second opening the dialog's button reads "今日已签到"; tapping it leaves the balance
        // at 130.
        Mine.tapDialog("今日已签到");
        assertEquals(130, Mine.point(b, "1"));
        // Called with no body, the endpoint refuses the repeat sign-in with this message and adds
        // no coins.
        assertEquals("今天已经签到过了", Mine.call(b, "task/signin", null).get("msg").getAsString());
        assertEquals(130, Mine.point(b, "1"));
    }
}
