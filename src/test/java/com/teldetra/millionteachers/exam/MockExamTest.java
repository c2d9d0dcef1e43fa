/*
 * Walks the mock-exam screens end to end against the BackendServer from AppHost.backend(). The
 * tests cover the exam list and its filter, sign-up with and without enough coins, sitting the
 * paper, handing it in by hand or on timeout, the make-up exam, and the score, report, ranking,
 * wrong-answer and lecture screens. Each test logs a seed user in with ExamHost.login, opens a
 * screen with an intent from ExamHost.with, and drives it by taps and dialog buttons. It follows
 * navigation with ExamHost.next, which fails unless the next started screen is the expected class.
 * The tests then read the backend's tables (point, mine_point_log, exam_answers, exam_signups)
 * directly, so server-side effects are checked as well as what is displayed.
 */
package com.teldetra.millionteachers.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teldetra.millionteachers.AppHost;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.api.BaseResponse;
import com.teldetra.millionteachers.api.HttpMethods;
import com.teldetra.millionteachers.api.ServiceApi;
import com.teldetra.millionteachers.ondemand.play.DefautSpeedPlayActivity;
import com.teldetra.millionteachers.ondemand.view.MoldAnwerExitDialog;
import com.teldetra.millionteachers.ondemand.view.MoldAnwerNotAllDialog;
import com.teldetra.millionteachers.ondemand.view.MoldGuidePageDialog;
import com.teldetra.millionteachers.ondemand.view.MoldXueBiDialog;
import com.teldetra.millionteachers.ondemand.view.MoldXueBiNotDialog;
import com.teldetra.millionteachers.ui.activity.TaskDataActivity;
import com.teldetra.millionteachers.ui.activity.moldseries.MakeUpAnwerActivity;
import com.teldetra.millionteachers.ui.activity.moldseries.MoldAnwerActivity;
import com.teldetra.millionteachers.ui.activity.moldseries.MoldDetailActivity;
import com.teldetra.millionteachers.ui.activity.moldseries.MoldMakeUpSheetNewActivity;
import com.teldetra.millionteachers.ui.activity.moldseries.MoldParsingActivity;
import com.teldetra.millionteachers.ui.activity.moldseries.MoldSheetNewActivity;
import com.teldetra.millionteachers.ui.activity.moldseries.MoldSubmitSuccessfulActivity;
import com.teldetra.millionteachers.ui.activity.moldseries.MyMoldListActivity;
import com.teldetra.millionteachers.ui.activity.moldseries.TheDownMainActivity;
import com.teldetra.millionteachers.ui.activity.moldseries.TheMoldseriesActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebMoldReportActivity;
import com.teldetra.millionteachers.ui.bean.MoldSaveAnwerRes;
import com.teldetra.millionteachers.ui.bean.SignupRes;
import com.teldetra.millionteachers.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

/** Mock exams from the list to the ranking; the coin rules of the sign-up and the scoring. */
@RunWith(RobolectricTestRunner.class)
public class MockExamTest {

    /**
     * Fresh for each test from setUp. Some tests edit its rows in place (exam times, signups, a
     * classhour) before opening a screen, and the app sees those edits.
     */
    private BackendServer b;

    @Before
    public void setUp() {
        b = AppHost.backend();
    }

    private static MoldDetailActivity detail(String id) {
        // The exam id goes in as the examination_id extra, a String put as Serializable by
        // ExamHost.with.
        return AppHost.open(MoldDetailActivity.class, ExamHost.with(MoldDetailActivity.class, "examination_id", id));
    }

