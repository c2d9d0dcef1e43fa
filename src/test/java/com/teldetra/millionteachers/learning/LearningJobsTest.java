/*
 * Exercises the study side of the app against the test backend: players, the "my courses" lists,
 * the study page and its rows, ratings, seat booking, the calendar and the watch history. A tall
 * screen qualifier lets long lists lay out more rows at once. Before each test, setUp logs in the
 * seed's first user through LearningHost. A test taps text, reads the intent the app queued with
 * AppHost.nextScreen, and checks its target class and extras or opens it. Afterwards it inspects
 * what the app wrote by reading the backend's tables. The private helpers find a learning record,
 * resolve an intent's target, tap a button inside a given list row and read a progress bar.
 */
package com.teldetra.millionteachers.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.teldetra.millionteachers.AppHost;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.liveplay.activity.LivePlayActivity;
import com.teldetra.millionteachers.liveplay.activity.extra.ReplayPlayDocActivity;
import com.teldetra.millionteachers.ondemand.play.DefautSpeedPlayActivity;
import com.teldetra.millionteachers.ui.activity.CourseCalendarActivity;
import com.teldetra.millionteachers.ui.activity.CourseDetailsActivity;
import com.teldetra.millionteachers.ui.activity.EvaluationCourseActivity;
import com.teldetra.millionteachers.ui.activity.EvaluationTeachierActivity;
import com.teldetra.millionteachers.ui.activity.GiftListActivity;
import com.teldetra.millionteachers.ui.activity.ICourseActivity;
import com.teldetra.millionteachers.ui.activity.MakeAnActivity;
import com.teldetra.millionteachers.ui.activity.PlayRecordingActivity;
import com.teldetra.millionteachers.ui.activity.WorkStateActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebAgreementActivity;
import com.teldetra.millionteachers.ui.activity.webtbs.WebLiveMainActivity;
import com.teldetra.millionteachers.ui.adapter.PlayRecordAdapter;
import com.teldetra.millionteachers.ui.bean.PlayRecordRsp;
import com.teldetra.millionteachers.util.UserBeanCacheHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import com.teldetra.millionteachers.widget.BGAProgressBar;

