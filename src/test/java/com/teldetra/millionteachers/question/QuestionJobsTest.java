/*
 * Drives the question-bank screens end to end under Robolectric against the in-process backend,
 * always starting signed in as user 13800000001 with bank 2 chosen by QuestionHost.login. Each
 * test either seeds state through backend endpoints with QuestionHost.practise and
 * QuestionHost.call, or builds it by tapping through the screens. It then follows each screen the
 * app asks for with QuestionHost.follow and checks both the texts shown and the rows kept in the
 * backend's lists. Taps and follows must come in the order the app navigates, because follow fails
 * as soon as the next requested screen is a different one.
 */
package com.teldetra.millionteachers.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.teldetra.millionteachers.AppHost;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.ErrorCorrectionActivity;
import com.teldetra.millionteachers.ui.activity.MoldReportActivity;
import com.teldetra.millionteachers.ui.activity.MyCollectActivity;
import com.teldetra.millionteachers.ui.activity.MyWrongActivity;
import com.teldetra.millionteachers.ui.activity.PracticeRecordsActivity;
import com.teldetra.millionteachers.ui.activity.QuestionBankActivity;
import com.teldetra.millionteachers.ui.activity.SheetActivity;
import com.teldetra.millionteachers.ui.activity.WrongTopiPpracticeActivity;
import com.teldetra.millionteachers.ui.activity.allquestions.QuestionAnwerActivity;
import com.teldetra.millionteachers.ui.activity.allquestions.QuestionMainActivity;
import com.teldetra.millionteachers.ui.activity.allquestions.QuestionParsingActivity;
import com.teldetra.millionteachers.ui.activity.allquestions.QuestionSheetActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebQuestionReportActivity;
import com.teldetra.millionteachers.ui.activity.brushtopic.AnwerActivity;
import com.teldetra.millionteachers.ui.activity.brushtopic.MyWrongAnwerActivity;
import com.teldetra.millionteachers.ui.activity.brushtopic.ParsingAnwerActivity;
import com.teldetra.millionteachers.ui.activity.brushtopic.PracticeRecordsAnwerActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** The question bank from the screens the home card and the 题库 shortcut open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone-sized screen, so lists below the headers get room
public class QuestionJobsTest {

    /**
     * Backend shared by the setup and every test; tests seed it through endpoints or read its
     * lists directly to check what the screens sent.
     */
    private BackendServer b;

    @Before
    public void setUp() {
        // The backend must be in hand before login, which looks the user up in it and takes its
        // token from it.
        b = AppHost.backend();
        QuestionHost.login(b);
    }

    /**
     * Opens the bank screen with an empty Intent, then waits 1000 ms so its chapter lists have
     * loaded before a test reads texts or taps rows.
     */
    private Activity bank() {
        Activity bank = AppHost.open(QuestionBankActivity.class, new Intent());
        AppHost.run(1000);
        return bank;
    }

    @Test
    public void practiseASetAndSeeTheParsing() {
        Activity bank = bank();
        // The names and the "/ n" counts are matched as loose texts anywhere on screen, so this
        // does not tie a count to a particular chapter.
        assertTrue(AppHost.texts(bank).containsAll(List.of("教育学", "/ 5", "心理学", "/ 2")));
        // Goes through performItemClick, so the list's item listener runs and asks for the answer
        // screen that follow expects next.
        QuestionHost.tapRow(bank, R.id.tree_list_view_one, "心理学");
        Activity answer = QuestionHost.follow(AnwerActivity.class);
        assertTrue(AppHost.texts(answer).contains("遗忘曲线由谁提出？"));
        assertTrue(AppHost.tap(answer, "巴甫洛夫")); // wrong
        // The 600 ms waits between option taps let each answer settle and keep the next tap clear
        // of the double-tap guard.
        AppHost.run(600);
        assertTrue(AppHost.tap(answer, "7±2")); // right; the last question opens the sheet
        AppHost.run(600);
        Activity sheet = QuestionHost.follow(SheetActivity.class);
        QuestionHost.click(sheet, R.id.btn_ans);
        Activity report = QuestionHost.follow(MoldReportActivity.class);
        // Two questions with one right answer: 1 / 2 gives the 50% shown.
        assertTrue(AppHost.texts(report).containsAll(List.of("共2题 答对1题", "50%")));
        QuestionHost.click(report, R.id.parsing_btn);
        Activity parsing = QuestionHost.follow(ParsingAnwerActivity.class);
        assertTrue(AppHost.texts(parsing).containsAll(List.of("遗忘曲线由谁提出？", "艾宾浩斯研究了遗忘的进程。")));
        // the backend scored and kept the practice, and the wrong answer went to the wrong book
        assertEquals(1, b.list("question_practise_records").get(0).getAsJsonObject().get("right").getAsInt());
        // 1006 is the forgetting-curve question answered with 巴甫洛夫, so it is the single entry in
        // the wrong book.
        assertEquals("1006", b.list("question_errors").get(0).getAsJsonObject().get("question_id").getAsString());
    }