    /** The last dialog of this kind that was shown. */
    private static Dialog shown(Class<? extends Dialog> kind) {
        // Walked from the end, so a later showing of the same dialog class wins over earlier ones;
        // null if none of that class was shown. The returned dialog may already be dismissed,
        // which is why answerFirst checks isShowing.
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (kind.isInstance(all.get(i))) {
                return all.get(i);
            }
        }
        return null;
    }

    private static void press(Dialog d, int id) {
        d.findViewById(id).performClick();
        // Gives the click's follow-ups (dismissal, request, next screen) time to happen before the
        // caller inspects the result.
        AppHost.run(300);
    }

    /** The paper's first page: pass the first-run guide, wait for the question and choose an option. */
    private static void answerFirst(Activity paper, String option) {
        // Waiting for the first question's text means the paper has loaded. The guide dialog may
        // be absent or already gone, so its button is pressed only while it is showing.
        assertTrue(ExamHost.shows(paper, "素质教育的根本宗旨是（ ）"));
        Dialog guide = shown(MoldGuidePageDialog.class);
        if (guide != null && guide.isShowing()) {
            press(guide, R.id.btn_continue);
        }
        assertTrue(AppHost.tap(paper, option));
        AppHost.run(400);
    }

    /** The answer sheet's hand-in button and the confirmation after it: only the first question is answered, so it warns that not all are. */
    private static void handIn(Activity sheet) {
        // Hand-in must skip the exit dialog and raise the not-all-answered one; if that dialog
        // never appears, shown() gives null and press fails.
        sheet.findViewById(R.id.btn_ans).performClick();
        assertNull(shown(MoldAnwerExitDialog.class));
        press(shown(MoldAnwerNotAllDialog.class), R.id.btn_continue);
    }

    private static JsonObject sheet(BackendServer b, int exam, String user) {
        // Linear scan for this exam and user: examination_id is read as an int and user_id as a
        // string. Null while the user has not handed in.
        for (com.google.gson.JsonElement e : b.list("exam_answers")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("examination_id").getAsInt() == exam && a.get("user_id").getAsString().equals(user)) {
                return a;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // every row on one screen
    public void listShowsStatusPerSubjectAndMyExams() {
        ExamHost.login(b, "13800000001");
        TheDownMainActivity list = AppHost.open(TheDownMainActivity.class, new Intent());
        // With the default stage only the primary-school exams are listed: (一) present and the
        // middle-school exam absent. The four labels read "sign up now", "view score", "take
        // make-up" and "2 signed up".
        assertTrue(AppHost.runUntil(() -> AppHost.texts(list).contains("小学综合素质模考（一）")
                && !AppHost.texts(list).contains("中学综合素质模考"), 5000));
        List<String> t = AppHost.texts(list);
        assertTrue(t.containsAll(Arrays.asList("立即报名", "查看成绩", "参加补考", "已报名2人")));

        // the stage filter: 小学 → 中学
        list.findViewById(R.id.subject_xueduan).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.np_picker_data)).setValue(1);
        picker.findViewById(R.id.tv_picker_sure).performClick();
        assertTrue(AppHost.runUntil(() -> AppHost.texts(list).contains("中学综合素质模考")
                && !AppHost.texts(list).contains("小学综合素质模考（一）"), 5000));

        assertTrue(AppHost.tap(list, "我的模考"));
        Activity mine = AppHost.open(ExamHost.next(TheMoldseriesActivity.class));
        assertTrue(ExamHost.shows(mine, "小学综合素质模考（二）"));
        assertFalse(AppHost.texts(mine).contains("小学综合素质模考（一）"));
        // The pause lets the list settle before its score label is tapped, which must open the
        // score screen for exam 2.
        AppHost.run(600);
        assertTrue(AppHost.tap(mine, "查看成绩"));
        assertEquals("2", ExamHost.next(MoldSubmitSuccessfulActivity.class).getStringExtra("examination_id"));
    }

    @Test
    public void signUpForCoinsThenSitAndHandIn() {
        // This seed user holds 120 coins and exam 1 costs 50. The confirm dialog states both
        // figures, and afterwards the point is 120 − 50 = 70, with a log row naming the exam.
        JsonObject user = ExamHost.login(b, "13800000001");
        MoldDetailActivity detail = detail("1");
        assertTrue(ExamHost.shows(detail, "免费报名"));
        assertTrue(AppHost.tap(detail, "免费报名"));
        Dialog confirm = shown(MoldXueBiDialog.class);
        assertTrue(AppHost.texts(confirm.getWindow().getDecorView()).contains("本次需要消耗50学币\n当前拥有120学币"));
        press(confirm, R.id.btn_continue);
        assertTrue(ExamHost.shows(detail, "进入考试（开考30分钟后不能进入）"));
        assertEquals(70, user.get("point").getAsInt());
        // The newest point-log row is the last element of the table.
        JsonObject log = b.list("mine_point_log").get(b.list("mine_point_log").size() - 1).getAsJsonObject();
        assertEquals("模考报名：小学综合素质模考（一）", log.get("remark").getAsString());

        AppHost.run(600);
        assertTrue(AppHost.tap(detail, "进入考试（开考30分钟后不能进入）"));
        // The exam length is passed on as an hh:mm:ss string extra.
        Intent sit = ExamHost.next(MoldAnwerActivity.class);
        assertEquals("01:10:00", sit.getStringExtra("Mymoldtime")); // the exam's 70 minutes
        Activity paper = AppHost.open(sit);
        answerFirst(paper, "提高国民素质");
        // The SpUtils flag is set by the time the first answer has been chosen.
        assertTrue(SpUtils.getBoolean(paper, "first_open_answer"));
        paper.findViewById(R.id.anwer_dati).performClick();
        Activity sheet = AppHost.open(ExamHost.next(MoldSheetNewActivity.class));
        assertTrue(AppHost.runUntil(() -> AppHost.texts(sheet).containsAll(Arrays.asList("1", "2")), 3000));
        assertFalse(AppHost.texts(sheet).contains("null")); // each question's number on the sheet
        handIn(sheet);
        assertEquals("1", ExamHost.next(MoldSubmitSuccessfulActivity.class).getStringExtra("examination_id"));
        // Only the first question was answered, so the stored sheet scores that question's 10
        // points.
        assertEquals(10, sheet(b, 1, "1").get("point").getAsInt());
    }

    @Test
    public void whenTimeRunsOutTheSheetIsHandedInByItself() {
        ExamHost.login(b, "13800000001");
        // Exam 1's times are shifted relative to now, in seconds. Sign-up is open from 600 s
        // before to 600 s after now, the exam started 60 s ago and ends 3 s from now, and a signup
        // row enrols the user. The paper therefore times out a few seconds after it opens.
        long now = System.currentTimeMillis() / 1000;
        JsonObject exam = b.find("exam_examinations", "1");
        exam.addProperty("signup_start_at", now - 600);
        exam.addProperty("signup_end_at", now + 600);
        exam.addProperty("examination_start_at", now - 60);
        exam.addProperty("examination_end_at", now + 3);
        JsonObject row = new JsonObject();
        row.addProperty("examination_id", 1);
        row.addProperty("user_id", "1");
        b.list("exam_signups").add(row);

        MoldDetailActivity detail = detail("1");
        assertTrue(ExamHost.showsPart(detail, "进入考试"));
        AppHost.tap(detail, "进入考试（开考30分钟后不能进入）");
        Activity paper = AppHost.open(ExamHost.next(MoldAnwerActivity.class));
        answerFirst(paper, "提高国民素质");
        Intent out = ExamHost.next(MoldSheetNewActivity.class);
        // On timeout the paper itself opens the sheet with outtime "1". Opening it must store an
        // exam_answers row and show the notice that the paper was submitted automatically.
        assertEquals("1", out.getStringExtra("outtime"));
        AppHost.open(out);
        assertTrue(AppHost.runUntil(() -> sheet(b, 1, "1") != null, 3000));
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null && AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("考试时间已到，系统已为您自动提交试卷。"), 3000));
    }

    @Test
    public void makeUpExamChargedWhenItsPaperIsFetched() {
        JsonObject user = ExamHost.login(b, "13800000001");
        MoldDetailActivity detail = detail("3");
        assertTrue(ExamHost.shows(detail, "参加补考"));
        assertTrue(AppHost.tap(detail, "参加补考"));
        press(shown(MoldXueBiDialog.class), R.id.btn_continue);
        Activity paper = AppHost.open(ExamHost.next(MakeUpAnwerActivity.class));
        answerFirst(paper, "提高国民素质");
        assertEquals(90, user.get("point").getAsInt());
        paper.findViewById(R.id.anwer_dati).performClick();
        Activity sheet = AppHost.open(ExamHost.next(MoldMakeUpSheetNewActivity.class));
        handIn(sheet);
        ExamHost.next(MoldSubmitSuccessfulActivity.class);
        assertEquals(1, sheet(b, 3, "1").get("is_makeup").getAsInt());
        assertEquals(90, user.get("point").getAsInt());
    }

    @Test
    public void scoreReportRankingAnalysisAndLecture() {
        ExamHost.login(b, "13800000001");
        MoldSubmitSuccessfulActivity score = AppHost.open(MoldSubmitSuccessfulActivity.class,
                ExamHost.with(MoldSubmitSuccessfulActivity.class, "examination_id", "2"));
        // Exam 2 is one the user has already finished: 20 of 30 points, with a lecture entry.
        assertTrue(ExamHost.shows(score, "20分"));
        assertTrue(AppHost.texts(score).containsAll(Arrays.asList("/30分", "综合素质模考讲评", "点播")));

        assertTrue(AppHost.tap(score, "成绩报告"));
        WebMoldReportActivity report = (WebMoldReportActivity) AppHost.open(ExamHost.next(WebMoldReportActivity.class));
        // The report's web view is loaded with the exam id as its final query parameter.
        assertTrue(((com.tencent.smtt.sdk.WebView) report.findViewById(R.id.webView1)).getUrl().endsWith("&examid=2"));
        report.javaFunction(2, ""); // the page's "wrong answers" button, through the CurricMold bridge
        assertEquals("2", ExamHost.next(MoldParsingActivity.class).getStringExtra("parsing_type"));

        // Each 600 ms pause before the next tap on the score screen lets the previous navigation
        // settle.
        AppHost.run(600);
        assertTrue(AppHost.tap(score, "排行榜"));
        Activity rank = AppHost.open(ExamHost.next(MyMoldListActivity.class));
        assertTrue(ExamHost.shows(rank, "李同学"));
        // The rank view fills after its own load, hence the wait; this user ranks 2nd with 20
        // points.
        assertTrue(AppHost.runUntil(() -> "2".equals(((TextView) rank.findViewById(R.id.mymodel_paihang)).getText().toString()), 3000));
        assertEquals("20", ((TextView) rank.findViewById(R.id.my_moldfenshu)).getText().toString());

        AppHost.run(600);
        assertTrue(AppHost.tap(score, "错题解析"));
        Activity wrong = AppHost.open(ExamHost.next(MoldParsingActivity.class));
        assertTrue(ExamHost.shows(wrong, "“教学相长”最早出自（ ）"));
        assertTrue(AppHost.texts(wrong).contains("/1"));

        AppHost.run(600);
        assertTrue(AppHost.tap(score, "点播"));
        Intent lecture = ExamHost.next(DefautSpeedPlayActivity.class);
        assertEquals("VID301", lecture.getStringExtra("videoId"));
        AppHost.open(lecture); // a class hour the learning part serves: the viewing is recorded
        // Opening the player must make the server record the viewing as a learning_records row for
        // class hour 301.
        assertTrue(AppHost.runUntil(() -> b.findBy("learning_records", "classhour_id", "301") != null, 3000));

        // with no report come (the server refuses it: nothing handed in), the report is not ready yet
        MoldSubmitSuccessfulActivity early = AppHost.open(MoldSubmitSuccessfulActivity.class,
                ExamHost.with(MoldSubmitSuccessfulActivity.class, "examination_id", "1"));
        AppHost.run(600);
        assertTrue(AppHost.tap(early, "成绩报告"));
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("报告将在考试结束10分钟后生成,请稍后重试"));
    }

    @Test
    public void coinRule_tooFewCoinsSendToEarningAndTheServerRefuses() {
        // This seed user's 10 coins are below exam 1's 50. The confirm dialog is skipped, and the
        // not-enough dialog's button opens the earning screen with the balance "10".
        JsonObject user = ExamHost.login(b, "13800000002"); // 10 coins
        MoldDetailActivity detail = detail("1");
        assertTrue(ExamHost.shows(detail, "免费报名"));
        assertTrue(AppHost.tap(detail, "免费报名"));
        assertNull(shown(MoldXueBiDialog.class));
        press(shown(MoldXueBiNotDialog.class), R.id.btn_continue);
        assertEquals("10", ExamHost.next(TaskDataActivity.class).getStringExtra("myjingbi"));

        // the server holds the same line, for the sign-up and the make-up paper
        ServiceApi api = HttpMethods.getInstance().getApi(ServiceApi.class);
        // Direct API calls check the server on its own: sign-up and the make-up paper both come
        // back with code 400. The balance stays 10 and exam_signups keeps its size of 2.
        BaseResponse<String> signup = api.sure_exam(new SignupRes("1")).blockingFirst();
        assertEquals(400, signup.code);
        assertTrue(signup.msg.startsWith("学币不足"));
        assertEquals(400, api.moldpratice("3", 1, 1).blockingFirst().code);
        assertEquals(10, user.get("point").getAsInt());
        assertEquals(2, b.list("exam_signups").size());
    }

    @Test
    public void coinRule_aFreeExamSignsUpAtOnce() {
        JsonObject user = ExamHost.login(b, "13800000001");
        // its lecture is held offline, at a place given in fractional degrees
        b.find("exam_examinations", "4").add("classhour", new Gson().fromJson("{\"id\":302,\"name\":\"模考线下讲评\",\"status\":7,"
                + "\"offline\":{\"address\":\"教研楼201\",\"lng\":116.397,\"lat\":39.908}}", JsonObject.class));
        // Exam 4 costs nothing. Sign-up goes straight to the signed-up state (text containing
        // "开考)") with no coin dialog, and the balance stays 120.
        MoldDetailActivity detail = detail("4");
        assertTrue(ExamHost.shows(detail, "免费报名"));
        assertTrue(AppHost.texts(detail).contains("模考线下讲评"));
        assertTrue(AppHost.tap(detail, "免费报名"));
        assertTrue(ExamHost.showsPart(detail, "开考)"));
        assertNull(shown(MoldXueBiDialog.class));
        assertEquals(120, user.get("point").getAsInt());
    }

    @Test
    public void scoring_theServerMarksTheSheetItselfOnceOnly() {
        ExamHost.login(b, "13800000001");
        ServiceApi api = HttpMethods.getInstance().getApi(ServiceApi.class);
        // Signs up through the API so the sheet below is handed in by an enrolled user.
        assertEquals(200, api.sure_exam(new SignupRes("1")).blockingFirst().code);
        MoldSaveAnwerRes res = new MoldSaveAnwerRes();
        res.setExamination_id("1");
        res.setStart_at("0");
        res.setEnd_at("0");
        // the client claims every answer right; only the first is
        res.setAnswer(Arrays.asList(answer("7001", "A"), answer("7002", "A"), answer("7003")));
        // The server re-marks every answer: only 7001 with A is right, so the stored point is 10,
        // although every item claims right with 10 points. A second hand-in is refused with
        // "您已交卷", and the report gives is_pass 0.
        assertEquals(200, api.moldanwer(res).blockingFirst().code);
        JsonObject sheet = sheet(b, 1, "1");
        assertEquals(10, sheet.get("point").getAsInt());
        JsonArray marks = sheet.getAsJsonArray("answers");
        assertEquals("1", marks.get(0).getAsJsonObject().get("right").getAsString());
        assertEquals("0", marks.get(1).getAsJsonObject().get("right").getAsString());
        assertEquals("0", marks.get(2).getAsJsonObject().get("right").getAsString());

        BaseResponse<String> again = api.moldanwer(res).blockingFirst();
        assertEquals("您已交卷", again.msg);
        assertEquals(0, api.examinationreport("1").blockingFirst().data.getIs_pass());
    }

    private static MoldSaveAnwerRes.Answer answer(String question, String... labels) {
        MoldSaveAnwerRes.Answer a = new MoldSaveAnwerRes.Answer();
        a.setQuestion_id(question);
        // No labels means an empty item list, which is how 7003 is sent unanswered.
        a.setItem(labels.length == 0 ? Collections.emptyList() : Arrays.asList(labels));
        // The right flag and point set here are the client's own claims, which the scoring test
        // expects the server to override.
        a.setRight("1");
        a.setPoint(10);
        return a;
    }
}
