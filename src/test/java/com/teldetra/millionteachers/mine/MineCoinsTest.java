/*
 * Drives the task centre, the coin screen and the medal screen from the Mine tab for seed user 1,
 * whose balance starts at 120 coins. Each test opens the screen it needs through Mine.tab and
 * Mine.next and checks the texts shown. Coin balances are read back from the backend with
 * Mine.point, and direct task/get-reward calls probe how the backend answers a claim that was
 * already made and one for an unfinished task.
 */
package com.teldetra.millionteachers.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.teldetra.millionteachers.AppHost;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.MedalActivity;
import com.teldetra.millionteachers.ui.activity.MyLearnCActivity;
import com.teldetra.millionteachers.ui.activity.PersonalDataActivity;
import com.teldetra.millionteachers.ui.activity.TaskDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

/** The task centre and its rewards, the coin balance and log, the medals. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MineCoinsTest {

    private BackendServer b;

    @Before
    public void setUp() {
        b = AppHost.backend();
        Mine.signIn(b, "13800000001");
    }

    @Test
    public void aFinishedTasksRewardIsClaimedOnceAndEachKindOpensItsScreen() {
        Activity home = Mine.tab();
        AppHost.tap(home, "学币使用明细");
        Activity tasks = Mine.next();
        assertTrue(tasks instanceof TaskDataActivity);
        List<String> texts = AppHost.texts(tasks);
        // The header shows 120 coins and two of the three one-time tasks finished.
        assertTrue(texts.toString(), texts.containsAll(List.of("总学币：120个", "一次性任务", "已完成(2/3)", "关注公众号", "完善个人资料")));
        AppHost.tap(tasks, "关注公众号"); // finished, reward ready
        AppHost.run(1500);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // The claim adds 10 coins, taking the user from 120 to 130.
        assertEquals(130, Mine.point(b, "1"));
        // Claiming task 2 again is refused as already rewarded, and task 6 is refused as
        // unfinished; neither call changes the balance.
        assertEquals("奖励已领取", Mine.call(b, "task/get-reward", "{\"user_task_id\":2}").get("msg").getAsString());
        assertEquals("任务未完成", Mine.call(b, "task/get-reward", "{\"user_task_id\":6}").get("msg").getAsString());
        assertEquals(130, Mine.point(b, "1"));
        AppHost.run(600);
        AppHost.tap(tasks, "完善个人资料"); // kind 4 opens the profile
        AppHost.run(500);
        assertEquals(PersonalDataActivity.class.getName(), AppHost.nextScreen(1000).getComponent().getClassName());
    }

    @Test
    public void coinsShowTheBalanceTheLogAndTheHowTo() {
        Activity home = Mine.tab();
        AppHost.tap(home, "我的学币");
        Activity coins = Mine.next();
        assertTrue(coins instanceof MyLearnCActivity);
        List<String> texts = AppHost.texts(coins);
        // The screen shows the balance "120个" and log entries for both a spend, -20, and a gain,
        // +50.
        assertTrue(texts.toString(), texts.containsAll(List.of("120个", "报名模考", "-20", "+50")));
        AppHost.tap(coins, "如何用学币");
        AppHost.run(1500);
        // The how-to text appears on this same screen after the tap and states that one coin
        // counts for 0.1 yuan.
        assertTrue(AppHost.texts(coins).toString(), AppHost.texts(coins).contains("购买课程：学币可抵扣，每个学币抵扣0.1元"));
    }

    @Test
    public void medalsByTypeAndSharingEndsWhereTheAppsAreAbsent() {
        Activity home = Mine.tab();
        AppHost.tap(home, "我的勋章");
        Activity medals = Mine.next();
        assertTrue(medals instanceof MedalActivity);
        List<String> texts = AppHost.texts(medals);
        assertTrue(texts.toString(), texts.containsAll(List.of("签到勋章", "学币勋章", "任务勋章")));
        medals.findViewById(R.id.go_share).performClick();
        AppHost.run(600);
        // Chooses QQ friend in the share dialog; the test expects the failure toast afterwards.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dlg_shared_qq_friend).performClick();
        AppHost.run(1000);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