/** Players, my courses, studying a course, its services, ratings, seats, calendar, history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class LearningJobsTest {

    private BackendServer b;

    @Before
    public void setUp() {
        // A fresh login for each test also gives each test its own backend handle in b.
        b = LearningHost.login();
    }

    /**
     * Scans the whole learning_records table on every call, so a later call sees what the app has
     * written since. It returns the first record of user 1 for that class hour, or null when none
     * exists; ids are compared as strings.
     */
    private JsonObject record(String classhourId) {
        for (JsonElement e : b.list("learning_records")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals("1")
                    && e.getAsJsonObject().get("classhour_id").getAsString().equals(classhourId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The intent must name an explicit component; a class name that does not load ends the test
     * with IllegalStateException.
     */
    private static Class<?> target(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the view showing {@code button} in the list row that shows {@code row}. */
    private static boolean tapInRow(Activity a, String row, String button) {
        // Only the first visible view showing the row text is used, so the row's label should be
        // unique on screen.
        List<TextView> found = new ArrayList<>();
        collect(a.getWindow().getDecorView(), row, found);
        // Climbs from the row label one ancestor at a time and searches each for the button. The
        // first ancestor holding one is the smallest enclosing row, so a same-named button in
        // another row is not chosen. The climb stops at a view whose parent is not a ViewGroup.
        for (View v = found.isEmpty() ? null : found.get(0); v != null && v.getParent() instanceof ViewGroup; v = (View) v.getParent()) {
            List<TextView> buttons = new ArrayList<>();
            collect(v, button, buttons);
            if (!buttons.isEmpty()) {
                View t = buttons.get(0);
                // Climbs to the nearest clickable ancestor, as a label inside a clickable cell
                // does not take the click itself.
                while (!t.isClickable()) {
                    t = (View) t.getParent();
                }
                t.performClick();
                // Lets the click's requests and screen starts run before the caller checks for
                // them.
                AppHost.run(600);
                return true;
            }
        }
        return false;
    }

    /**
     * Gathers every visible TextView whose trimmed text equals the given text, in depth-first
     * order. Hidden subtrees are skipped entirely.
     */
    private static void collect(View v, String text, List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), text, out);
            }
        }
    }

    /**
     * The id must belong to a BGAProgressBar, or the cast fails.
     */
    private static int progress(Activity a, int id) {
        return ((BGAProgressBar) a.findViewById(id)).getProgress();
    }


    /**
     * Watching a live class is reported to the server. entering sets enter_at, leaving clears it
     * and stores how far was watched, and the learnt-lesson bar moves from 1 of 7 to 2 of 7.
     */
    @Test
    public void liveClassReportsWhatWasWatched() {
        CourseDetailsActivity study = LearningHost.study("101", "1");
        // 14 is 100 × 1 / 7 = 14.28 with the fraction dropped.
        assertEquals(14, progress(study, R.id.pb_main_pro_two)); // 1 of 7 lessons learnt
        assertTrue(AppHost.tap(study, "素质教育观直播课"));
        Intent next = AppHost.nextScreen(3000);
        assertEquals(LivePlayActivity.class, target(next));
        assertEquals("ROOM501", next.getStringExtra("room_id"));
        LivePlayActivity player = (LivePlayActivity) AppHost.open(next);
        assertTrue(AppHost.texts(player).contains("直播中 · 房间 ROOM501"));
        assertTrue(AppHost.texts(player).contains("15:00  素质教育的内涵"));
        assertTrue(AppHost.runUntil(() -> record("501") != null && record("501").has("enter_at"), 3000));

        // Thirty seconds of app time in the player, which is why at least 30 is expected as the
        // last view point.
        AppHost.run(30000);
        player.onBackPressed();
        assertTrue(AppHost.runUntil(player::isFinishing, 3000));
        assertTrue(record("501").get("last_view_point").getAsInt() >= 30);
        assertFalse(record("501").has("enter_at"));

        PlayRecordingActivity history = AppHost.open(PlayRecordingActivity.class, new Intent());
        assertTrue(AppHost.runUntil(() -> LearningHost.shows(history, "学生观回放"), 3000));
        List<String> texts = AppHost.texts(history);
        // The live class just watched is listed above the older replay.
        assertTrue(texts.indexOf("素质教育观直播课") < texts.indexOf("学生观回放"));
        assertTrue(texts.contains("直播中"));
        // 28 is 100 × 2 / 7 = 28.57 with the fraction dropped.
        assertEquals(28, progress(LearningHost.study("101", "1"), R.id.pb_main_pro_two)); // 2 of 7

        // a record whose lesson is gone lists its teacher, and a tap on it opens nothing; one with no watch record lists
        PlayRecordAdapter rows = new PlayRecordAdapter();
        rows.setNewData(new ArrayList<>(Arrays.asList(
                new Gson().fromJson("{\"teacher\":{\"name\":\"陈老师\"}}", PlayRecordRsp.ListBean.class),
                new Gson().fromJson("{\"classhour\":{\"status\":5},\"teacher\":{\"name\":\"陈老师\"}}", PlayRecordRsp.ListBean.class))));
        // Row 1 has a class hour but no other data; binding it checks that such a row binds
        // without failing. Row 0 lacks a class hour, and its bound view is kept for the checks
        // below.
        BaseViewHolder row = rows.onCreateViewHolder(new FrameLayout(history), rows.getItemViewType(0));
        rows.onBindViewHolder(rows.onCreateViewHolder(new FrameLayout(history), rows.getItemViewType(1)), 1);
        rows.onBindViewHolder(row, 0);
        assertEquals("陈老师", ((TextView) row.getView(R.id.teacher_one)).getText().toString());
        row.getView(R.id.paly_recoreed).performClick();
        // The tapped row with no lesson starts nothing within 600 ms.
        assertNull(AppHost.nextScreen(600));

        // a replay whose watch record comes back empty (the schedule reloads on resume) is listed as not watched yet
        UserBeanCacheHelper.saveString("course_id", "101");
        // Built through a controller rather than AppHost.open, so the test can pause and resume it
        // and make the schedule reload.
        ActivityController<CourseDetailsActivity> course = Robolectric.buildActivity(CourseDetailsActivity.class,
                new Intent().putExtra("curseid", "1")).setup();
        assertTrue(AppHost.runUntil(() -> LearningHost.shows(course.get(), "学生观回放"), 5000));
        // Edits the backend's record in place, so the reload after resume gets an empty watching
        // record for class hour 502.
        record("502").addProperty("watching_records", "");
        course.pause().resume();
        AppHost.run(1000);
        assertTrue(LearningHost.shows(course.get(), "学生观回放"));
    }

    /**
     * Each live_type goes to its own screen with its own extras. The replay carries the record id
     * and the saved position, 1200 s. The on-demand lesson passes its video id and caches its
     * class hour id. The H5 room gets a page URL and reports entry to the server. The mini program
     * kind opens nothing.
     */
    @Test
    public void eachKindOfClassReachesItsScreen() {
        CourseDetailsActivity study = LearningHost.study("101", "1");
        // replay through the replay login, continuing where the user left off
        AppHost.tap(study, "学生观回放");
        Intent replay = AppHost.nextScreen(3000);
        assertEquals(ReplayPlayDocActivity.class, target(replay));
        // 1200 is in seconds, shown elsewhere as 20:00.
        assertEquals("1200", replay.getStringExtra("last_view_point"));
        assertEquals("R502", replay.getStringExtra("record_id"));
        AppHost.run(600);
        // on-demand straight to the player
        AppHost.tap(study, "教师观点播");
        Intent vod = AppHost.nextScreen(3000);
        assertEquals(DefautSpeedPlayActivity.class, target(vod));
        assertEquals("VID503", vod.getStringExtra("videoId"));
        // The on-demand path leaves the class hour id in the cache as well as starting the player.
        assertEquals("503", UserBeanCacheHelper.getString("classhour_id"));
        AppHost.run(600);
        // another live_type: the H5 room, whose entry heartbeat the server keeps
        RecyclerViewRows.scrollToEnd(study, R.id.recyclerview_course_live);
        AppHost.tap(study, "教育法律法规网页直播");
        Intent h5 = AppHost.nextScreen(3000);
        assertEquals(WebLiveMainActivity.class, target(h5));
        // Only the URL's end is checked, as the host part depends on the test server.
        assertTrue(h5.getStringExtra("curseurl").endsWith("/files/live505.html"));
        AppHost.open(h5);
        assertTrue(AppHost.runUntil(() -> record("505") != null && record("505").has("enter_at"), 3000));
        AppHost.run(600);
        // live_type 6: the WeChat mini program, which is absent here, so nothing opens
        assertTrue(AppHost.tap(study, "小程序直播答疑"));
        // nextScreen gives null when nothing is started within the wait.
        assertNull(AppHost.nextScreen(2000));
    }

    @Test
    public void upcomingLiveWithSeatsOpensBookingNotThePlayer() {
        CourseDetailsActivity study = LearningHost.study("101", "1");
        // An upcoming live class with seats left shows the count, "仅剩2席", and tapping it opens the
        // booking form, not a player.
        assertTrue(AppHost.runUntil(() -> AppHost.texts(study).contains("仅剩2席"), 3000));
        assertTrue(AppHost.tap(study, "职业道德规范直播课"));
        assertEquals(MakeAnActivity.class, target(AppHost.nextScreen(3000)));
    }

    // ---- the agreement gate -----------------------------------------------------------------------------

    @Test
    public void pinHideAndRestoreChangeTheLists() {
        // Pinning sets is_top on learning course 105 and moves it above course 101's row. Hiding
        // drops 101 from the first list. On the pager's third page, restoring sets is_hide back to
        // 0 and drops 101 from that page's list.
        ICourseActivity my = AppHost.open(ICourseActivity.class, new Intent());
        assertTrue(AppHost.runUntil(() -> LearningHost.shows(my, "小学教育知识真题解析")
                && LearningHost.shows(my, "小学综合素质冲刺班"), 5000));
        List<String> texts = AppHost.texts(my);
        assertTrue(texts.contains("小学教育知识与能力全程班"));
        assertTrue(texts.contains("小学综合素质冲刺班")); // the expired tab, next page

        // Each row's "更多" button opens a popup, whose items are tapped through
        // LearningHost.tapInWindows.
        assertTrue(tapInRow(my, "小学教育知识真题解析", "更多"));
        assertTrue(LearningHost.tapInWindows("置顶课程"));
        AppHost.runUntil(() -> AppHost.texts(my).indexOf("小学教育知识真题解析") < AppHost.texts(my).indexOf("小学综合素质精讲班"), 3000);
        texts = AppHost.texts(my);
        assertTrue(texts.indexOf("小学教育知识真题解析") < texts.indexOf("小学综合素质精讲班"));
        assertEquals(1, b.find("learning_courses", "105").get("is_top").getAsInt());

        assertTrue(tapInRow(my, "小学综合素质精讲班", "更多"));
        assertTrue(LearningHost.tapInWindows("隐藏课程"));
        assertTrue(AppHost.runUntil(() -> !LearningHost.shows(my, "小学综合素质精讲班"), 3000));

        ((ViewPager) my.findViewById(R.id.my_vp_course)).setCurrentItem(2);
        // Index 2 is the pager's third page, which lists the hidden courses after the change
        // above.
        assertTrue(AppHost.runUntil(() -> LearningHost.shows(my, "小学综合素质精讲班")
                && LearningHost.shows(my, "小学面试结构化专项"), 5000));
        assertTrue(tapInRow(my, "小学综合素质精讲班", "更多"));
        assertTrue(LearningHost.tapInWindows("恢复课程"));
        assertTrue(AppHost.runUntil(() -> !LearningHost.shows(my, "小学综合素质精讲班"), 3000));
        assertEquals(0, b.find("learning_courses", "101").get("is_hide").getAsInt());
    }

    /**
     * An unsigned course shows a dialog instead of a screen, and its sign button opens the
     * agreement page for course 2. A signed course opens its study page and caches its user-course
     * id, 101.
     */
    @Test
    public void agreementGate_unsignedCourseOpensTheAgreementFirst() {
        ICourseActivity my = AppHost.open(ICourseActivity.class, new Intent());
        assertTrue(AppHost.runUntil(() -> LearningHost.shows(my, "小学教育知识与能力全程班"), 5000));
        assertTrue(tapInRow(my, "小学教育知识与能力全程班", "课程详情"));
        // No screen within a second means the tap stopped at the agreement dialog.
        assertNull(AppHost.nextScreen(1000));
        assertTrue(LearningHost.tapInWindows("去签署"));
        Intent next = AppHost.nextScreen(2000);
        assertEquals(WebAgreementActivity.class, target(next));
        assertEquals("2", next.getStringExtra("curseid"));
        // a signed (or agreement-free) course goes straight to its study page
        assertTrue(tapInRow(my, "小学综合素质精讲班", "课程详情"));
        assertEquals(CourseDetailsActivity.class, target(AppHost.nextScreen(2000)));
        // The study page reads this cached id, so opening the course must store it first.
        assertEquals("101", UserBeanCacheHelper.getString("course_id"));
    }


    /**
     * The study page counts lessons, begun lessons and handed-in homework, and shows one progress
     * bar for each. A row's rate button carries the teacher id. A class not yet begun offers no
     * rating, and a homework row opens that homework's state screen.
     */
    @Test
    public void studyPageShowsProgressScheduleAndRowActions() {
        CourseDetailsActivity study = LearningHost.study("101", "1");
        List<String> texts = AppHost.texts(study);
        assertTrue(texts.contains("课表（7)"));
        assertTrue(texts.contains("第一章 教育理念"));
        assertTrue(texts.contains("第二章 职业道德"));
        assertTrue(texts.contains("直播中"));
        // 85 is 100 × 6 / 7 = 85.7 and 33 is 100 × 2 / 6 = 33.3, each with the fraction dropped.
        assertEquals(85, progress(study, R.id.pb_main_pro_one)); // 6 of 7 lessons have begun
        assertEquals(33, progress(study, R.id.pb_main_pro_three)); // 2 of 6 homeworks handed in
        assertTrue(tapInRow(study, "素质教育观直播课", "去评价"));
        Intent rate = AppHost.nextScreen(2000);
        assertEquals(EvaluationTeachierActivity.class, target(rate));
        assertEquals("31", rate.getStringExtra("teacher_id"));
        // with the first chapter closed, a class not begun takes no rating in the row it moved into
        AppHost.run(600);
        assertTrue(AppHost.tap(study, "第一章 教育理念"));
        // Tapping the first chapter's title closes it, so this row is looked up after the list has
        // changed; its "评价（无）" button starts nothing.
        assertTrue(tapInRow(study, "职业道德规范直播课", "评价（无）"));
        assertNull(AppHost.nextScreen(1000));
        RecyclerViewRows.scrollToEnd(study, R.id.recyclerview_course_live);
        assertTrue(tapInRow(study, "教育法律法规网页直播", "待提交")); // the homework with media questions
        Intent homework = AppHost.nextScreen(2000);
        assertEquals(WorkStateActivity.class, target(homework));
        assertEquals("502", homework.getStringExtra("homework_id"));
    }


    /**
     * The materials tab opens the material list for course 1. Downloading its first row writes the
     * file under edudocs in external storage, named after the material's title, which is where the
     * screen looks for it.
     */
    @Test
    public void materialDownloadsWhereTheScreenLooks() {
        CourseDetailsActivity study = LearningHost.study("101", "1");
        assertTrue(AppHost.tap(study, "资料"));
        Intent materials = AppHost.nextScreen(2000);
        assertEquals(GiftListActivity.class, target(materials));
        assertEquals("1", materials.getStringExtra("mycourse_id"));
        Activity list = AppHost.open(materials);
        assertTrue(AppHost.runUntil(() -> LearningHost.shows(list, "历年真题汇编"), 3000));
        assertTrue(LearningHost.shows(list, "第一章讲义"));
        // Clicks the download view inside the first row of the list, row 0, which is the
        // first-chapter handout.
        RecyclerViewRows.clickChild(list, R.id.recyclerView, 0, R.id.my_domn);
        File file = new File(Environment.getExternalStorageDirectory(), "edudocs/第一章讲义.pdf");
        // The download is complete once the file has any bytes, so the test waits on its length
        // rather than on the UI.
        assertTrue(AppHost.runUntil(() -> file.length() > 0, 5000));
        AppHost.run(600);
        // The pause keeps this tap clear of the last accepted one, or the tap could be dropped;
        // the agreement tab must start some screen.
        assertTrue(AppHost.tap(study, "协议"));
        assertNotNull(AppHost.nextScreen(2000));
    }


    /**
     * Rates a teacher with 4 stars and a course with 5 stars and one photo, then checks the two
     * comments the server stores. Stars are kept as ten times the rating, 40 and 50. The teacher
     * rating has object_type 2, and the course rating refers to the uploaded attachment by id.
     */
    @Test
    public void rateTheTeacherAndTheCourseWithAPhoto() throws IOException {
        Intent rateTeacher = new Intent().putExtra("teacher_id", "31").putExtra("classhour_id", "501")
                .putExtra("classhour_name", "素质教育观直播课").putExtra("classhour_time", "12-17 04:26 - 05:26");
        EvaluationTeachierActivity teacher = AppHost.open(EvaluationTeachierActivity.class, rateTeacher);
        // The header joins the teacher's name and the class time from the intent, so waiting on it
        // shows the teacher's details have arrived.
        assertTrue(AppHost.runUntil(() -> LearningHost.shows(teacher, "王老师  12-17 04:26 - 05:26"), 3000));
        ((RatingBar) teacher.findViewById(R.id.course_rat)).setRating(4);
        ((EditText) teacher.findViewById(R.id.text_context)).setText("讲得清楚");
        teacher.findViewById(R.id.btn_rat).performClick();
        assertTrue(AppHost.runUntil(teacher::isFinishing, 3000));

        ICourseActivity my = AppHost.open(ICourseActivity.class, new Intent());
        assertTrue(AppHost.runUntil(() -> LearningHost.shows(my, "小学综合素质精讲班"), 5000));
        assertTrue(tapInRow(my, "小学综合素质精讲班", "评价有礼"));
        // Reached from the course's "评价有礼" row, the course rating screen shows the course's
        // current average, 4.5.
        EvaluationCourseActivity course = (EvaluationCourseActivity) AppHost.open(AppHost.nextScreen(2000));
        assertTrue(LearningHost.shows(course, "4.5分"));
        // A real 20 × 20 PNG is written to the cache, so the upload has an actual file to send.
        File photo = new File(course.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // Hands the photo to the screen as the image picker's result would, under the screen's
        // request code, with result code 1004 and the picked items under "extra_result_items".
        course.onActivityResult(EvaluationCourseActivity.REQUEST_CODE_SELECT, 1004, new Intent().putExtra("extra_result_items", picked));
        // Picking the photo uploads it at once, creating exactly one attachment before the rating
        // is sent.
        assertTrue(AppHost.runUntil(() -> b.list("attachments").size() == 1, 5000));
        AppHost.run(500);
        ((RatingBar) course.findViewById(R.id.course_rat)).setRating(5);
        ((EditText) course.findViewById(R.id.text_context)).setText("收获很大");
        course.findViewById(R.id.btn_rat).performClick();
        assertTrue(AppHost.runUntil(course::isFinishing, 3000));

        JsonObject teacherRating = b.list("learning_comments").get(0).getAsJsonObject();
        assertEquals(2, teacherRating.get("object_type").getAsInt());
        // The comments are read in the order they were written, so the teacher's rating comes
        // first.
        assertEquals(40, teacherRating.get("stars").getAsInt());
        JsonObject courseRating = b.list("learning_comments").get(1).getAsJsonObject();
        assertEquals("1", courseRating.get("object_id").getAsString());
        assertEquals(50, courseRating.get("stars").getAsInt());
        assertEquals(b.list("attachments").get(0).getAsJsonObject().get("id").getAsInt(),
                courseRating.getAsJsonArray("attachments").get(0).getAsInt());
    }


    /**
     * Booking stores one reservation with the subject typed in and turns the button into "取消预约".
     * Cancelling asks for confirmation, deletes the reservation and restores "立即预约".
     */
    @Test
    public void bookASeatThenCancelIt() {
        CourseDetailsActivity study = LearningHost.study("101", "1");
        AppHost.tap(study, "职业道德规范直播课");
        MakeAnActivity form = (MakeAnActivity) AppHost.open(AppHost.nextScreen(2000));
        AppHost.run(1000);
        // the form comes prefilled from the profile (user/get-attr); the user completes it
        if (((TextView) form.findViewById(R.id.interview_name)).getText().length() == 0) {
            ((TextView) form.findViewById(R.id.interview_name)).setText("张三");
        }
        ((TextView) form.findViewById(R.id.interview_phone)).setText("13800000001");
        ((TextView) form.findViewById(R.id.interview_qq)).setText("wx_zhang");
        ((TextView) form.findViewById(R.id.interview_Learn)).setText("小学语文");
        // The booking button's label carries the seats left, so it is tapped by its full text.
        assertTrue(AppHost.tap(form, "面试预约（仅剩2 席)"));
        assertTrue(AppHost.runUntil(() -> LearningHost.shows(form, "取消预约"), 3000));
        // Exactly one reservation after booking, checked on the server.
        assertEquals(1, b.list("learning_reservations").size());
        assertEquals("小学语文", b.list("learning_reservations").get(0).getAsJsonObject().get("subject_descri").getAsString());
        AppHost.run(600);
        assertTrue(AppHost.tap(form, "取消预约"));
        // The cancel confirmation is a separate dialog, so its button is found through the window
        // roots.
        assertTrue(LearningHost.tapInWindows("是"));
        assertTrue(AppHost.runUntil(() -> LearningHost.shows(form, "立即预约"), 3000));
        assertEquals(0, b.list("learning_reservations").size());
    }


    /**
     * The calendar lists today's classes, not the replay from two days ago, and marks today as a
     * class day. Tapping a class that is live opens the live player.
     */
    @Test
    public void calendarShowsClassDaysAndTodaysClasses() throws ReflectiveOperationException {
        CourseCalendarActivity calendar = AppHost.open(CourseCalendarActivity.class, new Intent());
        assertTrue(AppHost.runUntil(() -> LearningHost.shows(calendar, "素质教育观直播课"), 3000));
        assertTrue(LearningHost.shows(calendar, "小程序直播答疑"));
        assertFalse(LearningHost.shows(calendar, "学生观回放")); // two days ago
        // The month view's marked days are not visible as text, so its private mDaysHasThingList
        // field is read by reflection.
        Object view = calendar.findViewById(R.id.monthDateView);
        java.lang.reflect.Field days = view.getClass().getDeclaredField("mDaysHasThingList");
        days.setAccessible(true);
        int today = java.time.LocalDate.now().getDayOfMonth();
        // contains compares against a boxed Integer, so this only matches if the list holds
        // Integer day numbers.
        assertTrue(AppHost.runUntil(() -> classDays(days, view).contains(today), 3000));
        assertTrue(tapInRow(calendar, "素质教育观直播课", "直播中"));
        assertEquals(LivePlayActivity.class, target(AppHost.nextScreen(3000)));
    }

    /**
     * Wraps the checked IllegalAccessException so the call can be used inside the runUntil lambda.
     */
    private static List<?> classDays(java.lang.reflect.Field days, Object view) {
        try {
            return (List<?>) days.get(view);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }


    /**
     * The history lists the more recent replay above the on-demand lesson and marks one as
     * finished. Tapping the replay resumes it at the saved 1200 s, shown as 20:00.
     */
    @Test
    public void historyListsRecentFirstAndContinues() {
        PlayRecordingActivity history = AppHost.open(PlayRecordingActivity.class, new Intent());
        assertTrue(AppHost.runUntil(() -> LearningHost.shows(history, "教师观点播"), 3000));
        List<String> texts = AppHost.texts(history);
        assertTrue(texts.indexOf("学生观回放") < texts.indexOf("教师观点播"));
        assertTrue(texts.contains("已学完"));
        assertTrue(AppHost.tap(history, "学生观回放"));
        Intent next = AppHost.nextScreen(3000);
        assertEquals(ReplayPlayDocActivity.class, target(next));
        // The saved position arrives as a string extra, not a number.
        assertEquals("1200", next.getStringExtra("last_view_point"));
        assertTrue(LearningHost.shows(AppHost.open(next), "从上次看到的 20:00 继续"));
    }

    /**
     * Unlike the replay, the on-demand player gets no position in its intent and asks the server
     * where playback stopped. It shows 29:50, 1790 s, and after 5 s of playback the server's
     * record holds at least 1790 + 5 = 1795.
     */
    @Test
    public void onDemandAsksWhereItWasLeftAndGoesOnFromThere() {
        PlayRecordingActivity history = AppHost.open(PlayRecordingActivity.class, new Intent());
        assertTrue(AppHost.runUntil(() -> LearningHost.shows(history, "教师观点播"), 3000));
        assertTrue(AppHost.tap(history, "教师观点播"));
        Intent next = AppHost.nextScreen(3000);
        assertEquals(DefautSpeedPlayActivity.class, target(next));
        // The absent extra shows the saved position must come from the player's own request.
        assertFalse(next.hasExtra("last_view_point"));
        LivePlayActivity player = (LivePlayActivity) AppHost.open(next);
        assertTrue(AppHost.runUntil(() -> LearningHost.shows(player, "从上次看到的 29:50 继续"), 3000));
        AppHost.run(5000);
        player.onBackPressed();
        assertTrue(AppHost.runUntil(player::isFinishing, 3000));
        // 1795 is the 1790 s resume point plus the 5 s run above.
        assertTrue(record("503").get("last_view_point").getAsInt() >= 1795);
    }
}
