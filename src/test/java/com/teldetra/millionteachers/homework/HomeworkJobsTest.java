package com.teldetra.millionteachers.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.teldetra.millionteachers.AppHost;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.WorkDetailActivity;
import com.teldetra.millionteachers.ui.activity.WorkParsingActivity;
import com.teldetra.millionteachers.ui.activity.interview.InterviewAppointAnwerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import java.util.List;

import backend.BackendServer;

/** A reservation homework, the analysis of a marked one, the classmates' answers. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkJobsTest {

    @Test
    public void reservationHomeworkIsReadAndMarked() {
        BackendServer b = HomeworkUser.login();
        Activity read = HomeworkUser.through(HomeworkUser.state("503"), "开始作答");
        assertTrue(read instanceof InterviewAppointAnwerActivity);
        AppHost.runUntil(() -> AppHost.texts(read).contains("面试时试讲一般控制在多长时间？"), 5000);
        AppHost.tap(read, "下一题");
        AppHost.runUntil(() -> AppHost.texts(read).contains("已阅"), 2000);
        AppHost.tap(read, "已阅");
        AppHost.runUntil(read::isFinishing, 5000);
        assertEquals("恭喜你已阅成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", b.findBy("homework_answers", "homework_id", "503").get("user_id").getAsString());
        assertTrue(AppHost.texts(HomeworkUser.state("503")).contains("作业已提交"));
    }

    @Test
    public void analysisShowsAllOrOnlyWrongQuestions() {
        HomeworkUser.login();
        Activity parsing = HomeworkUser.through(HomeworkUser.state("506"), "查看作业");
        assertTrue(parsing instanceof WorkParsingActivity);
        AppHost.runUntil(() -> AppHost.texts(parsing).contains("/3"), 5000);
        assertTrue(AppHost.texts(parsing).contains("教育学作为一门独立学科的标志是？"));
        AppHost.tap(parsing, "解析");
        AppHost.run(300);
        List<String> wrong = AppHost.texts(parsing);
        assertTrue(wrong.contains("/1") && wrong.contains("全部解析"));
    }

    @Test
    public void classmatesAnswersPageAndLike() {
        BackendServer b = HomeworkUser.login();
        // the user's answer has a recording that cannot be loaded, no reply text and the teacher's recorded reply
        JsonObject own = b.findBy("homework_media_answers", "id", "7000");
        own.getAsJsonArray("attachment_list").add(new Gson().fromJson("{\"type\":4,\"url\":\"homework/own.m4a\"}", JsonObject.class));
        own.add("reply_content", JsonNull.INSTANCE);
        own.add("reply_attach", new Gson().fromJson("{\"type\":4,\"url\":\"homework/reply.m4a\"}", JsonObject.class));
        ShadowMediaPlayer.addException(DataSource.toDataSource("http://oss.media-files.example/homework/own.m4a"), new IOException("unreachable"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://oss.media-files.example/homework/reply.m4a"), new ShadowMediaPlayer.MediaInfo(95000, 0));
        // the first question's analysis has an image, the second has no analysis
        b.findBy("homework_questions", "id", "5041").getAsJsonObject("analysis").add("attachment", new Gson().fromJson("{\"url\":\"homework/board.png\"}", JsonObject.class));
        b.findBy("homework_questions", "id", "5042").remove("analysis");
        WorkDetailActivity detail = (WorkDetailActivity) HomeworkUser.through(HomeworkUser.state("504"), "查看作业");
        RecyclerView list = detail.findViewById(R.id.recyclerview_work);
        AppHost.runUntil(() -> list.getAdapter().getItemCount() == 1 + 8, 5000);
        // the header (the user's own answer) comes in its own answer (mymediaTop)
        assertTrue(AppHost.runUntil(() -> AppHost.texts(detail).contains("我的试讲：先朗读再讲解。"), 3000));
        assertFalse(AppHost.texts(detail).contains("null")); // an answer without a teacher's reply shows no reply line
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(header.findViewById(R.id.dagan_image2).isShown());
        header.findViewById(R.id.audio_zhanshi).performClick();
        AppHost.run(300);
        assertEquals("", HomeworkUser.text(header.findViewById(R.id.audio_time))); // nothing claims to play
        header.findViewById(R.id.woaudio_botton).performClick();
        assertTrue(AppHost.runUntil(() -> "01:35".equals(HomeworkUser.text(header.findViewById(R.id.woaudio_time))), 2000));
        list.scrollToPosition(8); // the one answer with a reply, among the least liked
        AppHost.run(100);
        List<String> replied = AppHost.texts(list.findViewHolderForAdapterPosition(8).itemView);
        assertTrue(replied.contains("语速再放慢一些。") && replied.contains("陈老师") && !replied.contains("null"));
        // like the first classmate's answer (the pinned one), then take it back
        JsonObject pinned = b.findBy("homework_media_answers", "id", "7004");
        assertEquals(3, pinned.getAsJsonArray("zans").size());
        list.scrollToPosition(1);
        AppHost.run(100);
        tap(list, HomeworkUser.shown(list.findViewHolderForAdapterPosition(1).itemView, R.id.po_image));
        AppHost.runUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()), 3000);
        assertEquals(4, pinned.getAsJsonArray("zans").size());
        assertTrue(AppHost.runUntil(() -> "4".equals(HomeworkUser.text(HomeworkUser.shown(
                list.findViewHolderForAdapterPosition(1).itemView, R.id.myzan))), 3000)); // the list reloads after a like
        tap(list, HomeworkUser.shown(list.findViewHolderForAdapterPosition(1).itemView, R.id.po_image));
        AppHost.runUntil(() -> "取消点赞".equals(ShadowToast.getTextOfLatestToast()), 3000);
        assertEquals(3, pinned.getAsJsonArray("zans").size());
        assertFalse(pinned.getAsJsonArray("zans").toString().contains("\"1\""));
        // the list reloads after a like: let that answer land before pulling up
        assertTrue(AppHost.runUntil(() -> "3".equals(HomeworkUser.text(HomeworkUser.shown(
                list.findViewHolderForAdapterPosition(1).itemView, R.id.myzan))), 3000));

        // pulling up loads the last two
        detail.onLoadMore();
        assertTrue(AppHost.runUntil(() -> list.getAdapter().getItemCount() == 1 + 10, 5000));

        // two quick taps on 下一题 (a frame apart) before the header answer hides it: the second one stays on the last question
        detail.findViewById(R.id.text_down).performClick();
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.text_down).performClick();
        assertEquals("2", HomeworkUser.text(detail.findViewById(R.id.now_postion)));
        assertTrue(AppHost.runUntil(() -> !detail.findViewById(R.id.text_down).isShown(), 5000)); // its header hides 下一题
        // nor the first question's analysis, nor its teacher's recorded reply
        assertEquals(View.GONE, header.findViewById(R.id.dagan_image2).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.woaudio_zhanshi).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.etv_right).getVisibility());
    }

    /** A finger's tap on that view inside the list. */
    private static void tap(RecyclerView list, View v) {
        int[] at = new int[2];
        int[] listAt = new int[2];
        v.getLocationOnScreen(at);
        list.getLocationOnScreen(listAt);
        float x = at[0] - listAt[0] + v.getWidth() / 2f;
        float y = at[1] - listAt[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.run(400);
    }
}
