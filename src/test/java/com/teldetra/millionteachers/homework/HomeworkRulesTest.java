/*
 * Drives the homework screens against the test backend and checks both what the screens show and
 * the answer records the server keeps. Each test first logs in through HomeworkUser.login, which
 * stores the user's token before any screen opens and returns the backend the test later reads.
 * The app's own flow is followed by hand: a tapped button's started intent is taken from the
 * Robolectric shadow and opened explicitly. Scoring is checked on the server's record, not on
 * screen.
 */
package com.teldetra.millionteachers.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teldetra.millionteachers.AppHost;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.WorkSheetActivity;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** The state a homework shows, per user and time, and how the server scores a submission. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkRulesTest {

    /**
     * Homework 505 is expected to show "未开始" with its answer button disabled, and 504 to show
     * "作业已提交" for the first user. For the second user, 504 shows "作业未完成" with a "查看作业" button
     * instead.
     */
    @Test
    public void stateFollowsTimeAndSubmission() {
        BackendServer b = HomeworkUser.login();
        Activity later = HomeworkUser.state("505");
        assertTrue(AppHost.texts(later).contains("未开始"));
        assertFalse(later.findViewById(R.id.btn_ans_work).isEnabled());
        assertTrue(AppHost.texts(HomeworkUser.state("504")).contains("作业已提交"));
        // the second user handed nothing in before the end
        UserBeanCacheHelper.saveToken(b.login(b.findBy("users", "mobile", "13800000002")));
        // The screen is opened anew after the token swap, so the state is fetched as the second
        // user rather than read from the first user's screen.
        List<String> missed = AppHost.texts(HomeworkUser.state("504"));
        assertTrue(missed.contains("作业未完成") && missed.contains("查看作业"));
    }

    /**
     * With nothing answered, the answer sheet warns by toast and keeps its submit button disabled.
     * No answer record may appear for homework 501.
     */
    @Test
    public void aBlankHomeworkIsNotHandedIn() {
        BackendServer b = HomeworkUser.login();
        Activity answer = HomeworkUser.through(HomeworkUser.state("501"), "开始作答");
        // The first question's option text appearing is the sign that the questions have loaded;
        // tapping earlier would find nothing.
        AppHost.runUntil(() -> AppHost.texts(answer).contains("《论语》"), 5000);
        AppHost.tap(answer, "答题卡");
        // Gives the tap's start request time to be queued before the shadow is asked for it.
        AppHost.run(400);
        // The sheet is started for a result, so its intent is read from the shadow and opened by
        // hand.
        Intent sheetIntent = shadowOf(answer).getNextStartedActivityForResult().intent;
        WorkSheetActivity sheet = AppHost.open(WorkSheetActivity.class, sheetIntent);
        assertEquals("有未完成的题目，请完成后再提交", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.findViewById(R.id.btn_ans).isEnabled());
        // findBy yields null here because no row matches.
        assertNull(b.findBy("homework_answers", "homework_id", "501"));
    }

    /**
     * The expected score traces as 10 (right) + 0 (half of a multiple choice counts as wrong) + 5
     * (right) + 5 + 2 for the material question, giving 22 in all.
     */
    @Test
    public void choicesAndMaterialQuestionsAreScored() {
        BackendServer b = HomeworkUser.login();
        Activity answer = HomeworkUser.through(HomeworkUser.state("501"), "开始作答");
        AppHost.runUntil(() -> AppHost.texts(answer).contains("《论语》"), 5000);
        AppHost.tap(answer, "《论语》");                 // right: 10
        AppHost.tap(answer, "下一题");
        AppHost.runUntil(() -> AppHost.texts(answer).contains("直观性原则"), 2000);
        AppHost.tap(answer, "直观性原则");               // half of A and C: wrong, 0
        AppHost.tap(answer, "下一题");
        AppHost.runUntil(() -> AppHost.texts(answer).contains("正确"), 2000);
        AppHost.tap(answer, "正确");                     // right: 5
        AppHost.tap(answer, "下一题");
        AppHost.runUntil(() -> AppHost.texts(answer).contains("启发式教学"), 2000);
        AppHost.tap(answer, "启发式教学");               // 5 of 5
        AppHost.tap(answer, "学生是发展的人");           // 2 of 5
        AppHost.tap(answer, "交卷");
        AppHost.run(400);
        Intent sheetIntent = shadowOf(answer).getNextStartedActivityForResult().intent;
        WorkSheetActivity sheet = AppHost.open(WorkSheetActivity.class, sheetIntent);
        assertTrue(sheet.findViewById(R.id.btn_ans).isEnabled());
        AppHost.tap(sheet, "提交");
        HomeworkUser.confirm();
        // The sheet finishing marks the end of a successful submission.
        AppHost.runUntil(sheet::isFinishing, 5000);

        JsonObject record = b.findBy("homework_answers", "homework_id", "501");
        // 22 = 10 + 0 + 5 + 7, the per-question points traced in the taps above.
        assertEquals(22, record.get("score").getAsInt());
        JsonArray graded = record.getAsJsonArray("answers");
        // Joins each graded answer's right flag in question order, so the four questions read as
        // one string.
        String rights = "";
        for (int i = 0; i < graded.size(); i++) {
            rights += graded.get(i).getAsJsonObject().get("right").getAsString();
        }
        // Only the second and fourth questions are marked not right. The material question got 7
        // of 10, so partial credit still counts as not right.
        assertEquals("1010", rights);
        assertEquals(7, graded.get(3).getAsJsonObject().get("point").getAsInt());
        // A state screen opened after submitting shows the submitted state for the same homework.
        assertTrue(AppHost.texts(HomeworkUser.state("501")).contains("作业已提交"));
    }
}