    @Test
    public void wrongQuestionsRedoAndDelete() {
        // Both answers are wrong, so the wrong book holds two questions before the screen opens;
        // "2道" on the wrong screen checks that count.
        QuestionHost.practise(b, "101", "1001", "1", "1004", "2"); // both wrong
        Activity bank = bank();
        QuestionHost.click(bank, R.id.my_member_error);
        Activity wrong = QuestionHost.follow(MyWrongActivity.class);
        assertTrue(AppHost.texts(wrong).containsAll(List.of("2道", "教育学")));
        QuestionHost.tapRow(wrong, R.id.my_error_recy, "教育学");
        Activity intro = QuestionHost.follow(WrongTopiPpracticeActivity.class);
        QuestionHost.click(intro, R.id.btn_enter_start);
        Activity redo = QuestionHost.follow(MyWrongAnwerActivity.class);
        assertTrue(AppHost.texts(redo).contains("教育起源于儿童对成人的无意识模仿，这是哪种学说？"));
        // Removing deletes the question shown from the wrong book and moves the redo screen on to
        // the next one.
        assertTrue(AppHost.tap(redo, "移除"));
        // Waits up to 3000 ms for both effects: the backend list drops to one entry and the screen
        // shows the next question.
        assertTrue(AppHost.runUntil(() -> b.list("question_errors").size() == 1
                && AppHost.texts(redo).contains("我国教育目的的理论基础是："), 3000));
        // The remaining entry is 1004, so the question removed was 1001.
        assertEquals("1004", b.list("question_errors").get(0).getAsJsonObject().get("question_id").getAsString());
    }

    @Test
    public void collectedQuestionsAndPracticeHistory() {
        // One practice gives the history its record; the two likes with object type 7 give the
        // collect screen two questions, hence "/2".
        QuestionHost.practise(b, "1021", "1006", "1", "1007", "3");
        QuestionHost.call(b, "POST", "commonly/like", "{\"object_type\":7,\"object_id\":\"1007\"}");
        QuestionHost.call(b, "POST", "commonly/like", "{\"object_type\":7,\"object_id\":\"1002\"}");
        Activity bank = bank();
        QuestionHost.click(bank, R.id.my_member_co);
        Activity collect = QuestionHost.follow(MyCollectActivity.class);
        assertTrue(AppHost.texts(collect).containsAll(List.of("短时记忆的容量一般为：", "/2")));
        QuestionHost.click(collect, R.id.anwer_collect); // un-collect the one shown
        // After un-collecting, the next question is shown, the count falls to "/1", and the
        // backend keeps a single like.
        assertTrue(AppHost.texts(collect).containsAll(List.of("马克思主义教育学认为教育起源于：", "/1")));
        assertEquals(1, b.list("commonly_likes").size());

        // Taps go straight back to the bank activity opened earlier, which is still usable,
        // instead of going through a back press.
        QuestionHost.click(bank, R.id.my_member_record);
        Activity records = QuestionHost.follow(PracticeRecordsActivity.class);
        // The single record covers two questions with one right answer, which gives the 50% rate.
        assertTrue(AppHost.texts(records).containsAll(List.of("记忆", "共2题", "，做对了1题，", "本次正确率50%")));
        assertTrue(AppHost.tap(records, "记忆"));
        Activity record = QuestionHost.follow(PracticeRecordsAnwerActivity.class);
        assertTrue(AppHost.texts(record).containsAll(List.of("遗忘曲线由谁提出？", "艾宾浩斯研究了遗忘的进程。")));
    }

