/*
 * Exercises the recitation screens against the BackendServer, with the seed user 13800000001
 * logged in before each test. One test goes from the textbook list through the chapter tree to the
 * card pages. There it holds and releases the memorize button to toggle the blanked text, marks a
 * card remembered and forgets one again. The other test seeds a collected card and removes it from
 * the collection screen. Results are checked on screen and in the recite_remembers and
 * commonly_likes tables.
 */
package com.teldetra.millionteachers.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.teldetra.millionteachers.AppHost;
import com.teldetra.millionteachers.R;
import com.teldetra.millionteachers.ui.activity.recite.ExaminationSiteReciteDetailsActivity;
import com.teldetra.millionteachers.ui.activity.recite.ExaminationSiteReciteMainActivity;
import com.teldetra.millionteachers.ui.activity.recite.ReciteAnswerActivity;
import com.teldetra.millionteachers.ui.activity.recite.ReciteColletActivity;
import com.teldetra.millionteachers.ui.fragment.siterecite.ReciteAnswerIsFragment;
import com.teldetra.millionteachers.ui.fragment.siterecite.ReciteAnswerNotFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.BackendServer;

/** Recitation cards, remembering and forgetting them, and the collected ones. */
@RunWith(RobolectricTestRunner.class)
public class ReciteTest {

    private BackendServer b;

    @Before
    public void setUp() {
        b = AppHost.backend();
        ExamHost.login(b, "13800000001");
    }

    private static View fragmentView(Activity a, Class<? extends Fragment> kind) {
        // Returns the view of the first attached fragment of the given class, failing the test if
        // none is attached. The activity must be an AppCompatActivity, or the cast throws.
        for (Fragment f : ((AppCompatActivity) a).getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    private static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are both now, at point (1, 1) with no meta state.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, 1, 0));
    }

    private boolean remembered(String card) {
        // Matches the table's JSON text with the exact field order user_id then card_id. A row
        // with other fields or another order would not count as remembered.
        return b.list("recite_remembers").toString().contains("{\"user_id\":\"1\",\"card_id\":\"" + card + "\"}");
    }

    @Test
    public void textbooksStatsTreeCardsRememberAndForget() {
        Activity main = AppHost.open(ExaminationSiteReciteMainActivity.class, new Intent());
        assertTrue(ExamHost.shows(main, "综合素质必背考点"));
        assertTrue(AppHost.texts(main).containsAll(Arrays.asList("教育法律法规速记", "2人已参与", "5")));
        assertTrue(AppHost.tap(main, "综合素质必背考点"));

        Activity details = AppHost.open(ExamHost.next(ExaminationSiteReciteDetailsActivity.class));
        assertTrue(ExamHost.shows(details, "第一章 职业理念"));
        // The chapter statistics arrive after the chapter title, so they are awaited on their own.
        assertTrue(AppHost.runUntil(() -> AppHost.texts(details).containsAll(Arrays.asList("5", "1", "20%", "/ 4")), 3000));
        AppHost.run(600);
        details.findViewById(R.id.my_right_relativelayout).performClick(); // the first chapter's row

        Intent cards = ExamHost.next(ReciteAnswerActivity.class);
        // The first chapter's row passes textbook id 101. The card screen opens on the
        // not-remembered tab with 3 cards.
        assertEquals("101", cards.getStringExtra("recite_answertextbook_id"));
        Activity answer = AppHost.open(cards);
        assertTrue(ExamHost.shows(answer, "未记住（3）"));
        View not = fragmentView(answer, ReciteAnswerNotFragment.class);
        assertTrue(AppHost.texts(not).contains("素质教育以提高国民素质为根本宗旨。"));

        // the blanks hide while "记住" is held
        View hold = not.findViewById(R.id.memorize);
        // Each touch is followed by a short run so the text has changed before it is read.
        touch(hold, MotionEvent.ACTION_DOWN);
        AppHost.run(100);
        assertTrue(AppHost.texts(not).contains("素质教育以提高国民素质为﹍﹍﹍﹍。"));
        touch(hold, MotionEvent.ACTION_UP);
        AppHost.run(100);
        assertTrue(AppHost.texts(not).contains("素质教育以提高国民素质为根本宗旨。"));
        // a hold the list takes over (ACTION_CANCEL) brings the plain title back too
        touch(hold, MotionEvent.ACTION_DOWN);
        AppHost.run(100);
        touch(hold, MotionEvent.ACTION_CANCEL);
        AppHost.run(100);
        assertTrue(AppHost.texts(not).contains("素质教育以提高国民素质为根本宗旨。"));

        // Marking the first unremembered card moves it to the remembered tab (count 2) and stores
        // a row for card 5001.
        not.findViewById(R.id.rl_my_jizhu).performClick();
        assertTrue(ExamHost.shows(answer, "已记住（2）"));
        assertTrue(remembered("5001"));

        // the remembered tab forgets its first card (5001 or 5002) again
        fragmentView(answer, ReciteAnswerIsFragment.class).findViewById(R.id.rl_my_jizhu).performClick();
        // The remembered count drops back to 1, so 5001 and 5002 cannot both still be stored.
        assertTrue(ExamHost.shows(answer, "已记住（1）"));
        assertFalse(remembered("5001") && remembered("5002"));
    }

    @Test
    public void collectedCardsAndUncollect() {
        // Once added, this is the only row in commonly_likes, which is why uncollecting can be
        // checked by waiting for the table to become empty.
        JsonObject like = new JsonObject(); // collected earlier from a card's "收藏"
        like.addProperty("user_id", "1");
        like.addProperty("object_type", 12);
        like.addProperty("object_id", "5003");
        like.addProperty("textbook_id", "1011");
        b.list("commonly_likes").add(like);

        Activity details = AppHost.open(ExamHost.with(ExaminationSiteReciteDetailsActivity.class,
                "recite_textbook_id", "1", "recite_name", "综合素质必背考点"));
        assertTrue(ExamHost.shows(details, "第一章 职业理念"));
        assertTrue(AppHost.tap(details, "我的收藏"));
        Activity collected = AppHost.open(ExamHost.next(ReciteColletActivity.class));
        assertTrue(ExamHost.showsPart(collected, "创新精神"));

        AppHost.run(600);
        // Uncollecting goes through the server, so the test waits for the row to disappear from
        // the table.
        collected.findViewById(R.id.anwer_collect).performClick();
        assertTrue(AppHost.runUntil(() -> b.list("commonly_likes").size() == 0, 3000));
    }
}