    @Test
    public void reportAnErrorInAQuestion() {
        // One handed-in practice is enough to give the record screen a row to open.
        QuestionHost.practise(b, "1011", "1003", "2");
        Activity bank = bank();
        QuestionHost.click(bank, R.id.my_member_record);
        Activity record = QuestionHost.follow(PracticeRecordsActivity.class);
        assertTrue(AppHost.tap(record, "教育的起源与发展"));
        Activity answers = QuestionHost.follow(PracticeRecordsAnwerActivity.class);
        assertTrue(AppHost.tap(answers, "纠错"));
        Activity form = QuestionHost.follow(ErrorCorrectionActivity.class);
        // The chosen error kind and the typed text are joined with ";" in the stored "centent"
        // value that the last assertion checks.
        assertTrue(AppHost.tap(form, "答案有误"));
        ((EditText) form.findViewById(R.id.text_context)).setText("解析与选项不一致");
        ((EditText) form.findViewById(R.id.text_contact)).setText("13800000001");
        QuestionHost.click(form, R.id.btn_rat_jc);
        // Submitting succeeds only if both the thanks toast appears within 3000 ms and the form
        // then finishes itself.
        assertTrue(AppHost.runUntil(() -> "感谢提交".equals(QuestionHost.toast()), 3000));
        assertTrue(form.isFinishing());
        String stored = b.list("mine_feedback").get(0).toString();
        assertTrue(stored, stored.contains("\"centent\":\"答案有误;解析与选项不一致\"") && stored.contains("\"question_id\":\"1001\""));
    }

    @Test
    public void sitAPastPaper() {
        // The past-paper list is opened directly rather than from the bank; the 1500 ms wait lets
        // the subject and paper lists both arrive.
        Activity list = AppHost.open(QuestionMainActivity.class, new Intent());
        AppHost.run(1500);
        assertTrue(AppHost.texts(list).containsAll(List.of("教师资格证", "小学", "2019年下半年小学《教育教学知识与能力》真题", "未练习")));
        assertFalse(ShadowToast.showedToast("缺少参数subject_id")); // asked before the subject list came: no error
        assertTrue(AppHost.tap(list, "2019年下半年小学《教育教学知识与能力》真题"));
        Activity paper = QuestionHost.follow(QuestionAnwerActivity.class);
        assertTrue(AppHost.texts(paper).contains("班级授课制最早由谁系统论证？"));
        assertTrue(AppHost.tap(paper, "夸美纽斯")); // right
        assertTrue(AppHost.tap(paper, "下一题"));
        AppHost.run(600);
        assertTrue(AppHost.tap(paper, "直观性")); // wrong
        assertTrue(AppHost.tap(paper, "下一题"));
        AppHost.run(600);
        // Choosing an option in the design question opens its linked question, numbered "1、".
        assertTrue(AppHost.tap(paper, "《静夜思》")); // the design question leads to its linked question
        AppHost.run(600);
        assertTrue(AppHost.texts(paper).contains("1、教学目标的写法最恰当的是"));
        assertTrue(AppHost.tap(paper, "三维目标具体可测")); // 10 points
        assertTrue(AppHost.tap(paper, "直接讲授")); // 5 points
        // Goes to the answer sheet, where handing in asks for confirmation in a dialog.
        QuestionHost.click(paper, R.id.anwer_dati);
        Activity sheet = QuestionHost.follow(QuestionSheetActivity.class);
        QuestionHost.click(sheet, R.id.btn_ans);
        // The confirmation is the latest dialog shown, and its button is found by text in the
        // dialog's own window.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(AppHost.tap(confirm.getWindow().getDecorView(), "交卷"));
        WebQuestionReportActivity report = (WebQuestionReportActivity) QuestionHost.follow(WebQuestionReportActivity.class);
        // Right first question 2 + wrong second 0 + design parts 10 + 5 = 17 points, as the
        // backend scored it.
        assertEquals(2 + 10 + 5, b.list("question_real_answers").get(0).getAsJsonObject().get("point").getAsInt());
        // Calls the bridge method the H5 report page uses, with 2 choosing the wrong-answer
        // analysis.
        report.javaFunction(2, ""); // the H5 page's "wrong analysis" button
        AppHost.run(300);
        Activity parsing = QuestionHost.follow(QuestionParsingActivity.class);
        List<String> shown = AppHost.texts(parsing);
        // "/1" holds because only the 直观性 answer was wrong, so the analysis shows that one
        // question with its explanation.
        assertTrue(shown.containsAll(List.of("/1", "“不愤不启，不悱不发”体现的教学原则是：", "孔子的启发诱导思想。")));
    }
}
